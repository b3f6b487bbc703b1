/*
 * Feeds data and notification messages straight into MyFirebaseMessagingService.onMessageReceived.
 * It then checks what lands in the key store, the broadcasts and the notification manager, and
 * also tests MixedDownloader on its own. Each push builds and creates a new service, so the store
 * is what carries state from one push to the next. A pushed version is stored at once under a
 * _pushed key, and the matching _cached value reaches the same number once its data has been
 * fetched from the local panel.
 */
package com.rallanex.ang

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.belvetec.ang.AppTest
import com.google.firebase.messaging.RemoteMessage
import com.rallanex.ang.downloader.MixedDownloader
import java.net.ConnectException
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PushTest : AppTest() {
    /**
     * The builder needs a recipient address; the pairs become the message's data map.
     */
    private fun push(vararg data: Pair<String, String>) = push(RemoteMessage.Builder("x@fcm.googleapis.com").setData(data.toMap()).build())

    private fun push(message: RemoteMessage) =
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(message)

    private fun int(key: String) = runBlocking { store.getInt(key) }
    private fun string(key: String) = runBlocking { store.getString(key) }

    @Test
    fun versionsSettingsInfoAndApiUrlAreStored() {
        // Each ver_ key is stored as name_version_pushed, except ver_app, which becomes
        // app_version_code_pushed. Settings info version 6 also fetches the info texts checked
        // below.
        push("ver_bypass_app" to "2", "ver_bypass_domain" to "3", "ver_app" to "4", "ver_sub_list" to "5", "ver_settings_info" to "6",
            "api_url" to "http://127.0.0.1:${panel.port()}/api/")
        // api_domain_version counts api_url changes: the first URL makes it 1, and a different URL
        // in the next push makes it 2.
        waitUntil { int("settings_info_version_cached") == 6 && int("api_domain_version") == 1 }
        assertEquals(listOf(2, 3, 4, 5, 6), listOf("bypass_app_version", "bypass_domain_version", "app_version_code", "sub_list_version", "settings_info_version").map { int(it + "_pushed") })
        assertEquals(string("isp_info"), "Pick the network of your SIM card: each one has its own subscription.")
        assertEquals(string("fragment_info"), "Fragment splits the TLS hello into small packets to get past filtering.")
        assertEquals(string("connection_info"), "VPN mode routes every app; proxy mode only opens a local proxy.")
        assertEquals("http://127.0.0.1:${panel.port()}/api/", string("api_domain"))
        push("api_url" to "http://localhost:${panel.port()}/api/")
        waitUntil { int("api_domain_version") == 2 }
    }

    @Test
    fun domainsAndSubVersionsBroadcastNewDomains() {
        // The shadow's broadcast list is read later and cleared, so it must track intents sent
        // after this line.
        val sent = shadowOf(app).broadcastIntents
        push("ver_domains" to "3")
        waitUntil { int("domains_version_cached") == 3 }
        // The domains fetched for ver_domains 3 are stored comma-joined and broadcast with restart
        // false.
        assertEquals("127.0.0.1,localhost", string("domains"))
        val domains = sent.single { it.action == "new_domains" }
        assertEquals("127.0.0.1,localhost" to false, domains.getStringExtra("domains") to domains.getBooleanExtra("restart", true))

        // With the domains deleted, a ver_sub push first sends the UI update action. It then
        // fetches the domains again and broadcasts them with restart true.
        runBlocking { store.deleteKey("domains") }
        sent.clear()
        push("ver_sub" to "7")
        waitUntil { sent.size == 2 }
        assertEquals(7, int("subscription_version_pushed"))
        assertEquals(listOf("com.rallanex.plus.UPDATE_UI_ACTION", "new_domains"), sent.map { it.action })
        assertEquals("127.0.0.1,localhost" to true, sent[1].getStringExtra("domains") to sent[1].getBooleanExtra("restart", false))
    }

    @Test
    fun quickPingReportsEachDomainThreeTimes() {
        runBlocking { store.putString("userid", "1001") }
        val before = panel.reports().size
        push("quick_ping" to "1")
        // Three domains, each reported three times, give nine reports, counted from the panel's
        // report total before the push.
        waitUntil(30000) { panel.reports().size - before == 9 }
        val infos = panel.reports().drop(before).map { com.google.gson.JsonParser.parseString(it).asJsonObject }
        assertTrue(infos.all { it["userid"].asString == "1001" && it["info"].asString.endsWith(",qp") })
        // A host that does not resolve is reported with no ping address.
        val (unresolved, resolved) = infos.partition { it["domain"].asString == "nohost.invalid" }
        assertEquals(3, unresolved.size)
        assertTrue(unresolved.all { it["info"].asString.startsWith(",-1ms,,false,-1ms,") })
        // Split on commas, field 2 is the ping address, field 3 whether the host answered, and
        // field 4 the time with an ms suffix.
        val (reachable, unreachable) = resolved.map { it["info"].asString.split(",") }.partition { it[3] == "true" }
        assertEquals(3, reachable.size)
        assertTrue(reachable.all { it[2] == "127.0.0.1" && it[4].removeSuffix("ms").toLong() >= 0 })
        assertEquals(3, unreachable.size)
        assertTrue(unreachable.all { it[2] == "" && it[3] == "false" && it[4] == "-1ms" })
    }

    @Test
    fun notificationPostsOnlyWithPermission() {
        // A message built from gcm.n keys carries a notification part, unlike the data-only pushes
        // above.
        val message = RemoteMessage(Bundle().apply {
            putString("from", "x@fcm.googleapis.com")
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "News")
            putString("gcm.n.body", "Servers upgraded")
        })
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        push(message)
        // Without POST_NOTIFICATIONS granted, nothing is posted.
        assertEquals(0, shadowOf(manager).size())

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        push(message)
        // The second push posts under id 4211, on a channel that must exist in the manager.
        val posted = shadowOf(manager).getNotification(4211)
        assertEquals("Servers upgraded", shadowOf(posted).contentText)
        assertNotNull(manager.getNotificationChannel(posted.channelId))
    }

    @Test
    fun mixedDownloaderReturnsBodyOrRethrows() {
        // The returned body is base64 here, so it is decoded before the server remark is looked
        // for. An unreachable port must surface the ConnectException rather than an empty result.
        val body = MixedDownloader().download("http://127.0.0.1:${panel.port()}/sub/alice/mci").body
        assertTrue("#DE-Frankfurt" in String(Base64.getDecoder().decode(body)))
        assertThrows(ConnectException::class.java) { MixedDownloader().download("http://127.0.0.1:1/sub/alice/mci") }
    }
}
