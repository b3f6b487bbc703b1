/*
 * Implements HTTPDownloader with a blocking HttpURLConnection request. One timeout bounds both the
 * connect and each read, a status of 400 or more raises IOException, and the body is returned as
 * text with its code.
 */
package com.rallanex.ang.downloader

import com.belvetec.ang.util.Utils
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches the URL over plain HTTP(S); a status of 400 or more is a failure.
 */
class OldDownloader : HTTPDownloader {
    override fun download(urlStr: String, timeout: Int): Utils.Response {
        val connection = URL(urlStr).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = timeout
            connection.readTimeout = timeout
            // Reading responseCode sends the request and waits for the status line.
            val code = connection.responseCode
            if (code >= 400) throw IOException("HTTP $code for $urlStr")
            return Utils.Response(code, connection.inputStream.bufferedReader().use { it.readText() })
        } finally {
            // The connection is released on success and on failure alike.
            connection.disconnect()
        }
    }
}
