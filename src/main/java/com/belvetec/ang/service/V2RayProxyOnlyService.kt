/*
 * Foreground service that runs the engine with no tunnel. Passing null to startV2rayPoint is fine
 * here because the missing-tunnel check applies only to a VpnService. Connection reports go
 * through the injected repositories.
 */
package com.belvetec.ang.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.belvetec.ang.data.database.DataStoreRepository
import com.belvetec.ang.repository.HomeRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Runs the engine alone: only its local socks and http proxies, no tunnel.
 */
@AndroidEntryPoint(Service::class)
class V2RayProxyOnlyService : Hilt_V2RayProxyOnlyService(), ServiceControl {
    /**
     * Hilt injects this and homeRepository during onCreate, before onStartCommand runs;
     * reportConnection needs both.
     */
    @Inject
    lateinit var dataStoreRepository: DataStoreRepository

    @Inject
    lateinit var homeRepository: HomeRepository

    /**
     * START_STICKY lets the system restart the service after killing it, and the restart calls
     * startV2rayPoint again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        V2RayServiceManager.startV2rayPoint(this, null)
        return START_STICKY
    }

    override fun onDestroy() {
        V2RayServiceManager.stopV2rayPoint()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun getService(): Service = this

    override fun reportConnection(state: String) =
        V2RayServiceManager.reportConnection(dataStoreRepository, homeRepository, state)

    override fun stopService() = stopSelf()
}
