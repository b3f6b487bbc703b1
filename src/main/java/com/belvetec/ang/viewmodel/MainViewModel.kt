package com.belvetec.ang.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belvetec.ang.dto.SubscriptionItem
import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.util.MmkvManager
import com.belvetec.ang.util.V2rayConfigUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libv2ray.Libv2ray

open class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The engine's state, set by the service through V2RayServiceManager.
     */
    val isRunning: MutableLiveData<Boolean> = V2RayServiceManager.isRunning

    /**
     * Delay in ms of each measured server (guid), -1 when it failed; set anew when a test ends.
     */
    val delays = MutableLiveData<Map<String, Long>>(emptyMap())

    var subscriptions: List<Pair<String, SubscriptionItem>> = emptyList()
        private set

    /**
     * Guids of the current subscription's servers, in import order.
     */
    var serverList: List<String> = emptyList()
        private set

    init {
        reloadServerList()
    }

    /**
     * Measures every server of the current subscription off the main thread.
     */
    fun testAllRealPing(): Job = viewModelScope.launch {
        val app = getApplication<Application>()
        val servers = serverList
        val measured = withContext(Dispatchers.IO) {
            servers.map { guid ->
                async { guid to (V2rayConfigUtil.getV2rayConfig(app, guid)?.let(Libv2ray::measureOutboundDelay) ?: -1L) }
            }.awaitAll()
        }
        delays.value = delays.value.orEmpty() + measured
    }

    fun reloadServerList() {
        subscriptions = MmkvManager.decodeSubscriptions()
        val subId = MmkvManager.selectedSub()
        serverList = MmkvManager.decodeServerList().filter { MmkvManager.decodeServerConfig(it)?.subscriptionId == subId }
    }
}
