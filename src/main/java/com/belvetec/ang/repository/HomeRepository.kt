/*
 * Puts the home screen's panel calls behind suspend functions that return Resource wrappers
 * instead of raw Responses. The main activity reads data only after checking for Resource.Success
 * and treats any other state as a failure. V2RayServiceManager calls setUserConnectionInfo from an
 * IO coroutine and ignores its result.
 */
package com.belvetec.ang.repository

import com.belvetec.ang.data.model.CheckUpdateResult
import com.belvetec.ang.data.model.CommonPayload
import com.belvetec.ang.data.model.CommonResult
import com.belvetec.ang.data.model.ConnectionInfoPayload
import com.belvetec.ang.data.model.DomainReportPayload
import com.belvetec.ang.data.model.IPResult
import com.belvetec.ang.data.model.InfoResult
import com.belvetec.ang.data.model.LoginByKeyPayload
import com.belvetec.ang.data.model.LoginByKeyResult
import com.belvetec.ang.data.model.LoginPayload
import com.belvetec.ang.data.model.Resource
import com.belvetec.ang.data.model.SubLinkResult
import com.belvetec.ang.data.model.SublinkPayload
import com.belvetec.ang.data.model.UserDeviceInfo
import com.belvetec.ang.data.model.ValueResult

interface HomeRepository {
    /**
     * Sent with the stored credentials and API info version; a Success goes to
     * GetInfoSuccessCoroutine, and anything else shows the no-connection state.
     */
    suspend fun getInfo(loginPayload: LoginPayload): Resource<InfoResult>
    suspend fun setUserConnectionInfo(connectionInfoPayload: ConnectionInfoPayload): Resource<CommonResult>
    suspend fun checkUpdate(commonPayload: CommonPayload): Resource<CheckUpdateResult>
    suspend fun setDomainReport(domainReport: DomainReportPayload): Resource<CommonResult>
    suspend fun getByPassAppList(commonPayload: CommonPayload): Resource<ValueResult>
    suspend fun getByPassDomainList(commonPayload: CommonPayload): Resource<ValueResult>
    suspend fun getDomains(commonPayload: CommonPayload): Resource<ValueResult>
    suspend fun getQuickPingDomains(commonPayload: CommonPayload): Resource<ValueResult>
    suspend fun getDownloadLink(commonPayload: CommonPayload): Resource<ValueResult>
    suspend fun getSubLink(subLinkPayload: SublinkPayload): Resource<SubLinkResult>
    /**
     * Takes no payload, matching the bodiless API call.
     */
    suspend fun getSettingsInfo(): Resource<CommonResult>
    suspend fun getIP(commonPayload: CommonPayload): Resource<IPResult>
    suspend fun setUserDeviceInfo(userDeviceInfo: UserDeviceInfo): Resource<CommonResult>
    suspend fun loginByKey(loginByKeyPayload: LoginByKeyPayload): Resource<LoginByKeyResult>
}
