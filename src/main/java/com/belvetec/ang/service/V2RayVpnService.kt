/*
 * VPN variant of the engine service, which builds a tunnel and hands it to
 * V2RayServiceManager.startV2rayPoint. The tunnel is kept in a field until stopService closes it.
 * Reports and stopping go through the ServiceControl callbacks the manager invokes.
 */
package com.belvetec.ang.service

import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.util.Log
import com.belvetec.ang.data.database.DataStoreRepository
import com.belvetec.ang.repository.HomeRepository
import com.belvetec.ang.ui.SettingsStorageProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Builds the VPN tunnel, leaving out the stored bypass apps and this app, and hands it to the engine.
 */
@AndroidEntryPoint(VpnService::class)
class V2RayVpnService : Hilt_V2RayVpnService(), ServiceControl {
    @Inject
    lateinit var dataStoreRepository: DataStoreRepository

    @Inject
    lateinit var homeRepository: HomeRepository

    private var tunnel: ParcelFileDescriptor? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Session name is the app label; the default IPv4 route sends all traffic into the tunnel,
        // and the DNS server sits inside the tunnel's /30 network.
        val builder = Builder()
            .setSession(applicationInfo.loadLabel(packageManager).toString())
            .setMtu(1500)
            .addAddress("26.26.26.1", 30)
            .addRoute("0.0.0.0", 0)
            .addDnsServer("26.26.26.2")
        (SettingsStorageProvider().decodeStringSet("bypass_apps").orEmpty() + packageName).forEach {
            // This app's own package is also excluded, so the engine's outgoing traffic is not
            // routed back into its own tunnel.
            try {
                builder.addDisallowedApplication(it)
            } catch (e: PackageManager.NameNotFoundException) {
                Log.i("V2RayVpnService", "bypass app not installed: $it")
            }
        }
        // establish returns null when VPN permission was never granted or was revoked;
        // startV2rayPoint then stops the service.
        tunnel = builder.establish()
        V2RayServiceManager.startV2rayPoint(this, tunnel)
        return START_STICKY
    }

    override fun onDestroy() {
        V2RayServiceManager.stopV2rayPoint()
        super.onDestroy()
    }

    override fun getService(): Service = this

    override fun reportConnection(state: String) =
        V2RayServiceManager.reportConnection(dataStoreRepository, homeRepository, state)

    /**
     * Closes the tunnel descriptor before stopSelf and clears the field, so a later onStartCommand
     * establishes a fresh one.
     */
    override fun stopService() {
        tunnel?.close()
        tunnel = null
        stopSelf()
    }
}
