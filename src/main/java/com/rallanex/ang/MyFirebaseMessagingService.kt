/*
 * Handles push messages from Firebase Cloud Messaging. A message with data is processed in a
 * background coroutine. Each known key stores a pushed value or version number in the
 * DataStoreRepository, and some keys also fetch fresh data through HomeRepository, store it and
 * broadcast it to the rest of the app. A quick_ping key makes the service probe a list of hosts
 * supplied by the server, using a TCP connect and an ICMP ping, and report each result through
 * HomeRepository. A message without data is shown as a system notification instead. The
 * repository, the intents and the domains list are fields shared by every message.
 */
package com.rallanex.ang

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.stealthcopter.networktools.Ping
import com.belvetec.ang.R
import com.belvetec.ang.data.database.DataStoreRepository
import com.belvetec.ang.data.database.DataStoreRepositoryImpl
import com.belvetec.ang.data.model.CommonPayload
import com.belvetec.ang.data.model.DomainReportPayload
import com.belvetec.ang.data.model.Resource
import com.belvetec.ang.data.model.TcpPortCheckResult
import com.belvetec.ang.repository.HomeRepository
import com.belvetec.ang.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint(FirebaseMessagingService::class)
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {


    @Inject
    lateinit var homeRepository: HomeRepository
/**
 * Built directly rather than injected, and shared by every coroutine this service launches,
 * including those still running after onMessageReceived returns.
 */
var dataStoreRepository: DataStoreRepository = DataStoreRepositoryImpl(context = this)
    /**
     * One instance is broadcast unchanged, with no extras, at the end of every ver_sub message.
     */
    val intent = Intent("com.rallanex.plus.UPDATE_UI_ACTION")
    var domainsString: String? = null

    /**
     * Template only: every broadcast copies it first, so its own extras stay empty.
     */
    val newDomainsIntent = Intent("new_domains")

    /**
     * Data keys are handled in a fixed order inside one coroutine: api_url, the ver_* counters,
     * ver_domains, quick_ping, allow_set_connection_info, then ver_sub. ver_domains and ver_sub
     * run inline, so ver_sub waits for the ver_domains fetch. ver_settings_info and quick_ping
     * start their own coroutines and are not awaited.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(
            "v2mgmTAG", "From: ${remoteMessage.from}"
        )

        // The else branch expects a notification payload: a message whose data map is empty and
        // whose notification is null throws at the !! below.
        if (remoteMessage.data.isNotEmpty()) {
            // GlobalScope is not tied to the service, so the work keeps running after this method
            // returns. Any toInt() below that gets a non-numeric value throws, ends this coroutine
            // and skips every key after it.
            GlobalScope.launch {
                // Storing a new API domain also bumps api_domain_version by one. If no version is
                // stored yet, the line below writes 0 and the increment then gives 1; a stored 3
                // becomes 4.
                remoteMessage.data["api_url"]?.let { apiUrl ->
                    dataStoreRepository.putString(
                        "api_domain", apiUrl
                    )
                    // The empty lambda returns Unit, which is non-null, so the elvis branch runs
                    // only when no version is stored.
                    dataStoreRepository.getInt("api_domain_version")?.let { apiUrl ->
                    } ?: dataStoreRepository.putInt("api_domain_version", 0)

                    val versionApiDomain = dataStoreRepository.getInt("api_domain_version")
                        ?.let { it + 1 } ?: 0

                    dataStoreRepository.putInt(
                        "api_domain_version", versionApiDomain
                    )

                }

                // The ver_* keys only record the pushed number. For settings and domains, the
                // matching _cached key is written further down, and only after a successful fetch,
                // so a failed fetch leaves pushed and cached different.
                remoteMessage.data["ver_bypass_app"]?.let { verPushed ->
                    dataStoreRepository.putInt(
                        "bypass_app_version_pushed", verPushed.toInt()
                    )
                }

                remoteMessage.data["ver_bypass_domain"]?.let { verPushed ->
                    dataStoreRepository.putInt(
                        "bypass_domain_version_pushed", verPushed.toInt()
                    )
                }

                remoteMessage.data["ver_app"]?.let { verPushed ->
                    dataStoreRepository.putInt(
                        "app_version_code_pushed", verPushed.toInt()
                    )
                }

                remoteMessage.data["ver_sub_list"]?.let { verPushed ->
                    dataStoreRepository.putInt(
                        "sub_list_version_pushed", verPushed.toInt()
                    )
                }
                remoteMessage.data["ver_settings_info"]?.let { verPushed ->
                    dataStoreRepository.putInt(
                        "settings_info_version_pushed", verPushed.toInt()
                    )
                    // A separate IO coroutine, so the outer coroutine goes on to ver_domains
                    // without waiting for this fetch.
                    GlobalScope.launch(Dispatchers.IO) {
                        when (val settingsInfoResponse = homeRepository.getSettingsInfo()) {
                            is Resource.Error -> {
                                Log.v(
                                    "v2mgmTAG",
                                    "Firebase - settingsInfoCachedVer - ERR: ${settingsInfoResponse.message}"
                                )
                            }

                            Resource.Loading -> {}
                            is Resource.Success -> {
                                Log.v(
                                    "v2mgmTAG",
                                    "Firebase - NEW settings Info: ${settingsInfoResponse.data.message}"
                                )
                                // The message must hold exactly three comma-separated parts. For
                                // example, "a,b,c" sets isp_info=a, fragment_info=b and
                                // connection_info=c, while "a,b" or a null message writes none of
                                // them.
                                val resInfo: List<String>? =
                                    settingsInfoResponse.data.message?.split(",")
                                if (resInfo != null && resInfo.size == 3) {
                                    dataStoreRepository.putString(
                                        "isp_info", resInfo[0]
                                    )
                                    dataStoreRepository.putString(
                                        "fragment_info", resInfo[1]
                                    )
                                    dataStoreRepository.putString(
                                        "connection_info", resInfo[2]
                                    )
                                }

                                // This runs on every Success, even when the three-part check above
                                // skipped the writes. It copies the pushed value stored at this
                                // moment, not verPushed from this message.
                                dataStoreRepository.getInt("settings_info_version_pushed")
                                    ?.let { verValue ->
                                        dataStoreRepository.putInt(
                                            "settings_info_version_cached",
                                            verValue
                                        )
                                    }
                            }
                        }
                    }


                }


                remoteMessage.data["ver_domains"]?.let { verPushed ->
                    dataStoreRepository.putInt(
                        "domains_version_pushed", verPushed.toInt()
                    )

                    // On Error the fetch is dropped silently: no domains are stored, nothing is
                    // broadcast and domains_version_cached keeps its old value.
                    when (val domainsResponse = homeRepository.getDomains(
                        CommonPayload("")
                    )) {
                        is Resource.Error -> {}
                        Resource.Loading -> {}
                        is Resource.Success -> {
                            Log.v(
                                "v2mgmTAG", "NEW domains_version - " +
                                        "MyFirebaseMessagingService: ${domainsResponse.data.value}"
                            )
                            domainsResponse.data.value.let { ver ->
                                dataStoreRepository.putString(
                                    "domains", ver
                                )
                                // Each broadcast fills its own copy, so a concurrent message
                                // cannot change its extras.
                                val domainsIntent = Intent(newDomainsIntent)
                                domainsIntent.putExtra("domains", ver)
                                // restart is false here. The ver_sub path sends the same action
                                // with restart true.
                                domainsIntent.putExtra("restart", false)
                                sendBroadcast(domainsIntent)

                                // The cached version is written only after the domains and the
                                // broadcast, so it matches a list that has actually been stored.
                                dataStoreRepository.getInt("domains_version_pushed")
                                    ?.let { verValue ->
                                        dataStoreRepository.putInt(
                                            "domains_version_cached", verValue
                                        )
                                    }


                            }

                        }
                    }


                }

                // Only the presence of the key matters; its value is never read.
                remoteMessage.data["quick_ping"]?.let { verPushed ->

                    GlobalScope.launch {

                        when (val domainsResponse = homeRepository.getQuickPingDomains(
                            CommonPayload("")
                        )) {
                            is Resource.Error -> {
                                Log.v(
                                    "v2mgmTAG",
                                    "firebase - domainsResponse - ERR: ${domainsResponse.message}"
                                )
                            }

                            Resource.Loading -> {}
                            is Resource.Success -> {

                                // The shared field is overwritten by each quick_ping fetch. For
                                // example, "a.example,b.example:8443" gives two entries, and the
                                // second is checked on port 8443.
                                domains = domainsResponse.data.value.split(",")

                                // Each entry is checked three times. Every call launches its own
                                // coroutine, so the three checks run at the same time and send
                                // three separate reports: two entries give six reports.
                                for (it in domains) {
                                    performTcpPortCheckAndPing(it)
                                    performTcpPortCheckAndPing(it)
                                    performTcpPortCheckAndPing(it)

                                }

                            }
                        }

                    }

                }



                // A non-numeric value throws here and stops ver_sub from running in this message.
                remoteMessage.data["allow_set_connection_info"]?.let { res ->
                    dataStoreRepository.putInt("allow_set_connection_info", res.toInt())
                }


                // The domains are fetched again here even when ver_domains is in the same message.
                // On Success the cached key written is domains_version_cached, copied from
                // domains_version_pushed, not from subscription_version_pushed.
                remoteMessage.data["ver_sub"]?.let { verPushed ->
                    dataStoreRepository.putInt(
                        "subscription_version_pushed", verPushed.toInt()
                    )

                    when (val domainsResponse = homeRepository.getDomains(
                        CommonPayload("")
                    )) {
                        is Resource.Success -> {
                            Log.v(
                                "v2mgmTAG", "NEW ver_sub - " +
                                        "MyFirebaseMessagingService: ${domainsResponse.data.value}"
                            )
                            domainsResponse.data.value.let { domainsVal ->
                                dataStoreRepository.putString(
                                    "domains", domainsVal
                                )


                            }

                            dataStoreRepository.getInt("domains_version_pushed")
                                ?.let { verValue ->
                                    dataStoreRepository.putInt(
                                        "domains_version_cached", verValue
                                    )
                                }

                        }

                        is Resource.Error -> {
                            Log.v(
                                "v2mgmTAG", "MyFirebaseMessagingService - ver_sub - " +
                                        "ERR: ${domainsResponse.message}"
                            )
                        }

                        Resource.Loading -> {}
                    }

                    // Both broadcasts are sent whatever the fetch returned.
                    sendBroadcast(intent)

                    // Read back from storage rather than taken from the response. After an Error
                    // this is the previously stored list, or null if none was ever stored.
                    val domains = dataStoreRepository.getString("domains")

                    // restart true tells receivers of new_domains to restart, where ver_domains
                    // sends false.
                    val domainsIntent = Intent(newDomainsIntent).apply {
                        putExtra("domains", domains)
                        putExtra("restart", true)
                    }
                    sendBroadcast(domainsIntent)
                }
            }

            // These logs run on the calling thread without waiting for the coroutine, so they show
            // the raw message values, not what has been stored.
            remoteMessage.data["ver_app"]?.let {
                Log.d(
                    "v2mgmTAG", "Message data - ver_app: $it"
                )
            }

            remoteMessage.data["ver_sub"]?.let {
                Log.d(
                    "v2mgmTAG", "Message data - ver_sub: $it"
                )
            }
            remoteMessage.data["ver_bypass_domain"]?.let {
                Log.d(
                    "v2mgmTAG", "Message data - ver_bypass_domain: $it"
                )
            }
            remoteMessage.data["ver_bypass_app"]?.let {
                Log.d(
                    "v2mgmTAG", "Message data - ver_bypass_app: $it"
                )
            }
            remoteMessage.data["api_url"]?.let {
                Log.d(
                    "v2mgmTAG", "Message data - api_url: $it"
                )
            }


            remoteMessage.data["ver_sub_list"]?.let {
                Log.d(
                    "v2mgmTAG", "Message data - ver_sub_list: $it"
                )
            }

            Log.d(
                "v2mgmTAG", "Message data payload: ${remoteMessage.data}"
            )
        } else {

            // Title and body come straight from the notification payload and may each be null.
            getFirebaseMessage(
                remoteMessage.notification!!.title,

                remoteMessage.notification!!.body
            )
        }
    }

    /**
     * Posts one notification with the given title and text on a single channel. Tapping the
     * notification dismisses it, and no intent is attached.
     */
    private fun getFirebaseMessage(title: String?, msg: String?) {
        val builder = NotificationCompat.Builder(this, "vnetFirebaseChannel")
            .setSmallIcon(R.drawable.logo)
            .setContentTitle(title)
            .setContentText(msg)
            .setAutoCancel(true)
        // Creating a channel whose id already exists makes no new channel, so calling this for
        // every message is harmless.
        val managerCompat = NotificationManagerCompat.from(this)
        // Android 8+ posts nothing on a channel that does not exist.
        managerCompat.createNotificationChannel(NotificationChannelCompat.Builder("vnetFirebaseChannel",
            NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(getString(R.string.app_name)).build())

        // Without the notification permission the message is dropped silently after the channel
        // has been created.
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }


        // A fixed id of 4211 means each new notification replaces the previous one if it is still
        // shown.
        managerCompat.notify(4211, builder.build())


    }

    /**
     * The token is only logged here and not sent anywhere.
     */
    override fun onNewToken(token: String) {
        Log.d("v2mgmTAG", "TOKEN: $token")
        super.onNewToken(token)
    }

    /**
     * Written only by the quick_ping path and read right after, in the same coroutine.
     */
    var domains: List<String> = emptyList()


    private fun newPing(host: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val pingTestResult = Ping.onAddress(host).setTimeOutMillis(1000).doPing()

            Log.i("v2mgmTAG", "newPing - Firebase: ${pingTestResult.result}")
            val response = homeRepository.setDomainReport(
                DomainReportPayload(
                    token = "",
                    userid = dataStoreRepository.getString("userid"),
                    domain = pingTestResult.address.hostName,
                    info = "qp: ${pingTestResult.address.hostAddress} , ${pingTestResult.timeTaken}ms , ${pingTestResult.address.isSiteLocalAddress}"

                )
            )
            when (response) {
                is Resource.Error -> {}
                Resource.Loading -> {}
                is Resource.Success -> {}
            }
        }
    }


    /**
     * Checks one host from the quick ping list and reports the result. It tries a TCP connect,
     * then an ICMP ping, then sends one DomainReportPayload. The call returns at once; the work
     * runs on an IO coroutine. A success in 120 ms with a 40 ms ping gives info
     * "pingAddress,40ms,socketAddress,true,120ms,osInfo,qp". A failed connect and a failed ping
     * give ",-1ms,,false,-1ms,osInfo,qp".
     */
    fun performTcpPortCheckAndPing(host: String) {

        GlobalScope.launch(Dispatchers.IO) { // Run on IO thread
            // A new socket for each call, closed in the finally block whether or not the connect
            // succeeds.
            val socket = Socket()
            var port = 80 // Default port
            var target = host

            // An entry written as "host:port" is split into host and port, e.g. "a.example:8443"
            // gives a.example with port 8443. A non-numeric port keeps port 80. An entry with no
            // colon, or with more than one (an IPv6 literal), is used whole with port 80.
            if (host.split(":").size == 2) {
                port = host.split(":")[1].toIntOrNull() ?: port
                target = host.split(":")[0]
            }

            var result = false
            var time: Long = -1
            var ipAddress = ""

            try {
                // The address is built inside the connect call, after this time is read, so the
                // measured time includes name resolution as well as the TCP handshake.
                val startTime = System.currentTimeMillis()
                // A name that does not resolve gives an unresolved address, and connect then
                // throws an IOException, which the catch below handles like a refused or timed-out
                // connection.
                socket.connect(InetSocketAddress(target, port), 5000) // Timeout set to 5 seconds
                val endTime = System.currentTimeMillis()

                result = true
                time = endTime - startTime
                // The address of the connected peer, the one the name resolved to for this
                // attempt.
                ipAddress =
                    socket.inetAddress.hostAddress // Get the resolved IP address after connection

            } catch (e: IOException) {
                // These reset the values so that a failed connect reports false, -1 ms and an
                // empty address.
                result = false
                time = -1
            } finally {
                try {
                    socket.close()
                } catch (e: IOException) {
                    // Ignore exception on close
                }
            }

            // Ping test embedded in the function
            val tcpResult = TcpPortCheckResult(
                result = result, time = time, ipAddress = ipAddress
            )

            // The ICMP ping runs after the TCP check whatever its result, with a 1000 ms timeout.
            // A host that does not resolve gives no ping result, and the report uses the entry's
            // host, an empty ping address and -1ms, as for a failed connect.
            val pingTestResult = try {
                Ping.onAddress(target).setTimeOutMillis(1000).doPing()
            } catch (e: IOException) {
                null
            }

            // The OS info is appended to the report as returned, just before the qp marker.
            val osInfo = Utils.getOsInfo("-")
            // Analysis and reporting
            val response = homeRepository.setDomainReport(
                DomainReportPayload(
                    token = "",
                    userid = dataStoreRepository.getString("userid"),
                    domain = pingTestResult?.address?.hostName ?: target,
                    info = "${pingTestResult?.address?.hostAddress ?: ""},${pingTestResult?.timeTaken ?: -1}ms,${tcpResult.ipAddress},${tcpResult.result},${tcpResult.time}ms,$osInfo,qp"

                )
            )
        }

    }
}
