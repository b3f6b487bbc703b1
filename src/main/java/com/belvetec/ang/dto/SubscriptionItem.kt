/*
 * A subscription's display name and URL; addedTime defaults to its creation time in milliseconds.
 */
package com.belvetec.ang.dto

data class SubscriptionItem(var remarks: String = "", var url: String = "", var addedTime: Long = System.currentTimeMillis())
