package com.belvetec.ang

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.belvetec.ang.data.database.DataStoreRepositoryImpl
import com.belvetec.ang.data.database.dataStore
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.nio.file.Files
import java.nio.file.Paths
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import panel.PanelServer

/**
 * Runs the app's own Application and activities under Robolectric against the panel stand-in, with a clean store
 * whose api_links and my_ip_api_links point at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: AngApplication get() = ApplicationProvider.getApplicationContext()
    val store by lazy { DataStoreRepositoryImpl(app) }

    /** A folder whose files the app starts with, as a device keeps its data between launches (none: a clean store). */
    open val keptFiles: File? = null

    @Before
    fun pointAtPanel() = runBlocking {
        val kept = keptFiles?.takeIf { it.isDirectory }?.copyRecursively(app.filesDir, overwrite = true) == true
        // A device always has an ANDROID_ID; the host has none until one is set.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The DataStore is a process-wide singleton; an edit the last test left for its (now reset) main looper holds its
        // write lock for good, so each test gets a new one (in its own filesDir).
        Class.forName("com.belvetec.ang.data.database.DataStoreKt").getDeclaredField("dataStore\$delegate")
            .apply { isAccessible = true }.get(null).let { d ->
                d.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(d, null)
            }
        if (!kept) app.dataStore.edit { it.clear() }
        store.putString("api_links", panel.baseUrl())
        store.putString("my_ip_api_links", panel.myIpUrl())
    }

    /** Runs the main looper and waits for background work until the condition holds. */
    fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("condition not met in $timeoutMs ms")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Writes to the store off the main thread while the main looper runs, as the app's own edits from it need. */
    fun write(edit: suspend () -> Unit) {
        val job = CoroutineScope(Dispatchers.IO).launch { edit() }
        waitUntil { job.isCompleted }
    }

    /** A server that passes each request on to the panel, except that [failing] answers 500; [seen] gets each path. */
    fun panelFailing(failing: String, seen: MutableList<String>): HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                seen += exchange.requestURI.path
                val body = if (exchange.requestURI.path.endsWith(failing)) ByteArray(0) else
                    (URL("http://127.0.0.1:${panel.port()}${exchange.requestURI}").openConnection() as HttpURLConnection).run {
                        requestMethod = exchange.requestMethod
                        if (requestMethod == "POST") {
                            doOutput = true
                            outputStream.use { exchange.requestBody.transferTo(it) }
                        }
                        inputStream.use { it.readBytes() }
                    }
                exchange.sendResponseHeaders(if (body.isEmpty()) 500 else 200, if (body.isEmpty()) -1 else body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }

    /** Waits for the next activity the app starts. */
    fun nextStarted(): Intent {
        var next: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Waits for the next activity the app starts, checks its class, and starts it. */
    fun <T : Activity> follow(type: Class<T>): T {
        val next = nextStarted()
        check(next.component!!.className == type.name) { "started ${next.component!!.className}, not ${type.name}" }
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** The visible texts under a view, in layout order: TextViews and the texts of Compose screens. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewRootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeTexts(node: SemanticsNode): List<String> =
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text).filter { it.isNotBlank() } +
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { composeTexts(it) }

    companion object {
        val panel: PanelServer by lazy {
            PanelServer.start(Integer.getInteger("panel.port", 0), Paths.get("stubs/panel/accounts.json"), Files.createTempFile("panel-reports", ".txt"))
        }
    }
}
