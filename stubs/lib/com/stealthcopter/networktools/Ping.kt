// Stand-in for com.stealthcopter.networktools.Ping (library not on Maven Central): resolves the host and times InetAddress.isReachable.
package com.stealthcopter.networktools

import java.net.InetAddress

class Ping private constructor(private val host: String) {
    private var timeOutMillis = 1000

    fun setTimeOutMillis(ms: Int): Ping = apply { timeOutMillis = ms }

    /** Throws UnknownHostException when the host does not resolve. */
    fun doPing(): PingResult {
        val address = InetAddress.getByName(host)
        val start = System.nanoTime()
        val reachable = address.isReachable(timeOutMillis)
        return PingResult(address, reachable, (System.nanoTime() - start) / 1_000_000f)
    }

    companion object {
        @JvmStatic
        fun onAddress(host: String) = Ping(host)
    }
}

/** [timeTaken] in milliseconds; [result] is whether the host answered within the timeout. */
class PingResult(val address: InetAddress, val result: Boolean, val timeTaken: Float)
