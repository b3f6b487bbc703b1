/*
 * Declares the two info requests, a version check and an API info lookup, each returning its
 * result wrapped in a Resource.
 */
package com.belvetec.ang.repository

import com.belvetec.ang.data.model.ApiInfoPayload
import com.belvetec.ang.data.model.ApiInfoResult
import com.belvetec.ang.data.model.Resource
import com.belvetec.ang.data.model.VerResult

interface InfoRepository {

    suspend fun checkInfoVersion(apiInfoPayload: ApiInfoPayload): Resource<VerResult>

    suspend fun getApiInfo(): Resource<ApiInfoResult>

}
