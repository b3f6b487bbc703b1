package com.belvetec.ang.ui

import android.app.Activity
import android.net.VpnService
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.belvetec.ang.R
import com.belvetec.ang.extension.click
import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.util.MmkvManager
import com.belvetec.ang.util.Utils
import kotlinx.coroutines.launch

/**
 * Wires the switch to connect and disconnect and shows the connection's state, time and ping.
 * Runs in onCreate, so the VPN consent launcher is registered before the activity starts.
 */
fun HiddifyMainActivity.setupConnection() {
    val vpnConsent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) connect() else showState(false)
    }
    binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
        when {
            !isChecked -> Utils.stopVService(this)
            expired -> {
                showState(false)
                showMessage(getString(R.string.no_credit), 1, 3000L)
            }
            else -> {
                binding.connectState.setText(R.string.connecting)
                val consent = if (V2RayServiceManager.isVpnMode()) VpnService.prepare(this) else null
                if (consent == null) connect() else vpnConsent.launch(consent)
            }
        }
    }
    binding.toolbarMain.test.click { vnetPlusMainViewModel.testAllRealPing() }
    vnetPlusMainViewModel.isRunning.observe(this) { running ->
        showState(running)
        showPing()
        if (running) {
            chronometerPersist.startChronometer()
            getIPNow()
        } else {
            chronometerPersist.stopChronometer()
        }
    }
    vnetPlusMainViewModel.delays.observe(this) { showPing() }
}

/**
 * Connects again with the current subscription's server.
 */
fun HiddifyMainActivity.restartV2Ray() {
    Utils.stopVService(this)
    connect()
}

/**
 * Connection mode 3: the server chosen in the country list; otherwise the current subscription's
 * fastest server.
 */
private fun HiddifyMainActivity.connect() = lifecycleScope.launch {
    val guid = if (dataStoreRepository.getInt("connection_mode") == 3) MmkvManager.selectedServer() else fastestServer()
    if (guid == null) {
        showState(false)
    } else {
        MmkvManager.setSelectedServer(guid)
        V2RayServiceManager.startV2Ray(this@connect)
    }
}

/**
 * The server with the lowest delay of testAllRealPing (run first when none is measured yet), else
 * the first one.
 */
private suspend fun HiddifyMainActivity.fastestServer(): String? {
    val servers = vnetPlusMainViewModel.serverList
    if (servers.none { it in vnetPlusMainViewModel.delays.value.orEmpty() }) vnetPlusMainViewModel.testAllRealPing().join()
    val delays = vnetPlusMainViewModel.delays.value.orEmpty()
    return servers.filter { (delays[it] ?: -1L) >= 0 }.minByOrNull { delays.getValue(it) } ?: servers.firstOrNull()
}

private fun HiddifyMainActivity.showState(running: Boolean) {
    binding.switchButton.setCheckedNoEvent(running)
    binding.connectState.setText(if (running) R.string.connected else R.string.not_connected)
}

/**
 * The selected server's delay in the ping text; nothing while it has none.
 */
private fun HiddifyMainActivity.showPing() {
    val delay = MmkvManager.selectedServer()?.let { vnetPlusMainViewModel.delays.value?.get(it) } ?: -1L
    binding.ping.text = if (delay >= 0) delay.toString() else ""
    binding.pingMs.visibility = if (delay >= 0) View.VISIBLE else View.INVISIBLE
}
