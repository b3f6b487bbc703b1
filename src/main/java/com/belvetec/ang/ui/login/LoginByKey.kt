/*
 * Contract for a host exposing android_id, toast messages by resource id, and camera-permission
 * requests.
 */
package com.belvetec.ang.ui.login

interface LoginByKey {
    var android_id: String

    fun showToast(messageId: Int)

    fun requestCameraPermission()
}
