/*
 * Turns a stored server into the engine's JSON config string. getV2rayConfig loads the server and
 * lets outbound parse its link by scheme, with vnext, proxy and stream building the pieces. It
 * then adds direct, block and optional fragment outbounds, the two local inbounds, and a routing
 * rule built from the direct-domain preference. The boolean switches come from the settings store,
 * while the domain list comes from the default SharedPreferences.
 */
package com.belvetec.ang.util

import android.content.Context
import android.preference.PreferenceManager
import android.util.Base64
import com.belvetec.ang.ui.SettingsStorageProvider
import java.net.URI
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * The engine's JSON config for a server: its share link (vless, vmess, trojan, ss) as the proxy
 * outbound, local socks and http inbounds, the stored direct domains, fragment, sniffing and
 * allowInsecure settings.
 */
object V2rayConfigUtil {
    const val SOCKS_PORT = 10808
    const val HTTP_PORT = 10809

    /** Null when the server is unknown or its link cannot be read. */
    fun getV2rayConfig(context: Context, guid: String): String? {
        val server = MmkvManager.decodeServerConfig(guid) ?: return null
        val settings = SettingsStorageProvider()
        // Any exception while parsing the link becomes null. That covers bad base64, a missing
        // vmess field, a malformed URI or an unknown scheme.
        val proxy = runCatching { outbound(server.link, settings.decodeBool("allow_insecure")) }.getOrNull() ?: return null
        // Sniffing is attached only to the socks inbound.
        val sniffing = JSONObject().put("enabled", settings.decodeBool("sniffing_enabled"))
            .put("destOverride", JSONArray(listOf("http", "tls")))
        // The proxy outbound is first in the array, so traffic that matches no rule goes through
        // it.
        val outbounds = JSONArray().put(proxy).put(JSONObject().put("tag", "direct").put("protocol", "freedom"))
            .put(JSONObject().put("tag", "block").put("protocol", "blackhole"))
        if (settings.decodeBool("fragment_enabled")) {
            val fragment = JSONObject().put("packets", settings.decodeString("fragment_packets"))
                .put("length", settings.decodeString("fragment_length")).put("interval", settings.decodeString("fragment_interval"))
            outbounds.put(JSONObject().put("tag", "fragment").put("protocol", "freedom").put("settings", JSONObject().put("fragment", fragment)))
            // JSONArray.put keeps a reference to proxy, so adding sockopt here still changes the
            // outbound already in the array. The proxy then dials through the fragment outbound.
            proxy.getJSONObject("streamSettings").put("sockopt", JSONObject().put("dialerProxy", "fragment"))
        }
        // checkBypassDomainVersion stores the panel's list with ",\n" between entries.
        val direct = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_v2ray_routing_direct", "").orEmpty()
            .split(',', '\n').map(String::trim).filter(String::isNotEmpty)
        // When no direct domains are stored, the routing section gets an empty rules array.
        val rules = JSONArray()
        if (direct.isNotEmpty()) {
            rules.put(JSONObject().put("type", "field").put("outboundTag", "direct").put("domain", JSONArray(direct)))
        }
        return JSONObject()
            .put("remarks", server.remarks)
            .put("log", JSONObject().put("loglevel", "warning"))
            .put("inbounds", JSONArray()
                .put(inbound("socks", SOCKS_PORT, JSONObject().put("auth", "noauth").put("udp", true)).put("sniffing", sniffing))
                .put(inbound("http", HTTP_PORT, JSONObject())))
            .put("outbounds", outbounds)
            .put("routing", JSONObject().put("domainStrategy", "IPIfNonMatch").put("rules", rules))
            .toString()
    }

    private fun inbound(protocol: String, port: Int, settings: JSONObject) = JSONObject().put("tag", protocol)
        .put("listen", "127.0.0.1").put("port", port).put("protocol", protocol).put("settings", settings)

