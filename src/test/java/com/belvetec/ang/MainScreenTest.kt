/*
 * Runs HiddifyMainActivity against the local panel with the users alice, bob and carol, each
 * logged in by storing what the panel's login2 answer holds. The tests cover the account card and
 * expiry, cached values while the panel is unreachable, and keeping a newer info version only
 * together with its info. They also cover ISP segments and country rows, versions pushed ahead of
 * the cached ones, logout, the settings panel, clipboard import and the links behind the profile
 * buttons. State moves between steps through the key store, the MMKV instances and MmkvManager's
 * server and subscription lists. Most checks poll with waitUntil because the activity loads from
 * the panel in the background.
 */
package com.belvetec.ang

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import com.belvetec.ang.ui.HiddifyMainActivity
import com.belvetec.ang.ui.LoginActivity
import com.belvetec.ang.ui.SplashActivity
import com.belvetec.ang.util.MmkvManager
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The main screen against the panel stand-in: account, subscriptions, pushed versions, settings, import, links. */
@Config(qualifiers = "h1200dp") // tall enough for the country list to lay out its rows
class MainScreenTest : AppTest() {
    private val MAIN get() = HiddifyMainActivity::class.java
    private val settings get() = MMKV.mmkvWithID("SETTING", 0)

    /** Stores the login as LoginViewModel does from the panel's login2 answer. */
    private fun login(user: String) = write {
        // Posts the credentials as JSON, with the password always being the user name plus -pass.
        // Only user_id and sub_link are taken from the answer; the rest of the stored login is
        // fixed, with home as start destination.
        val c = URL(panel.baseUrl() + "login2").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"username":"$user","password":"$user-pass"}""".toByteArray()) }
        val answer = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
        store.putString("userid", answer["user_id"].asString)
        store.putString("username", user)
        store.putString("password", "$user-pass")
        store.putString("sublink", answer["sub_link"].asString)
        store.putString("startDestination", "home")
    }

    /**
     * Each call builds a new activity without closing earlier ones, so a test with two users has
     * two screens alive.
     */
    private fun start(user: String = "alice"): HiddifyMainActivity {
        login(user)
        return Robolectric.buildActivity(MAIN).setup().get()
    }

    /**
     * Only RadioButton children count as segments; any other view inside the group is skipped.
     */
    private fun HiddifyMainActivity.segments(group: ViewGroup) =
        (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<RadioButton>()

    private fun HiddifyMainActivity.countries() = texts(binding.countriesRecyclerView)

    /**
     * Depth-first search of the view tree, parents before children. A view that matches is
     * returned without searching inside it.
     */
    private fun <T : View> all(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it), type) }
        else -> emptyList()
    }

    @Test
    fun showsActiveAccountAndExpiredAccountCannotConnect() {
        val alice = start()
        val p = alice.binding.profileSection
        // Waits for the panel's news as the sign that alice's account answer has been applied.
        waitUntil { texts(alice.binding.newsLayout) == listOf("Frankfurt servers were upgraded today.") }
        // Per the panel's data, alice has 25.5 traffic and 30 days left, with user id 1001.
        assertEquals(listOf("25.5", "30", "1001", "alice"), listOf(p.remainTraffic, p.remainDays, p.userId, p.userName).map { it.text.toString() })
        assertEquals(listOf("Telegram support", "Email support"), listOf(p.supportButton1, p.supportButton2).map {
            assertEquals(View.VISIBLE, it.visibility)
            it.text.toString()
        })
        assertFalse(alice.expired)

        val bob = start("bob")
        // alice's cached values show first; bob's answer hides what he has not
        waitUntil { bob.expired && bob.binding.newsLayout.visibility == View.GONE && bob.binding.profileSection.supportButton2.visibility == View.GONE }
        assertEquals("0", bob.binding.profileSection.remainTraffic.text.toString())
        assertEquals(app.getString(R.string.no_credit), bob.binding.messageText.text.toString())
        // With no credit, the switch must end up unchecked after the click. assertNotEquals(true)
        // also accepts a still-null running state.
        bob.binding.switchButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(bob.binding.switchButton.isChecked)
        assertNotEquals(true, bob.vnetPlusMainViewModel.isRunning.value)
    }

    @Test
    fun showsCachedAccountWhileThePanelIsUnreachable() {
        // Logs in, then points api_links at port 1, where every panel request fails. The seeded
        // cached values must show together with the no-connection message.
        login("alice")
        runBlocking {
            store.putString("api_links", "http://127.0.0.1:1/api/")
            store.putString("credit_value", "12.5")
            store.putString("remain_days_value", "7")
            store.putString("support_a_caption", "Cached support")
            store.putString("support_a_link", "http://127.0.0.1:1/support")
            store.putString("news_text", "Cached news")
            store.putString("user_button_caption", "Cached charge")
        }
        val main = Robolectric.buildActivity(MAIN).setup().get()
        waitUntil { main.binding.messageText.text.toString() == app.getString(R.string.no_connection) }
        val p = main.binding.profileSection
        assertEquals(listOf("12.5", "7", "Cached support"), listOf(p.remainTraffic, p.remainDays, p.supportButton1).map { it.text.toString() })
        assertEquals(View.VISIBLE, p.supportButton1.visibility)
        // Only the first support caption was seeded, so the second support button must stay
        // hidden.
        assertEquals(View.GONE, p.supportButton2.visibility)
        assertEquals(listOf("Cached charge"), texts(p.chargeAccountButtonSection))
        assertEquals(listOf("Cached news"), texts(main.binding.newsLayout))
    }

    @Test
    fun newerInfoVersionIsStoredOnlyWithItsInfo() {
        // The panel's info fetch fails, its account answer (with a newer info version) comes through.
        val paths = CopyOnWriteArrayList<String>()
        val broken = panelFailing("getAPIInfo", paths)
        runBlocking { store.putString("api_links", "http://127.0.0.1:${broken.address.port}/api/") }
        val main = start()
        waitUntil { texts(main.binding.newsLayout) == listOf("Frankfurt servers were upgraded today.") && "/api/getAPIInfo" in paths }
        // A further second lets a late write land before the version is checked to be still unset.
        val end = System.currentTimeMillis() + 1000
        waitUntil { System.currentTimeMillis() > end }
        broken.stop(0)
        assertEquals(null, runBlocking { store.getInt("api_info_version") })

        // With api_links back on the working panel, a new activity fetches the info, and version 2
        // is stored with it.
        write { store.putString("api_links", panel.baseUrl()) }
        start()
        waitUntil { runBlocking { store.getInt("api_info_version") } == 2 }
    }

    @Test
    fun ispSegmentsListSubscriptionsAndCountrySelectsServer() {
        val main = start()
        // Before any selection the rows belong to the first ISP, MCI.
        waitUntil { main.countries() == listOf("DE-Frankfurt", "NL-Amsterdam") }
        assertEquals(listOf("MCI", "MTN"), main.segments(main.binding.ispSegmented).map { it.text.toString() })
        // Clicking the second segment, MTN, swaps the rows for that subscription's servers.
        main.segments(main.binding.ispSegmented)[1].performClick()
        waitUntil { main.countries() == listOf("DE-Berlin", "NL-Rotterdam") }
        val row = main.binding.countriesRecyclerView.getChildAt(0)
        val flag = row.findViewById<android.widget.ImageView>(R.id.country_img)!!
        // The first row, DE-Berlin, must show the de flag drawable.
        assertEquals(R.drawable.de, shadowOf(flag.drawable).createdFromResId)
        // Clicking the flag makes that row's server the selected one in MmkvManager. The chosen
        // ISP is stored as ispId 2 for the second segment, so the id counts from 1.
        flag.performClick()
        assertEquals("DE-Berlin", MmkvManager.decodeServerConfig(MmkvManager.selectedServer()!!)!!.remarks)
        waitUntil { runBlocking { store.getInt("ispId") } == 2 }
    }

    @Test
    fun pushedVersionsFetchAndStoreTheirData() {
        runBlocking {
            // Each version starts at 1 with its pushed value at 4. Dropping _cached forms the
            // pushed key: settings_info_version_cached pairs with settings_info_version_pushed,
            // and bypass_app_version with bypass_app_version_pushed.
            for (key in listOf("bypass_domain_version", "bypass_app_version", "settings_info_version_cached", "sub_list_version_cached")) {
                store.putInt(key, 1)
                store.putInt(key.removeSuffix("_cached") + "_pushed", 4)
            }
        }
        login("alice")
        // sublink is deleted so the check below can see the sub list fetch write it again.
        runBlocking { store.deleteKey("sublink") }
        val main = Robolectric.buildActivity(MAIN).setup().get()
        waitUntil {
            runBlocking { listOf("bypass_domain_version", "bypass_app_version", "settings_info_version_cached", "sub_list_version_cached").all { store.getInt(it) == 4 } }
        }
        // Bypass domains become the direct routing rule in the default shared preferences, joined
        // by a comma and a newline; bypass apps go to the SETTING instance.
        assertEquals("domain:ir,\ndomain:example.org", main.defaultSharedPreferences.getString("pref_v2ray_routing_direct", null))
        assertEquals(setOf("com.android.chrome", "org.telegram.messenger"), settings.decodeStringSet("bypass_apps"))
        runBlocking { assertEquals("Fragment splits the TLS hello into small packets to get past filtering.", store.getString("fragment_info")) }
        runBlocking { assertEquals("MCI|", store.getString("sublink")!!.take(4)) }
        waitUntil { MmkvManager.decodeSubscriptions().map { it.second.remarks } == listOf("MCI", "MTN") }
        assertEquals(listOf("MCI", "MTN"), main.segments(main.binding.ispSegmented).map { it.text.toString() })
    }

    @Test
    fun logoutReturnsToLoginAndSplashOpensLogin() {
        val main = start()
        // Waits for the first rows so the panel's load has finished before logging out.
        waitUntil { main.countries().isNotEmpty() }
        // Opens the menu, where the logout button sits.
        main.binding.toolbarMain.menuIcon.performClick()
        main.binding.profileSection.logoutButton.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        runBlocking { assertNull(store.getString("username")) }
        assertEquals(emptyList<Any>(), MmkvManager.decodeSubscriptions())
        // A splash started after logout must route to the login screen.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        follow(LoginActivity::class.java)

        // The panel's emergency flag logs the user out as well.
        start("carol")
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        runBlocking { assertNull(store.getString("username")) }
    }

    @Test
    fun settingsPanelSwitchesBaseAndStoresModes() {
        val main = start()
        // Waits for both update-mode segments and the first rows before opening the settings
        // panel.
        waitUntil { main.segments(main.binding.updateModeSegmented).size == 2 && main.countries().isNotEmpty() }
        main.binding.toolbarMain.setting.performClick()
        // The second update mode moves the subscription URLs onto the localhost base. That base is
        // the second of the two sub domains, so the stored selection index is 1.
        main.segments(main.binding.updateModeSegmented)[1].performClick()
        val base = "http://localhost:${panel.port()}/sub/alice/"
        waitUntil { MmkvManager.decodeSubscriptions().map { it.second.url } == listOf(base + "mci", base + "mtn") }
        waitUntil { runBlocking { store.getInt("sub_domains_links_selected") } == 1 }

        // The third connection segment is stored as connection_mode 3. Reset returns it to 2, the
        // middle segment, which is why only the middle segment ends up checked.
        main.segments(main.binding.connectionSegmented)[2].performClick()
        waitUntil { runBlocking { store.getInt("connection_mode") } == 3 }
        // The second fragment segment turns fragment_enabled off. The default of true in the wait
        // makes an unset key count as still on.
        main.segments(main.binding.fragmentSegmented)[1].performClick()
        waitUntil { !settings.decodeBool("fragment_enabled", true) }
        main.binding.resetButton.performClick()
        waitUntil { runBlocking { store.getInt("connection_mode") } == 2 && settings.decodeBool("fragment_enabled", false) }
        assertEquals(listOf(false, true, false), main.segments(main.binding.connectionSegmented).map { it.isChecked })

        // The info icon shows the stored isp_info text in the message bar.
        main.binding.ispInfoIcon.performClick()
        waitUntil { main.binding.messageText.text.toString() == "Pick the network of your SIM card: each one has its own subscription." }
    }

    @Test
    fun addConfigSheetImportsClipboardLinkAndRejectsOtherText() {
        val main = start()
        waitUntil { main.countries().isNotEmpty() }
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        // Puts the text on the clipboard, opens the add sheet from the advanced button and taps
        // its clipboard import. The looper is idled after each tap so the sheet and the work it
        // posts can run.
        fun importClipboard(text: String) {
            clipboard.setPrimaryClip(ClipData.newPlainText("link", text))
            main.binding.advanced.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.importFromClipBoard)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val sub = "http://127.0.0.1:${panel.port()}/sub/"
        // In this test, spinner position 0 makes a new subscription under the typed name. Position
        // 1 hands the link to the first existing subscription, MCI, with the name left empty.
        fun addFromDialog(spinnerPosition: Int, name: String) {
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // single() also checks that the dialog holds exactly one spinner and one text field.
            all(dialog.window!!.decorView, Spinner::class.java).single().setSelection(spinnerPosition)
            all(dialog.window!!.decorView, TextInputEditText::class.java).single().setText(name)
            shadowOf(Looper.getMainLooper()).idle()
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Server remarks of every subscription carrying the given remarks, matched through the
        // subscription id.
        fun servers(remarks: String) = MmkvManager.decodeSubscriptions().filter { it.second.remarks == remarks }.flatMap { (id, _) ->
            MmkvManager.decodeServerList().mapNotNull { MmkvManager.decodeServerConfig(it) }.filter { it.subscriptionId == id }.map { it.remarks }
        }
        importClipboard(sub + "bob/mtn")
        addFromDialog(0, "Bob MTN")
        waitUntil { servers("Bob MTN") == listOf("DE-Berlin", "NL-Rotterdam") }
        // The new subscription becomes a third ISP segment.
        waitUntil { main.segments(main.binding.ispSegmented).map { it.text.toString() } == listOf("MCI", "MTN", "Bob MTN") }
        // an existing subscription takes the link and its servers are replaced
        importClipboard(sub + "alice/mtn")
        addFromDialog(1, "")
        waitUntil { servers("MCI") == listOf("DE-Berlin", "NL-Rotterdam") }
        assertEquals(sub + "alice/mtn", MmkvManager.decodeSubscriptions().first { it.second.remarks == "MCI" }.second.url)
        // a link that does not download
        importClipboard(sub + "nobody/none")
        addFromDialog(0, "None")
        waitUntil { main.binding.messageText.text.toString() == app.getString(R.string.can_not_download_sub_content) }

        // Text that is not a link is rejected without a dialog, so the message is checked at once,
        // with no wait.
        importClipboard("no link here")
        assertEquals(app.getString(R.string.not_sub_link), main.binding.messageText.text.toString())
        assertEquals(View.VISIBLE, main.binding.messageLayout.visibility)
    }

    @Test
    fun supportChargeAndDownloadButtonsOpenTheirLinks() {
        // Seeding a pushed app version code of 2 is what lets the download button appear below.
        runBlocking { store.putInt("app_version_code_pushed", 2) }
        val main = start()
        val p = main.binding.profileSection
        // Waits for both support buttons and the stored charge link, so every button has its
        // target before the menu is opened.
        waitUntil { p.downloadButton.visibility == View.VISIBLE && p.supportButton2.visibility == View.VISIBLE }
        waitUntil { runBlocking { store.getString("user_button_link") } != null }
        main.binding.toolbarMain.menuIcon.performClick()
        val base = "http://127.0.0.1:${panel.port()}/"
        for ((button, link) in listOf(p.supportButton1 to "support/telegram", p.supportButton2 to "support/email",
            p.chargeAccountButton to "charge", p.downloadButton to "download/app.apk")) {
            // Each click must start a VIEW intent on that button's panel URL; one started intent
            // is taken per click.
            button.performClick()
            val intent = nextStarted()
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(base + link, intent.dataString)
        }
    }
}
