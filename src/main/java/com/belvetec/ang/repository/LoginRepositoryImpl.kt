/*
 * Logs in by sending the payload to the "login2" endpoint under base links read from the data
 * store key "api_links", or from a built-in comma-separated list when that key is null. Links are
 * tried in order. Only a thrown exception moves on to the next link, after a one-second pause; any
 * HTTP response ends the search.
 */
package com.belvetec.ang.repository

import android.util.Log
import com.belvetec.ang.data.database.DataStoreRepository
import com.belvetec.ang.data.model.LoginPayload
import com.belvetec.ang.data.model.LoginResult
import com.belvetec.ang.data.model.Resource
import com.belvetec.ang.data.remote.ApiInterface
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class LoginRepositoryImpl @Inject constructor(

    private val api: ApiInterface,
    private val dataStoreRepository: DataStoreRepository
) : LoginRepository {
    /**
     * Pause in milliseconds between attempts.
     */
    private val retryDelay: Long = 1000
    override suspend fun login(loginPayload: LoginPayload): Resource<LoginResult> {
        val apiLinksString = dataStoreRepository.getString("api_links") ?: "https://primary.host-a.example/app/,https://primary.host-b.example/app/,https://primary.host-c.example/app/,https://secondary.host-c.example/app/,https://mirror.host-d.example/app/,https://mirror.host-e.example/app/"
        val apiArray = apiLinksString.split(",")
        var apiIndex: Int = 0
        // One attempt per listed link. Split always yields at least one entry, so there is at
        // least one attempt.
        var maxRequestAttempts = apiArray.size
        var lastError: Exception? = null
        var response: Response<LoginResult>? = null
        // Try each configured link in turn, waiting between failed attempts
        while (maxRequestAttempts > 0 && response == null) {

            try {
            val apiUrl = if (apiIndex>=0 && apiIndex < apiArray.size) apiArray[apiIndex] else apiArray[0]
            // An empty entry, such as one left by a trailing comma, falls back to the first
            // built-in host.
            val finalApiUrl = if (apiUrl=="") "https://primary.host-a.example/app/" + "login2" else apiUrl + "login2"
            Log.v("v2mgmTAG", "request to v2 - LoginRepositoryImpl>login - " + finalApiUrl)
                response = api.login(finalApiUrl ,loginPayload)
                // A non-successful status or a null body returns its message at once instead of
                // trying the next link.
                if (response.isSuccessful && response.body() != null){
                    return Resource.Success(response.body()!!)
                } else{
                    return Resource.Error(response.message())
                }
            } catch (e: Exception) {
                lastError = e
            }
            maxRequestAttempts--
            apiIndex++
            if (apiIndex >= apiArray.size) {apiIndex = 0}
            if (maxRequestAttempts > 0) {
                // Blocking sleep runs on the IO dispatcher rather than the caller's thread.
                withContext(Dispatchers.IO) {
                    Thread.sleep(retryDelay)
                }
            }
            else {
                // Once every link has thrown, the last exception's message is reported.
                return Resource.Error(lastError?.message ?: "An error occurred")
            }
        }

        return Resource.Error("An error occurred")




    }
}
