/*
 * Contract for fetching a URL as a Utils.Response, with a default 10000 timeout.
 */
package com.rallanex.ang.downloader

import com.belvetec.ang.util.Utils

interface HTTPDownloader {
    fun download(
        urlStr: String,
        timeout: Int = 10000
    ): Utils.Response
}
