/*
 * Downloads a URL by trying a queue of HTTPDownloader implementations in order and returning the
 * first result that does not throw; the queue currently holds only OldDownloader.
 */
package com.rallanex.ang.downloader

import android.util.Log

import com.belvetec.ang.util.Utils

class MixedDownloader : HTTPDownloader {
    override fun download(urlStr: String, timeout: Int): Utils.Response {
        var ex: Exception? = null
        val downloaders = mutableListOf(
            OldDownloader()
        )
        // Try each downloader in turn; if all fail, rethrow the last failure
        while(downloaders.isNotEmpty()) {
            val downloader = downloaders.removeAt(0)

            try {
                Log.d("com.rallanex.plus", "Downloading using ${downloader::class.java.name}")
                return downloader.download(urlStr, timeout)
            } catch (e: Exception) {
                ex = e
            }
        }
        // This is reached only after every downloader has thrown, so ex is non-null and the last
        // exception propagates to the caller.
        throw ex!!
    }
}
