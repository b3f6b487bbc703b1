/*
 * Runs both info requests against a list of base URLs. The list is read from the data store key
 * "api_links", or comes from a built-in comma-separated default. Each method appends an endpoint
 * name to the current base and calls the matching ApiInterface method. It then turns the reply
 * into Resource.Success or Resource.Error. A thrown exception moves to the next base after a short
 * pause, until every base has been tried once.
 */
package com.belvetec.ang.repository

import android.util.Log
import com.belvetec.ang.data.database.DataStoreRepository
import com.belvetec.ang.data.model.ApiInfoPayload
import com.belvetec.ang.data.model.ApiInfoResult
import com.belvetec.ang.data.model.Resource
import com.belvetec.ang.data.model.VerResult
import com.belvetec.ang.data.remote.ApiInterface
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class InfoRepositoryImpl @Inject constructor(
    private val api: ApiInterface,
    private val dataStoreRepository: DataStoreRepository,
): InfoRepository {
    /**
     * Pause in milliseconds between failed attempts, used by both methods.
     */
    private val retryDelay: Long = 300

    override suspend fun checkInfoVersion(apiInfoPayload: ApiInfoPayload): Resource<VerResult> {

        // The link list is read on every call, so a changed stored value applies to the next
        // request.
        val apiLinksString = dataStoreRepository.getString("api_links")
            ?: "https://app.mirror-one.example/app/,https://app.mirror-two.example/app/,https://app.mirror-three.example/app/,https://app-t2.mirror-three.example/app/,https://v2.mirror-four.example/app/,https://v2.mirror-five.example/app/"
        val apiLinks = apiLinksString.split(",")

        // One attempt per base URL. With six links, the sixth exception sets attempt to 6, and the
        // method returns that exception's message.
        val maxRetries = apiLinks.size
        var attempt = 0
        // Advances modulo the list size, so the index stays valid and wraps back to 0.
        var currentIndex = 0
        var response: Response<VerResult>? = null

        // Only a thrown exception moves on to the next link; any response is returned as is.
        while (
            attempt < maxRetries &&
            response == null
        ) {
            try {
                val url = "${apiLinks.getOrElse(currentIndex) { apiLinks[0] }}getVersion"
                Log.v("v2mgmTAG", "request to v2 - InfoRepositoryImpl>checkInfoVersion - $url")
                response = api.checkInfoVersion(url, apiInfoPayload)
                // Success needs a 2xx status and a non-null body. Any other reply, including a 2xx
                // with no body, returns its HTTP status message as the error.
                return if (response.isSuccessful && response.body() != null) {
                    Resource.Success(response.body()!!)
                } else {
                    Resource.Error(response.message())
                }
            } catch (e: Exception) {
                attempt++
                currentIndex = (currentIndex + 1) % apiLinks.size

                if (attempt >= maxRetries) {
                    // e.message can be null, and then a generic text is used.
                    return Resource.Error(e.message ?: "An error occurred")
                }
                // Thread.sleep blocks, so it runs on an IO thread rather than the caller's thread,
                // while the coroutine suspends until the pause ends.
                withContext(Dispatchers.IO) {
                    Thread.sleep(retryDelay)
                }
            }
        }

        return Resource.Error("An error occurred")

    }

    /**
     * Same retry walk as checkInfoVersion, against the getAPIInfo endpoint and with no request
     * body.
     */
    override suspend fun getApiInfo(): Resource<ApiInfoResult> {

        val apiLinksString = dataStoreRepository.getString("api_links")
            ?: "https://app.mirror-one.example/app/,https://app.mirror-two.example/app/,https://app.mirror-three.example/app/,https://app-t2.mirror-three.example/app/,https://v2.mirror-four.example/app/,https://v2.mirror-five.example/app/"
        val apiLinks = apiLinksString.split(",")

        val maxRetries = apiLinks.size
        var attempt = 0
        var currentIndex = 0
        var response: Response<ApiInfoResult>? = null

        // Only a thrown exception moves on to the next link; any response is returned as is.
        while (
            attempt < maxRetries &&
            response == null
        ) {
            try {
                val url = "${apiLinks.getOrElse(currentIndex) { apiLinks[0] }}getAPIInfo"
                Log.v("v2mgmTAG", "request to v2 - InfoRepositoryImpl>getApiInfo - $url")
                response = api.getApiInfo(url)
                return if (response.isSuccessful && response.body() != null) {
                    Resource.Success(response.body()!!)
                } else {
                    Resource.Error(response.message())
                }
            } catch (e: Exception) {
                attempt++
                currentIndex = (currentIndex + 1) % apiLinks.size

                if (attempt >= maxRetries) {
                    return Resource.Error(e.message ?: "An error occurred")
                }
                withContext(Dispatchers.IO) {
                    Thread.sleep(retryDelay)
                }
            }
        }

        return Resource.Error("An error occurred")

    }

}
