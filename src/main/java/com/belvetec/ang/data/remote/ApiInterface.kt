/*
 * Declares the panel's HTTP calls as Retrofit suspend functions. Each is a POST whose body Gson
 * serializes from the payload class and whose answer Gson maps onto the result class. Callers get
 * the raw Response, so they must check the status code and a possibly null body themselves. A
 * non-2xx status does not throw, but a network failure throws out of the suspended call.
 */
package com.belvetec.ang.data.remote

import com.belvetec.ang.data.model.ApiInfoPayload
import com.belvetec.ang.data.model.ApiInfoResult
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
import com.belvetec.ang.data.model.LoginResult
import com.belvetec.ang.data.model.SubLinkResult
import com.belvetec.ang.data.model.SublinkPayload
import com.belvetec.ang.data.model.UserDeviceInfo
import com.belvetec.ang.data.model.ValueResult
import com.belvetec.ang.data.model.VerResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The panel's HTTP API. Every call takes the full endpoint URL, built by the repositories from the stored links.
 */
interface ApiInterface {
    @POST
    suspend fun login(@Url url: String, @Body payload: LoginPayload): Response<LoginResult>

    @POST
    suspend fun checkInfoVersion(@Url url: String, @Body payload: ApiInfoPayload): Response<VerResult>

    @POST
    suspend fun getApiInfo(@Url url: String): Response<ApiInfoResult>

    @POST
    suspend fun getInfo(@Url url: String, @Body payload: LoginPayload): Response<InfoResult>

    /**
     * V2RayServiceManager.reportConnection calls this on each engine start and shutdown, but only
     * while the stored allow_set_connection_info is 1.
     */
    @POST
    suspend fun setUserConnectionInfo(@Url url: String, @Body payload: ConnectionInfoPayload): Response<CommonResult>

    @POST
    suspend fun checkUpdate(@Url url: String, @Body payload: CommonPayload): Response<CheckUpdateResult>

    @POST
    suspend fun setDomainReport(@Url url: String, @Body payload: DomainReportPayload): Response<CommonResult>

    /**
     * This call and the next four all take CommonPayload and answer with one string in
     * ValueResult; splitting or decoding that string is left to callers.
     */
    @POST
    suspend fun getByPassAppList(@Url url: String, @Body payload: CommonPayload): Response<ValueResult>

    @POST
    suspend fun getByPassDomainList(@Url url: String, @Body payload: CommonPayload): Response<ValueResult>

    @POST
    suspend fun getDomains(@Url url: String, @Body payload: CommonPayload): Response<ValueResult>

    @POST
    suspend fun getQuickPingDomains(@Url url: String, @Body payload: CommonPayload): Response<ValueResult>

    @POST
    suspend fun getDownloadLink(@Url url: String, @Body payload: CommonPayload): Response<ValueResult>

    @POST
    suspend fun getSubLink(@Url url: String, @Body payload: SublinkPayload): Response<SubLinkResult>

    @POST
    suspend fun getSettingsInfo(@Url url: String): Response<CommonResult>

    /**
     * getIPNow shows the IPResult, then sends its ip back through setUserDeviceInfo.
     */
    @POST
    suspend fun getIP(@Url url: String, @Body payload: CommonPayload): Response<IPResult>

    @POST
    suspend fun setUserDeviceInfo(@Url url: String, @Body payload: UserDeviceInfo): Response<CommonResult>

    @POST
    suspend fun loginByKey(@Url url: String, @Body payload: LoginByKeyPayload): Response<LoginByKeyResult>
}
