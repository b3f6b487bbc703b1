// Stand-in for the proxy engine core (libv2ray, not rebuilt here): keeps the config and the tunnel, reports start and stop, times a TCP connect as an outbound's delay.
package libv2ray

import android.os.ParcelFileDescriptor
import java.net.InetSocketAddress
import java.net.Socket
import org.json.JSONObject

/** The app's side of the engine: told when the engine has started and when it has stopped. */
interface V2RayCallback {
    fun startup(): Long
    fun shutdown(): Long
}

class V2RayPoint internal constructor(private val callback: V2RayCallback) {
    /** The JSON config runLoop runs. */
    var configureFileContent: String = ""

    /** The VPN tunnel, held only; null for proxy-only. */
    var tunnel: ParcelFileDescriptor? = null

    var isRunning = false
        private set

    /** Throws JSONException when the config is no JSON object. */
    fun runLoop() {
        if (isRunning) return
        JSONObject(configureFileContent)
        isRunning = true
        callback.startup()
    }

    fun stopLoop() {
        if (!isRunning) return
        isRunning = false
        tunnel = null
        callback.shutdown()
    }
}

object Libv2ray {
    @JvmStatic
    fun newV2RayPoint(callback: V2RayCallback) = V2RayPoint(callback)

    /** Milliseconds of a TCP connect to the first outbound's address and port, -1 when it fails. */
    @JvmStatic
    fun measureOutboundDelay(config: String): Long = try {
        val settings = JSONObject(config).getJSONArray("outbounds").getJSONObject(0).getJSONObject("settings")
        val server = (settings.optJSONArray("vnext") ?: settings.getJSONArray("servers")).getJSONObject(0)
        val start = System.nanoTime()
        Socket().use { it.connect(InetSocketAddress(server.getString("address"), server.getInt("port")), 3000) }
        (System.nanoTime() - start) / 1_000_000
    } catch (e: Exception) {
        -1L
    }
}
