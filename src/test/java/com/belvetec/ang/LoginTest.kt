/*
 * Takes LoginActivity through its API info fetch and then the username and password login against
 * the local panel. First, a server whose info fetch fails shows that the stored info version stays
 * at 1. Next, links rewritten with localhost are replaced by the panel's info. Those values land
 * both in the key store and in the SETTING MMKV instance. The form is then tried with an empty, a
 * wrong and a right password, and finally submitted with the keyboard's Done action. Every wait
 * idles the main looper, so that work posted to it can run.
 */
package com.belvetec.ang

import android.os.Looper
import androidx.compose.ui.test.hasImeAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.input.ImeAction
import com.belvetec.ang.ui.HiddifyMainActivity
import com.belvetec.ang.ui.LoginActivity
import com.tencent.mmkv.MMKV
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LoginTest : AppTest() {
    @get:Rule val compose = createEmptyComposeRule()

    private fun stored(key: String) = runBlocking { store.getString(key) }
    /**
     * The two fields are told apart by IME action: Next marks the username field and Done the
     * password field.
     */
    private fun field(ime: ImeAction) = compose.onNode(hasSetTextAction() and hasImeAction(ime))
    /**
     * Scrolls the scrollable container until a node with the text is shown, then looks that text
     * up, so a button below the fold can be clicked.
     */
    private fun button(text: String) = compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)).let { compose.onNodeWithText(text) }
    /**
     * Polls for up to 15 seconds, idling the main looper before each check so that posted
     * coroutine work can advance.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(15000) { shadowOf(Looper.getMainLooper()).idle(); condition() }
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    /**
     * Reading the next started activity also removes it from the shadow's queue, so each started
     * activity is seen once.
     */
    private fun started() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun apiInfoAtOpenThenLogsInWithButtonOrDone() {
        // While the panel's info fetch fails, its newer info version is not stored.
        val paths = CopyOnWriteArrayList<String>()
        // The activity is pointed at this server through api_links, so its getAPIInfo request
        // shows up in paths.
        val broken = panelFailing("getAPIInfo", paths)
        runBlocking { store.putString("api_links", "http://127.0.0.1:${broken.address.port}/api/") }
        val failing = Robolectric.buildActivity(LoginActivity::class.java).setup()
        waitFor { "/api/getAPIInfo" in paths }
        // Gives the failed answer a further second to be handled. Only then is the version checked
        // to be still 1, not the panel's 2.
        val failed = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > failed }
        broken.stop(0)
        assertEquals(1, runBlocking { store.getInt("api_info_version") })
        // Tears the failing activity down so it cannot write into the next run's state.
        failing.pause().stop().destroy()

        // Links in another form than the panel's own, so the API info visibly replaces them.
        runBlocking {
            // Same endpoints, but written with localhost. Reading back exactly panel.baseUrl()
            // later shows the fetched info overwrote them.
            store.putString("api_links", panel.baseUrl().replace("127.0.0.1", "localhost"))
            store.putString("my_ip_api_links", panel.myIpUrl().replace("127.0.0.1", "localhost"))
        }
        val first = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val settings = MMKV.mmkvWithID("SETTING", 2)
        // The version is stored once the info is.
        waitFor { runBlocking { store.getInt("api_info_version") } == 2 }
        val host = "http://127.0.0.1:${panel.port()}/"
        assertEquals(panel.baseUrl(), stored("api_links"))
        assertEquals(panel.myIpUrl(), stored("my_ip_api_links"))
        assertEquals("$host,http://localhost:${panel.port()}/", stored("sub_domains_links"))
        assertEquals("Server 1,Server 2", stored("sub_domains_links_captions"))
        assertEquals(host, stored("default_domain"))
        assertEquals("Pick the network of your SIM card: each one has its own subscription.", stored("isp_info"))
        assertEquals("VPN mode routes every app; proxy mode only opens a local proxy.", stored("connection_info"))
        assertEquals("Charge account" to "${host}charge", stored("user_button_caption") to stored("user_button_link"))
        // The info's fragment, sniffing and insecure flags go into the SETTING MMKV instance
        // rather than the key store.
        assertEquals(listOf(true, "tlshello", "100-200", "10-20", true, false), listOf(settings.decodeBool("fragment_enabled"),
            settings.decodeString("fragment_packets"), settings.decodeString("fragment_length"),
            settings.decodeString("fragment_interval"), settings.decodeBool("sniffing_enabled"), settings.decodeBool("allow_insecure")))

        // An empty password sends nothing.
        field(ImeAction.Next).performTextInput("alice")
        // With the password empty, os_info must still be unset a second after the click. The test
        // takes that as the sign that no login was sent.
        button("ورود").performClick()
        val end = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > end }
        assertEquals(null, stored("os_info"))

        field(ImeAction.Done).performTextInput("wrong")
        button("ورود").performClick()
        // After the error, the test waits for the button text to be shown again before checking
        // that no activity was started.
        waitFor { shows("Wrong user name or password") }
        waitFor { shows("ورود") }
        assertEquals(null, started())

        // The wrong password is cleared first, because performTextInput adds to the field's
        // existing text.
        field(ImeAction.Done).performTextClearance()
        field(ImeAction.Done).performTextInput("alice-pass")
        button("ورود").performClick()
        waitFor { started() == HiddifyMainActivity::class.java.name }
        // These values come from the panel's answer for alice, whose user id is 1001.
        assertEquals(listOf("1001", "alice", "alice-pass", "home"), listOf("userid", "username", "password", "startDestination").map(::stored))
        assertEquals("MCI|${host}sub/alice/mci,MTN|${host}sub/alice/mtn", stored("sublink"))
        first.pause().stop().destroy()

        // Once more, submitted with the keyboard's Done.
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        field(ImeAction.Next).performTextInput("alice")
        field(ImeAction.Done).performTextInput("alice-pass")
        // performImeAction on the password field must submit the form just as the button does.
        field(ImeAction.Done).performImeAction()
        waitFor { started() == HiddifyMainActivity::class.java.name }
    }
}
