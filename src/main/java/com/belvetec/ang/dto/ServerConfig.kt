package com.belvetec.ang.dto

/**
 * One server of a subscription; link is its share link line (vless://...#remark).
 */
data class ServerConfig(var subscriptionId: String = "", var remarks: String = "", var link: String = "")