    private fun outbound(link: String, insecure: Boolean): JSONObject {
        val protocol = link.substringBefore("://")
        if (protocol == "vmess") {
            // The vmess body is base64 JSON. The fields add, port and id are required and throw
            // when missing. aid defaults to 0, scy to auto, net to tcp, and an empty tls becomes
            // none.
            val v = JSONObject(String(Base64.decode(link.substringAfter("://"), Base64.DEFAULT)))
            val user = JSONObject().put("id", v.getString("id")).put("alterId", v.optInt("aid")).put("security", v.optString("scy", "auto"))
            val query = mapOf("type" to v.optString("net", "tcp"), "security" to v.optString("tls").ifEmpty { "none" },
                "sni" to v.optString("sni"), "path" to v.optString("path"), "host" to v.optString("host"))
            return proxy(protocol, vnext(v.getString("add"), v.getInt("port"), user), stream(query, v.getString("add"), insecure))
        }
        // The part after '#' is dropped before parsing, so the remarks never reach the URI.
        var uri = URI(link.substringBefore('#'))
        var user = uri.userInfo.orEmpty()
        // An ss link with no userinfo carries its whole authority in base64. It is decoded and
        // parsed again, and user is then read from the decoded URI.
        if (protocol == "ss" && uri.rawUserInfo == null) {
            // The older form: ss://base64(method:password@host:port)
            uri = URI("ss://" + String(Base64.decode(uri.rawAuthority, Base64.URL_SAFE)))
            user = uri.userInfo
        }
        // Pairs without '=' are dropped, and keys and values are URL-decoded. For a repeated key,
        // associate keeps the last pair, so "type=ws&path=%2Fx" gives type ws and path /x.
        val query = uri.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        // Both the trojan and ss branches add their credentials to this one server object.
        val server = JSONObject().put("address", uri.host).put("port", uri.port)
        val settings = when (protocol) {
            "vless" -> vnext(uri.host, uri.port, JSONObject().put("id", user).put("encryption", query["encryption"] ?: "none").put("flow", query["flow"]))
            "trojan" -> JSONObject().put("servers", JSONArray().put(server.put("password", user)))
            "ss" -> {
                // The userinfo is either plain method:password or base64 of it. The split is at
                // the first ':', so "aes-256-gcm:p:w" gives method aes-256-gcm and password "p:w".
                val methodPassword = if (':' in user) user else String(Base64.decode(user, Base64.URL_SAFE))
                JSONObject().put("servers", JSONArray().put(server.put("method", methodPassword.substringBefore(':'))
                    .put("password", methodPassword.substringAfter(':'))))
            }
            else -> throw IllegalArgumentException("unknown share link: $protocol")
        }
        // In the map sum the later entries win, so a security value in the query replaces this
        // default. A trojan link without one gets tls.
        val defaultSecurity = if (protocol == "trojan") "tls" else "none"
        return proxy(protocol, settings, stream(mapOf("security" to defaultSecurity) + query, uri.host, insecure))
    }

    private fun vnext(address: String, port: Int, user: JSONObject) =
        JSONObject().put("vnext", JSONArray().put(JSONObject().put("address", address).put("port", port).put("users", JSONArray().put(user))))

    private fun proxy(protocol: String, settings: JSONObject, stream: JSONObject) = JSONObject().put("tag", "proxy")
        .put("protocol", if (protocol == "ss") "shadowsocks" else protocol).put("settings", settings).put("streamSettings", stream)

    /**
     * Missing type and security values default to tcp and none. TLS, ws and grpc settings are
     * added only for their matching values.
     */
    private fun stream(query: Map<String, String>, host: String, insecure: Boolean) = JSONObject().apply {
        val network = query["type"] ?: "tcp"
        val security = query["security"] ?: "none"
        put("network", network)
        put("security", security)
        if (security == "tls") {
            // A missing or empty sni falls back to the server host. A missing fp leaves the key
            // out, since put with null removes it.
            put("tlsSettings", JSONObject().put("serverName", query["sni"]?.ifEmpty { null } ?: host)
                .put("allowInsecure", insecure).put("fingerprint", query["fp"]))
        }
        if (network == "ws") put("wsSettings", JSONObject().put("path", query["path"]).put("headers", JSONObject().put("Host", query["host"])))
        if (network == "grpc") put("grpcSettings", JSONObject().put("serviceName", query["serviceName"]))
    }
}
