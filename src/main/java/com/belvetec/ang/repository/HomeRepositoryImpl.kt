/*
 * Implements the home-screen repository calls by sending each request through a comma-separated
 * list of base links held in the data store under "api_links", or a built-in list when that key is
 * absent. Every method uses the same loop: pick the current link, append the endpoint name, call
 * the matching ApiInterface method, and return on the first response. Only a thrown exception
 * moves to the next link, after a short pause. getInfo and getIP also write their built-in list
 * back to the data store when every attempt threw, so later calls in any method start from that
 * list. getIP reads its own "my_ip_api_links" key and uses each entry as a full URL with nothing
 * appended.
 */
package com.belvetec.ang.repository

import android.util.Log
import com.belvetec.ang.data.database.DataStoreRepository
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
import com.belvetec.ang.data.remote.ApiInterface
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state of its own; the stored link lists in dataStoreRepository are the only
 * data shared between calls, and each method rereads them at its start.
 */
class HomeRepositoryImpl @Inject constructor(
    private val api: ApiInterface,
    private val dataStoreRepository: DataStoreRepository
) : HomeRepository {

    /**
     * Pause in milliseconds between a failed attempt and the next one; with the six built-in
     * links, a call where every link throws waits 5 × 300 = 1500 ms in total on top of the request
     * times.
     */
    private val retryDelay = 300L

    /**
     * Asks the current link for the account info tied to loginPayload, failing over to later links
     * only when a request throws.
     */
    override suspend fun getInfo(loginPayload: LoginPayload): Resource<InfoResult> {
        var lastException: Exception? = null
        // A stored value replaces the built-in list completely; the built-in string is used only
        // when the key returns null.
        val api_links = dataStoreRepository.getString("api_links")
                ?: "https://node-a.example/app/,https://node-b.example/app/,https://node-c.example/app/,https://node-d.example/app/,https://node-e.example/app/,https://node-f.example/app/"
        // Entries are not trimmed, so a space after a comma stays part of the next base link.
        val apiLinks = api_links.split(",")
        // Starts at the first link on every call; nothing remembers which link answered last time.
        var index = 0
        // Runs once per entry, so each link is tried at most once per call; split always yields at
        // least one entry, so the body runs at least once.
        for (i in 0 until apiLinks.size) {
            try {
                // index advances only in the catch block, and any other outcome returns, so on
                // each pass index equals i and the first branch is the one taken.
                val api_link = if (index >= 0 && index < apiLinks.size) {
                    apiLinks[index];
                } else {
                    apiLinks[0];
                }
                // Base links are expected to end with a slash, since the endpoint name is joined
                // by plain concatenation.
                val url = api_link + "getIBSng_info"
                // Logs the full URL of every attempt at verbose level under a fixed tag.
                Log.v("v2mgmTAG", "request to v2 - HomeRepositoryImpl>getInfo - ${url}")
                val response = api.getInfo(url, loginPayload)
                // A response counts as success only when it reports success and carries a body;
                // that body is returned as-is.
                if (response.isSuccessful && response.body() != null) {
                    return Resource.Success(response.body()!!)
                } else {
                    // An unsuccessful response ends the call here with its message; it is not
                    // retried on another link, so failover covers only thrown exceptions.
                    return Resource.Error("${response.message()}")
                }
            } catch (e: Exception) {
                // Keeps only the newest exception; earlier failures are overwritten and lost.
                lastException = e
                // Wraps to 0 after the last entry, e.g. with three links a throw at index 2 sets
                // it back to 0; the loop ends at that point anyway, so the wrap never leads to a
                // second try.
                index++
                if (index >= apiLinks.size) index = 0
            }
            // Leaves right after the last attempt so no pause is added once nothing is left to
            // try; with three links that means three attempts and two pauses.
            if (i >= apiLinks.size - 1) break
            // delay suspends rather than blocks, so the pause holds no thread while waiting.
            withContext(Dispatchers.IO) {
                delay(retryDelay)
            }
        }
        // Every link failed: restore the built-in list
        val sourceAPI = "https://node-a.example/app/,https://node-b.example/app/,https://node-c.example/app/,https://node-d.example/app/,https://node-e.example/app/,https://node-f.example/app/"
        // Reached only when every attempt threw, because any response returns earlier; the write
        // also drops a stored list the server may have supplied.
        dataStoreRepository.putString("api_links", sourceAPI)
        // Falls back to the generic text only when the last exception carries no message.
        return Resource.Error(lastException?.message ?: "An error occurred")
    }

    /**
     * Sends the connection info payload to the setUserConnectionInfo endpoint; unlike getInfo, a
     * run where every link throws leaves the stored list unchanged.
     */
    override suspend fun setUserConnectionInfo(connectionInfoPayload: ConnectionInfoPayload): Resource<CommonResult> {
        var lastException: Exception? = null
        val api_links = dataStoreRepository.getString("api_links")
                ?: "https://node-a.example/app/,https://node-b.example/app/,https://node-c.example/app/,https://node-d.example/app/,https://node-e.example/app/,https://node-f.example/app/"
        val apiLinks = api_links.split(",")
        var index = 0
        // Same single-pass failover as getInfo: one attempt per entry, moving on only after an
        // exception.
        for (i in 0 until apiLinks.size) {
            try {
                val api_link = if (index >= 0 && index < apiLinks.size) {
                    apiLinks[index];
                } else {
                    apiLinks[0];
                }
                val url = api_link + "setUserConnectionInfo"
                Log.v("v2mgmTAG", "request to v2 - HomeRepositoryImpl>setUserConnectionInfo - ${url}")
                val response = api.setUserConnectionInfo(url, connectionInfoPayload)
                if (response.isSuccessful && response.body() != null) {
                    return Resource.Success(response.body()!!)
                } else {
                    // A server-side rejection is reported here without trying the remaining links.
                    return Resource.Error("${response.message()}")
                }
            } catch (e: Exception) {
                lastException = e
                index++
                if (index >= apiLinks.size) index = 0
            }
            if (i >= apiLinks.size - 1) break
            withContext(Dispatchers.IO) {
                delay(retryDelay)
            }
        }
        // Returns the newest exception's message when all links threw.
        return Resource.Error(lastException?.message ?: "An error occurred")
    }
    /**
     * Sends commonPayload to the checkUpdate endpoint and wraps the parsed body in
     * Resource.Success.
     */
    override suspend fun checkUpdate(commonPayload: CommonPayload): Resource<CheckUpdateResult> {
        var lastException: Exception? = null
        val api_links = dataStoreRepository.getString("api_links")
                ?: "https://node-a.example/app/,https://node-b.example/app/,https://node-c.example/app/,https://node-d.example/app/,https://node-e.example/app/,https://node-f.example/app/"
        val apiLinks = api_links.split(",")
        var index = 0
        for (i in 0 until apiLinks.size) {
            try {
                val api_link = if (index >= 0 && index < apiLinks.size) {
                    apiLinks[index];
                } else {
                    apiLinks[0];
                }
                // The endpoint name is appended to whichever base link the loop is on.
                val url = api_link + "checkUpdate"
                Log.v("v2mgmTAG", "request to v2 - HomeRepositoryImpl>checkUpdate - ${url}")
                val response = api.checkUpdate(url, commonPayload)
                if (response.isSuccessful && response.body() != null) {
                    return Resource.Success(response.body()!!)
                } else {
                    return Resource.Error("${response.message()}")
                }
            } catch (e: Exception) {
                lastException = e
                index++
                if (index >= apiLinks.size) index = 0
            }
            // No pause follows the final attempt.
            if (i >= apiLinks.size - 1) break
            withContext(Dispatchers.IO) {
                delay(retryDelay)
            }
        }
        return Resource.Error(lastException?.message ?: "An error occurred")
    }

    /**
     * Posts a domain report through the same failover loop; the stored link list is read fresh on
     * each call.
     */
    override suspend fun setDomainReport(domainReport: DomainReportPayload): Resource<CommonResult> {
        var lastException: Exception? = null
        val api_links = dataStoreRepository.getString("api_links")
                ?: "https://node-a.example/app/,https://node-b.example/app/,https://node-c.example/app/,https://node-d.example/app/,https://node-e.example/app/,https://node-f.example/app/"
        val apiLinks = api_links.split(",")
        var index = 0
        for (i in 0 until apiLinks.size) {
            try {
                val api_link = if (index >= 0 && index < apiLinks.size) {
                    apiLinks[index];
                } else {
                    apiLinks[0];
                }
                val url = api_link + "setDomainReport"
                Log.v("v2mgmTAG", "request to v2 - HomeRepositoryImpl>setDomainReport - ${url}")
                // Any exception from the call, including one raised while reading the response,
                // sends control to the catch block and on to the next link.
                val response = api.setDomainReport(url, domainReport)
                if (response.isSuccessful && response.body() != null) {
                    return Resource.Success(response.body()!!)
                } else {
                    return Resource.Error("${response.message()}")
                }
            } catch (e: Exception) {
                lastException = e
                index++
                if (index >= apiLinks.size) index = 0
            }
            // Ends the loop after the last entry has been tried.
            if (i >= apiLinks.size - 1) break
            withContext(Dispatchers.IO) {
                delay(retryDelay)
            }
        }
        return Resource.Error(lastException?.message ?: "An error occurred")
    }

    /**
     * Fetches the bypass app list as a ValueResult from the getByPassAppList endpoint.
     */
    override suspend fun getByPassAppList(commonPayload: CommonPayload): Resource<ValueResult> {
        var lastException: Exception? = null
        val api_links = dataStoreRepository.getString("api_links")
                ?: "https://node-a.example/app/,https://node-b.example/app/,https://node-c.example/app/,https://node-d.example/app/,https://node-e.example/app/,https://node-f.example/app/"
        val apiLinks = api_links.split(",")
        var index = 0
        for (i in 0 until apiLinks.size) {
            try {
                val api_link = if (index >= 0 && index < apiLinks.size) {
                    apiLinks[index];
                } else {
                    apiLinks[0];
                }
                val url = api_link + "getByPassAppList"
                Log.v("v2mgmTAG", "request to v2 - HomeRepositoryImpl>getByPassAppList - ${url}")
                // A response with a success status but no body falls into the error branch and is
                // not retried.
                val response = api.getByPassAppList(url, commonPayload)
                if (response.isSuccessful && response.body() != null) {
                    return Resource.Success(response.body()!!)
                } else {
                    return Resource.Error("${response.message()}")
                }
            } catch (e: Exception) {
                lastException = e
                index++
                if (index >= apiLinks.size) index = 0
            }
            // Stops retrying once each entry has had one attempt.
            if (i >= apiLinks.size - 1) break
            withContext(Dispatchers.IO) {
                delay(retryDelay)
            }
        }
        return Resource.Error(lastException?.message ?: "An error occurred")
    }

    /**
     * Fetches the bypass domain list through the same loop, returning on the first response from
     * any link.
     */
    override suspend fun getByPassDomainList(commonPayload: CommonPayload): Resource<ValueResult> {
        var lastException: Exception? = null
        val api_links = dataStoreRepository.getString("api_links")
                ?: "https://node-a.example/app/,https://node-b.example/app/,https://node-c.example/app/,https://node-d.example/app/,https://node-e.example/app/,https://node-f.example/app/"
        val apiLinks = api_links.split(",")
        var index = 0
        for (i in 0 until apiLinks.size) {
            try {
                val api_link = if (index >= 0 && index < apiLinks.size) {
                    apiLinks[index];
                } else {
                    apiLinks[0];
                }
                val url = api_link + "getByPassDomainList"
                Log.v("v2mgmTAG", "request to v2 - HomeRepositoryImpl>getByPassDomainList - ${url}")
                // The same commonPayload object is sent unchanged to every link that is tried.
                val response = api.getByPassDomainList(url, commonPayload)
                if (response.isSuccessful && response.body() != null) {
                    return Resource.Success(response.body()!!)
                } else {
                    return Resource.Error("${response.message()}")
                }
            } catch (e: Exception) {
                lastException = e
                index++
                if (index >= apiLinks.size) index = 0
            }
            // Ends the loop after the last entry so no pause follows it.
            if (i >= apiLinks.size - 1) break
            withContext(Dispatchers.IO) {
                delay(retryDelay)
            }
        }
        return Resource.Error(lastException?.message ?: "An error occurred")
    }

    /**
     * Fetches the domain list from the getDomains endpoint with one attempt per stored link.
     */
    override suspend fun getDomains(commonPayload: CommonPayload): Resource<ValueResult> {
        var lastException: Exception? = null
        val api_links = dataStoreRepository.getString("api_links")
                ?: "https://node-a.example/app/,https://node-b.example/app/,https://node-c.example/app/,https://node-d.example/app/,https://node-e.example/app/,https://node-f.example/app/"
        val apiLinks = api_links.split(",")
        var index = 0
        for (i in 0 until apiLinks.size) {
            try {
                val api_link = if (index >= 0 && index < apiLinks.size) {
                    apiLinks[index];
                } else {
                    apiLinks[0];
                }
                // The URL is rebuilt on every pass because the base link can change after a throw.
                val url = api_link + "getDomains"
                Log.v("v2mgmTAG", "request to v2 - HomeRepositoryImpl>getDomains - ${url}")
                val response = api.getDomains(url, commonPayload)
                if (response.isSuccessful && response.body() != null) {
                    return Resource.Success(response.body()!!)
                } else {
                    return Resource.Error("${response.message()}")
                }
            } catch (e: Exception) {
                lastException = e
                index++
                if (index >= apiLinks.size) index = 0
            }
            // Ends the loop after the last entry so no pause follows it.
            if (i >= apiLinks.size - 1) break
            withContext(Dispatchers.IO) {
                delay(retryDelay)
            }
        }
        return Resource.Error(lastException?.message ?: "An error occurred")
    }

    /**
     * Fetches the quick-ping domain list, failing over only on thrown exceptions.
     */
    override suspend fun getQuickPingDomains(commonPayload: CommonPayload): Resource<ValueResult> {
        var lastException: Exception? = null
        val api_links = dataStoreRepository.getString("api_links")
                ?: "https://node-a.example/app/,https://node-b.example/app/,https://node-c.example/app/,https://node-d.example/app/,https://node-e.example/app/,https://node-f.example/app/"
        val apiLinks = api_links.split(",")
        var index = 0
        for (i in 0 until apiLinks.size) {
            try {
                val api_link = if (index >= 0 && index < apiLinks.size) {
                    apiLinks[index];
                } else {
                    apiLinks[0];
                }
                val url = api_link + "getQuickPingDomains"
                Log.v("v2mgmTAG", "request to v2 - HomeRepositoryImpl>getQuickPingDomains - ${url}")
                // The first response, good or bad, decides the result.
                val response = api.getQuickPingDomains(url, commonPayload)
                if (response.isSuccessful && response.body() != null) {
                    return Resource.Success(response.body()!!)
                } else {
                    return Resource.Error("${response.message()}")
                }
            } catch (e: Exception) {
                lastException = e
                index++
                if (index >= apiLinks.size) index = 0
            }
            // Ends the loop after the last entry so no pause follows it.
            if (i >= apiLinks.size - 1) break
            withContext(Dispatchers.IO) {
                delay(retryDelay)
            }
        }
        return Resource.Error(lastException?.message ?: "An error occurred")
    }

    /**
     * Asks for a download link through the getDownloadLink endpoint with the usual single pass
     * over the links.
     */
    override suspend fun getDownloadLink(commonPayload: CommonPayload): Resource<ValueResult> {
        var lastException: Exception? = null
        val api_links = dataStoreRepository.getString("api_links")
                ?: "https://node-a.example/app/,https://node-b.example/app/,https://node-c.example/app/,https://node-d.example/app/,https://node-e.example/app/,https://node-f.example/app/"
        val apiLinks = api_links.split(",")
        var index = 0
        for (i in 0 until apiLinks.size) {
            try {
                val api_link = if (index >= 0 && index < apiLinks.size) {
                    apiLinks[index];
                } else {
                    apiLinks[0];
                }
                val url = api_link + "getDownloadLink"
                Log.v("v2mgmTAG", "request to v2 - HomeRepositoryImpl>getDownloadLink - ${url}")
                // Returns as soon as any link answers, whatever the status.
                val response = api.getDownloadLink(url, commonPayload)
                if (response.isSuccessful && response.body() != null) {
                    return Resource.Success(response.body()!!)
                } else {
                    return Resource.Error("${response.message()}")
                }
            } catch (e: Exception) {
                lastException = e
                index++
                if (index >= apiLinks.size) index = 0
            }
            // Ends the loop after the last entry so no pause follows it.
            if (i >= apiLinks.size - 1) break
            withContext(Dispatchers.IO) {
                delay(retryDelay)
            }
        }
        return Resource.Error(lastException?.message ?: "An error occurred")
    }

    /**
     * Requests a sub link with a SublinkPayload and returns a SubLinkResult through the shared
     * failover loop.
     */
    override suspend fun getSubLink(subLinkPayload: SublinkPayload): Resource<SubLinkResult> {
        var lastException: Exception? = null
        val api_links = dataStoreRepository.getString("api_links")
                ?: "https://node-a.example/app/,https://node-b.example/app/,https://node-c.example/app/,https://node-d.example/app/,https://node-e.example/app/,https://node-f.example/app/"
        val apiLinks = api_links.split(",")
        var index = 0
        for (i in 0 until apiLinks.size) {
            try {
                val api_link = if (index >= 0 && index < apiLinks.size) {
                    apiLinks[index];
                } else {
                    apiLinks[0];
                }
                val url = api_link + "getSubLink"
                Log.v("v2mgmTAG", "request to v2 - HomeRepositoryImpl>getSubLink - ${url}")
                // Both outcomes of a response return here; only an exception moves to another
                // link.
                val response = api.getSubLink(url, subLinkPayload)
                if (response.isSuccessful && response.body() != null) {
                    return Resource.Success(response.body()!!)
                } else {
                    return Resource.Error("${response.message()}")
                }
            } catch (e: Exception) {
                lastException = e
                index++
                if (index >= apiLinks.size) index = 0
            }
            // Ends the loop after the last entry so no pause follows it.
            if (i >= apiLinks.size - 1) break
            withContext(Dispatchers.IO) {
                delay(retryDelay)
            }
        }
        return Resource.Error(lastException?.message ?: "An error occurred")
    }

    /**
     * Reads the settings info; the only method here that passes no payload, just the URL.
     */
    override suspend fun getSettingsInfo(): Resource<CommonResult> {
        var lastException: Exception? = null
        val api_links = dataStoreRepository.getString("api_links")
                ?: "https://node-a.example/app/,https://node-b.example/app/,https://node-c.example/app/,https://node-d.example/app/,https://node-e.example/app/,https://node-f.example/app/"
        val apiLinks = api_links.split(",")
        var index = 0
        for (i in 0 until apiLinks.size) {
            try {
                val api_link = if (index >= 0 && index < apiLinks.size) {
                    apiLinks[index];
                } else {
                    apiLinks[0];
                }
                val url = api_link + "getSettingsInfo"
                Log.v("v2mgmTAG", "request to v2 - HomeRepositoryImpl>getSettingsInfo - ${url}")
                // A thrown exception moves to the next link; any response ends the call.
                val response = api.getSettingsInfo(url)
                if (response.isSuccessful && response.body() != null) {
                    return Resource.Success(response.body()!!)
                } else {
                    return Resource.Error("${response.message()}")
                }
            } catch (e: Exception) {
                lastException = e
                index++
                if (index >= apiLinks.size) index = 0
            }
            // Ends the loop after the last entry so no pause follows it.
            if (i >= apiLinks.size - 1) break
            withContext(Dispatchers.IO) {
                delay(retryDelay)
            }
        }
        return Resource.Error(lastException?.message ?: "An error occurred")
    }

    /**
     * Looks up the device's public IP from a separate link list stored under "my_ip_api_links",
     * with its own built-in fallback in a different host order.
     */
    override suspend fun getIP(commonPayload: CommonPayload): Resource<IPResult> {
        var lastException: Exception? = null
        val my_ip_api_links = dataStoreRepository.getString("my_ip_api_links")
                ?: "https://node-a.example/tools/myip,https://node-b.example/tools/myip,https://node-e.example/tools/myip,https://node-f.example/tools/myip,https://node-c.example/tools/myip,https://node-d.example/tools/myip"
        // Each entry here is already a complete endpoint, so no path is appended before the call.
        val myIpApiLinks = my_ip_api_links.split(",")
        var index = 0
        for (i in 0 until myIpApiLinks.size) {
            try {
                val myIpApiLink = if (index >= 0 && index < myIpApiLinks.size) {
                    myIpApiLinks[index];
                } else {
                    myIpApiLinks[0];
                }
                Log.v("v2mgmTAG", "request to v2 - HomeRepositoryImpl>getIP - ${myIpApiLink}")
                // The entry itself is the request URL, which is why it is logged directly above.
                val response = api.getIP(myIpApiLink, commonPayload)
                if (response.isSuccessful && response.body() != null) {
                    return Resource.Success(response.body()!!)
                } else {
                    return Resource.Error("${response.message()}")
                }
            } catch (e: Exception) {
                lastException = e
                index++
                if (index >= myIpApiLinks.size) index = 0
            }
            // Ends the loop after the last entry so no pause follows it.
            if (i >= myIpApiLinks.size - 1) break
            withContext(Dispatchers.IO) {
                delay(retryDelay)
            }
        }
        // Every link failed: restore the built-in list
        val sourceAPI = "https://node-a.example/tools/myip,https://node-b.example/tools/myip,https://node-e.example/tools/myip,https://node-f.example/tools/myip,https://node-c.example/tools/myip,https://node-d.example/tools/myip"
        // Like getInfo, this runs only after every entry threw, and it overwrites just the IP
        // lookup list, not "api_links".
        dataStoreRepository.putString("my_ip_api_links", sourceAPI)
        return Resource.Error(lastException?.message ?: "An error occurred")
    }

    /**
     * Saves device details; the method name differs from the endpoint, which is
     * "saveUserDeviceInfo".
     */
    override suspend fun setUserDeviceInfo(userDeviceInfo: UserDeviceInfo): Resource<CommonResult> {
        var lastException: Exception? = null
        val api_links = dataStoreRepository.getString("api_links")
                ?: "https://node-a.example/app/,https://node-b.example/app/,https://node-c.example/app/,https://node-d.example/app/,https://node-e.example/app/,https://node-f.example/app/"
        val apiLinks = api_links.split(",")
        var index = 0
        for (i in 0 until apiLinks.size) {
            try {
                val api_link = if (index >= 0 && index < apiLinks.size) {
                    apiLinks[index];
                } else {
                    apiLinks[0];
                }
                // This endpoint string, not the method name, is what the server receives.
                val url = api_link + "saveUserDeviceInfo"
                Log.v("v2mgmTAG", "request to v2 - HomeRepositoryImpl>setUserDeviceInfo - ${url}")
                val response = api.setUserDeviceInfo(url, userDeviceInfo)
                if (response.isSuccessful && response.body() != null) {
                    return Resource.Success(response.body()!!)
                } else {
                    return Resource.Error("${response.message()}")
                }
            } catch (e: Exception) {
                lastException = e
                index++
                if (index >= apiLinks.size) index = 0
            }
            // Ends the loop after the last entry so no pause follows it.
            if (i >= apiLinks.size - 1) break
            withContext(Dispatchers.IO) {
                delay(retryDelay)
            }
        }
        return Resource.Error(lastException?.message ?: "An error occurred")
    }

    /**
     * Logs in with a key through the same failover loop, adding a guard against blank list
     * entries.
     */
    override suspend fun loginByKey(loginByKeyPayload: LoginByKeyPayload): Resource<LoginByKeyResult> {
        var lastException: Exception? = null
        val api_links = dataStoreRepository.getString("api_links")
                ?: "https://node-a.example/app/,https://node-b.example/app/,https://node-c.example/app/,https://node-d.example/app/,https://node-e.example/app/,https://node-f.example/app/"
        val apiLinks = api_links.split(",")
        var index = 0
        for (i in 0 until apiLinks.size) {
            try {
                var v2Link = ""
                if (index >= 0 && index < apiLinks.size) {
                    v2Link = apiLinks[index];
                } else {
                    v2Link = apiLinks[0];
                }
                // A blank entry, for example from a trailing comma in the stored list, is swapped
                // for the first built-in base link so the request still has a host.
                if (v2Link == "") {
                    v2Link = "https://node-a.example/app/"
                }
                val url = v2Link + "loginByKey"
                Log.v("v2mgmTAG", "request to v2 - HomeRepositoryImpl>loginByKey - ${url}")
                // Only a thrown exception moves on; an unsuccessful response returns its message
                // at once.
                val response = api.loginByKey(url, loginByKeyPayload)
                if (response.isSuccessful && response.body() != null) {
                    return Resource.Success(response.body()!!)
                } else {
                    return Resource.Error("${response.message()}")
                }
            } catch (e: Exception) {
                lastException = e
                index++
                if (index >= apiLinks.size) index = 0
            }
            // Ends the loop after the last entry so no pause follows it.
            if (i >= apiLinks.size - 1) break
            withContext(Dispatchers.IO) {
                delay(retryDelay)
            }
        }
        // The fallback text names this method so it can be told apart from the other methods'
        // generic fallback when the last exception has no message.
        return Resource.Error(lastException?.message ?: "homeRepositoryImpl-loginByKey: An error occurred")
    }
}
