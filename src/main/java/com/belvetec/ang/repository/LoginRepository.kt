/*
 * Declares the login request, which returns its result wrapped in a Resource.
 */
package com.belvetec.ang.repository

import com.belvetec.ang.data.model.LoginPayload
import com.belvetec.ang.data.model.LoginResult
import com.belvetec.ang.data.model.Resource

interface LoginRepository {

    suspend fun login(loginPayload: LoginPayload): Resource<LoginResult>

}
