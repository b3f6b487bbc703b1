/*
 * Drives the main screen end to end under Robolectric. openMain seeds an account as if already
 * logged in and waits until the subscriptions, bypass lists and server delays are loaded. started
 * then hands over the service the app asked for. The tests toggle the connection switch, change
 * the ISP, log out or try an expired account, checking the engine's state and config, the screen
 * texts and the reports the panel received. A shadow VpnService.Builder lets the VPN service build
 * its tunnel on the host, and the engine is stopped after each test.
 */
package com.belvetec.ang

import android.app.Service
import android.content.Intent
import android.net.VpnService
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.preference.PreferenceManager
import android.view.View
import android.widget.RadioButton
import androidx.core.view.children
import com.belvetec.ang.service.V2RayProxyOnlyService
import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.service.V2RayVpnService
import com.belvetec.ang.ui.HiddifyMainActivity
import com.belvetec.ang.ui.LoginActivity
import com.belvetec.ang.util.MmkvManager
import com.tencent.mmkv.MMKV
import java.io.File
import java.net.InetAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import libv2ray.V2RayPoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowVpnService

/**
 * Registers the builder shadow for every test in this class.
 */
@Config(shadows = [ConnectionTest.ShadowVpnBuilder::class])
class ConnectionTest : AppTest() {
    /** What the host lacks for VpnService.Builder: numeric String addresses, installed packages, a tunnel fd. */
    @Implements(VpnService.Builder::class)
    class ShadowVpnBuilder {
        /**
         * RealObject is the builder being shadowed, so the String overloads can forward to its
         * InetAddress ones.
         */
        @RealObject
        lateinit var real: VpnService.Builder

        @Implementation
        fun addAddress(address: String, prefixLength: Int): VpnService.Builder = real.addAddress(InetAddress.getByName(address), prefixLength)

        @Implementation
        fun addRoute(address: String, prefixLength: Int): VpnService.Builder = real.addRoute(InetAddress.getByName(address), prefixLength)

        @Implementation
        fun addDnsServer(address: String): VpnService.Builder = real.addDnsServer(InetAddress.getByName(address))

        /**
         * Package names are recorded rather than checked against installed apps. The list lives in
         * the companion and so outlives a test, which is why the VPN test clears it first.
         */
        @Implementation
        fun addDisallowedApplication(packageName: String): VpnService.Builder = real.also { disallowed += packageName }

        /**
         * Returns a read-write descriptor on a new temporary file, so the service gets a usable
         * tunnel fd.
         */
        @Implementation
        fun establish(): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE)

