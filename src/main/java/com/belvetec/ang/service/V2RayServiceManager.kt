package com.belvetec.ang.service

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.belvetec.ang.R
import com.belvetec.ang.data.database.DataStoreRepository
import com.belvetec.ang.data.model.ConnectionInfoPayload
import com.belvetec.ang.repository.HomeRepository
import com.belvetec.ang.ui.HiddifyMainActivity
import com.belvetec.ang.ui.SettingsStorageProvider
import com.belvetec.ang.util.MmkvManager
import com.belvetec.ang.util.V2rayConfigUtil
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import libv2ray.Libv2ray
import libv2ray.V2RayCallback

/**
 * What the manager needs of the service that runs the engine (V2RayVpnService or V2RayProxyOnlyService).
 */
interface ServiceControl {
    fun getService(): Service

    /** Reports the connection's state to the panel when the stored settings allow it. */
    fun reportConnection(state: String)

    fun stopService()
}

/**
 * Starts the service for the selected server and runs the engine in it. [isRunning] follows the
 * engine's start and stop; MainViewModel exposes it to the main screen.
 */
object V2RayServiceManager {
    private const val NOTIFICATION_ID = 1
    private const val CHANNEL_ID = "vnet_connection"

    val isRunning = MutableLiveData(false)
    private val v2rayPoint = Libv2ray.newV2RayPoint(EngineCallback)
    private var serviceControl: WeakReference<ServiceControl>? = null
    private val reportScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** VPN unless the stored "vpn_mode" is false. */
    fun isVpnMode() = SettingsStorageProvider().decodeBool("vpn_mode", true)

    fun startV2Ray(context: Context) {
        val service = if (isVpnMode()) V2RayVpnService::class.java else V2RayProxyOnlyService::class.java
        ContextCompat.startForegroundService(context, Intent(context, service))
    }

    /**
     * Posts the notification and runs the engine with the selected server's config; the service
     * stops when there is no config, or no tunnel for the VPN.
     */
    fun startV2rayPoint(control: ServiceControl, tunnel: ParcelFileDescriptor?) {
        serviceControl = WeakReference(control)
        val service = control.getService()
        showNotification(service, R.string.connecting)
        val config = MmkvManager.selectedServer()?.let { V2rayConfigUtil.getV2rayConfig(service, it) }
        if (config == null || (service is VpnService && tunnel == null)) {
            isRunning.postValue(false)
            cancelNotification()
            control.stopService()
            return
        }
        v2rayPoint.configureFileContent = config
        v2rayPoint.tunnel = tunnel
        v2rayPoint.runLoop()
    }

    fun stopV2rayPoint() {
        if (v2rayPoint.isRunning) v2rayPoint.stopLoop()
    }

    /**
     * Posts the foreground notification or updates it: the selected server's remark and [state].
     */
    private fun showNotification(service: Service, state: Int) {
        NotificationManagerCompat.from(service).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(service.getString(R.string.app_name)).build(),
        )
        val openMain = PendingIntent.getActivity(
            service, 0, Intent(service, HiddifyMainActivity::class.java), PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.logo)
            .setContentTitle(MmkvManager.selectedServer()?.let { MmkvManager.decodeServerConfig(it)?.remarks })
            .setContentText(service.getString(state))
            .setContentIntent(openMain)
            .setOngoing(true)
            .build()
        service.startForeground(NOTIFICATION_ID, notification)
    }

    fun cancelNotification() {
        serviceControl?.get()?.let { ServiceCompat.stopForeground(it.getService(), ServiceCompat.STOP_FOREGROUND_REMOVE) }
    }

    /**
     * Sends ConnectionInfoPayload(isp name, state, userid) when allow_set_connection_info is 1; the
     * isp name is the current subscription's until an ISP segment was picked.
     */
    fun reportConnection(dataStoreRepository: DataStoreRepository, homeRepository: HomeRepository, state: String) {
        reportScope.launch {
            if (dataStoreRepository.getInt("allow_set_connection_info") == 1) {
                val isp = dataStoreRepository.getString("ispName")
                    ?: MmkvManager.decodeSubscriptions().firstOrNull { it.first == MmkvManager.selectedSub() }?.second?.remarks
                homeRepository.setUserConnectionInfo(ConnectionInfoPayload(isp, state, dataStoreRepository.getString("userid")))
            }
        }
    }

    private object EngineCallback : V2RayCallback {
        override fun startup(): Long {
            isRunning.postValue(true)
            serviceControl?.get()?.let {
                showNotification(it.getService(), R.string.connected)
                it.reportConnection("connected")
            }
            return 0
        }

        override fun shutdown(): Long {
            isRunning.postValue(false)
            serviceControl?.get()?.let {
                it.reportConnection("disconnected")
                cancelNotification()
                it.stopService()
            }
            return 0
        }
    }
}
