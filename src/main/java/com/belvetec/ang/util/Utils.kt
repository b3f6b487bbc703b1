package com.belvetec.ang.util

import android.content.Context
import android.os.Build
import com.belvetec.ang.service.V2RayServiceManager

object Utils {
    /** The status code and body text of a download. */
    class Response(val code: Int, val body: String)

    /** The device's Android version and model, joined by the separator. */
    fun getOsInfo(separator: String = " "): String = "Android ${Build.VERSION.RELEASE}$separator${Build.MANUFACTURER} ${Build.MODEL}"

    /** Stops the running engine; its shutdown stops the service that runs it, VPN or proxy-only. */
    @Suppress("UNUSED_PARAMETER")
    fun stopVService(context: Context) = V2RayServiceManager.stopV2rayPoint()
}