        companion object {
            val disallowed = mutableListOf<String>()
        }
    }

    /**
     * Reads the private static v2rayPoint field through reflection, so tests can check isRunning,
     * tunnel and the config the engine got.
     */
    private val engine
        get() = V2RayServiceManager::class.java.getDeclaredField("v2rayPoint").apply { isAccessible = true }.get(null) as V2RayPoint

    /**
     * Stops the engine after every test, so one test's running engine cannot carry into the next.
     */
    @After
    fun stopEngine() = V2RayServiceManager.stopV2rayPoint()

    /** Stores the account as LoginViewModel does, subscriptions already in step, and opens the main screen once its servers are measured. */
    private fun openMain(user: String, id: String): HiddifyMainActivity {
        runBlocking {
            store.putString("userid", id)
            store.putString("username", user)
            store.putString("password", "$user-pass")
            store.putString("sublink", listOf("MCI", "MTN").joinToString(",") { "$it|http://127.0.0.1:${panel.port()}/sub/$user/${it.lowercase()}" })
            store.putString("startDestination", "home")
            store.putInt("subscription_version", 1)
        }
        val main = Robolectric.buildActivity(HiddifyMainActivity::class.java).setup().get()
        val vm = main.vnetPlusMainViewModel
        // The wait has four conditions: both bypass versions reach 1, four servers are stored
        // across the two subscriptions, the current subscription has two, and each of those two
        // has a delay.
        waitUntil {
            runBlocking { store.getInt("bypass_domain_version") == 1 && store.getInt("bypass_app_version") == 1 } &&
                MmkvManager.decodeServerList().size == 4 && vm.serverList.size == 2 && vm.serverList.all { it in vm.delays.value!! }
        }
        return main
    }

    /** Starts the service the app asked for, as the system would. */
    private fun <T : Service> started(type: Class<T>): ServiceController<T> {
        var next: Intent? = null
        waitUntil { shadowOf(app).nextStartedService?.also { next = it } != null }
        assertEquals(type.name, next!!.component!!.className)
        // Flags 0 and start id 1 run onStartCommand once, as a first start would.
        return Robolectric.buildService(type, next).create().startCommand(0, 1)
    }

    private fun remarks(guid: String?) = MmkvManager.decodeServerConfig(guid!!)!!.remarks

    @Test
    fun switchConnectsVpnShowsIpRestartsOnIspTapAndDisconnects() {
        // A null prepare result means VPN permission is already granted, so no consent screen
        // comes between the click and the service start.
        ShadowVpnService.setPrepareResult(null)
        ShadowVpnBuilder.disallowed.clear()
        // Setting this to 1 lets the app report connect and disconnect states to the panel, which
        // the later waits look for.
        runBlocking { store.putInt("allow_set_connection_info", 1) }
        val main = openMain("alice", "1001")
        val vm = main.vnetPlusMainViewModel
        val b = main.binding

        // Clearing the delays ensures the wait below sees only measurements from this click.
        vm.delays.value = emptyMap()
        b.toolbarMain.test.performClick()
        waitUntil { vm.serverList.all { it in vm.delays.value!! } }
        assertEquals(listOf("DE-Frankfurt", "NL-Amsterdam"), vm.serverList.map(::remarks))
        assertTrue(vm.delays.value!!.getValue(vm.serverList[0]) >= 0)
        // The first server measures a delay and the second fails, so its delay is -1.
        assertEquals(-1L, vm.delays.value!!.getValue(vm.serverList[1]))

        // Only reports after this count are checked, so reports from loading the screen do not
        // match.
        val reports = panel.reports().size
        b.switchButton.performClick()
        val vpn = started(V2RayVpnService::class.java)
        waitUntil { b.currentCountryText.text == "Germany" }
        assertEquals("DE-Frankfurt", remarks(MmkvManager.selectedServer()))
        assertTrue(engine.isRunning && engine.tunnel != null)
        val config = engine.configureFileContent
        listOf("\"address\":\"127.0.0.1\",\"port\":${panel.port()}", "DE-Frankfurt", "\"domain\":[\"domain:ir\",\"domain:example.org\"]")
            .forEach { assertTrue(it, it in config) }
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getString("pref_v2ray_routing_direct", "")!!.contains("domain:ir"))
        // The VPN excludes the app's own package as well as the two bypass apps.
        assertTrue(ShadowVpnBuilder.disallowed.containsAll(listOf(app.packageName, "com.android.chrome", "org.telegram.messenger")))
        assertTrue(b.switchButton.isChecked)
        assertEquals("Connected", b.connectState.text.toString())
        assertEquals(vm.delays.value!![MmkvManager.selectedServer()].toString(), b.ping.text.toString())
        // The host never tells the chronometer that its window is visible, so it would not tick.
        b.chronometerView.dispatchWindowVisibilityChanged(View.VISIBLE)
        // Advancing the clock by 61 s makes the chronometer read 01:00 or 01:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(b.chronometerView.text.toString(), b.chronometerView.text.startsWith("01:0"))
        waitUntil { """{"isp":"MCI","state":"connected","userId":"1001"}""" in panel.reports().drop(reports) }

        // Choosing MTN makes the running VPN service stop itself. A new one then starts with the
        // MTN subscription's server.
        b.ispSegmented.children.first { (it as RadioButton).text == "MTN" }.performClick()
        waitUntil { shadowOf(vpn.get()).isStoppedBySelf }
        // The old service is destroyed before the next start is taken, as the system would do.
        vpn.destroy()
        val vpn2 = started(V2RayVpnService::class.java)
        waitUntil { vm.isRunning.value == true && b.connectState.text.toString() == "Connected" }
        assertEquals("DE-Berlin", remarks(MmkvManager.selectedServer()))
        assertTrue("DE-Berlin" in engine.configureFileContent)
        waitUntil { """{"isp":"MTN","state":"connected","userId":"1001"}""" in panel.reports().drop(reports) }

        b.switchButton.performClick()
        waitUntil { vm.isRunning.value == false }
        assertTrue(!engine.isRunning && shadowOf(vpn2.get()).isStoppedBySelf)
        assertEquals("Not connected", b.connectState.text.toString())
        assertEquals("00:00", b.chronometerView.text.toString())
        waitUntil { """{"isp":"MTN","state":"disconnected","userId":"1001"}""" in panel.reports().drop(reports) }
    }

    @Test
    fun proxyOnlyConnectionStopsOnLogout() {
        // vpn_mode false makes the switch start the proxy-only service rather than the VPN.
        MMKV.mmkvWithID("SETTING", 2).encode("vpn_mode", false)
        val main = openMain("alice", "1001")
        val reports = panel.reports().size
        main.binding.switchButton.performClick()
        val proxy = started(V2RayProxyOnlyService::class.java)
        waitUntil { main.binding.currentCountryText.text == "Germany" && panel.reports().size > reports }
        // Without a VPN the engine runs with no tunnel.
        assertTrue(engine.isRunning && engine.tunnel == null)
        // allow_set_connection_info is not 1: only the device info of getIPNow reaches the panel
        assertTrue(panel.reports().drop(reports).none { "\"state\"" in it })

        main.binding.profileSection.logoutButton.performClick()
        // Logging out opens the login screen and also stops both the engine and the proxy service.
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(!engine.isRunning && shadowOf(proxy.get()).isStoppedBySelf)
    }

    @Test
    fun expiredAccountDoesNotConnect() {
        // Permission is granted, so a missing service start can only come from the expiry check.
        ShadowVpnService.setPrepareResult(null)
        val main = openMain("bob", "1002")
        // The panel's accounts mark this user as expired, which the activity records in expired.
        assertTrue(main.expired)
        main.binding.switchButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!main.binding.switchButton.isChecked)
        assertEquals("Not connected", main.binding.connectState.text.toString())
        // The switch stays off and no service is requested.
        assertNull(shadowOf(app).nextStartedService)
    }
}
