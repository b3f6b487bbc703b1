/*
 * Hosts the Compose login screen and acts as its LoginByKey callback object, supplying the device
 * id, toasts and camera-based key scanning. Scanning asks for camera permission through
 * RxPermissions, then opens ScannerActivity through an activity-result launcher. A returned
 * SCAN_RESULT string is passed on in an Intent that opens the LoginByKey activity.
 */
package com.belvetec.ang.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.tbruyelle.rxpermissions.RxPermissions
import com.belvetec.ang.R
import com.belvetec.ang.ui.components.StatusBarColor
import com.belvetec.ang.ui.login.LoginByKey
import com.belvetec.ang.ui.login.LoginScreen
import com.belvetec.ang.ui.theme.VnetTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects dependencies through the Hilt_LoginActivity base class.
 */
@AndroidEntryPoint(ComponentActivity::class)
class LoginActivity : Hilt_LoginActivity(), LoginByKey {
    // A scanned login key is sent by the key-login screen.
    private val scanQRCodeForConfig = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // If the scanner returns no data or no SCAN_RESULT extra, the safe-call chain stops at
        // null and nothing is started. The key is passed on under the same extra name.
        it.data?.getStringExtra(ScannerActivity.SCAN_RESULT)?.let { key -> startActivity(Intent(this, com.belvetec.ang.ui.LoginByKey::class.java).putExtra(ScannerActivity.SCAN_RESULT, key)) }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            VnetTheme {
                StatusBarColor()
                // Forces left-to-right layout regardless of the device locale.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // The activity passes itself, so the screen's calls reach the overrides
                        // below.
                        LoginScreen(this@LoginActivity)
                    }
                }
            }
        }
    }

    // The id always comes from the system settings; assignments are ignored.
    override var android_id: String
        /**
         * Lint flags reads of ANDROID_ID as a hardware id, so the warning is suppressed here.
         */
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        set(value) {}

    override fun requestCameraPermission() {
        // Each call makes a new request and subscription, and the result is true only when the
        // permission is granted.
        RxPermissions(this)
            .request(Manifest.permission.CAMERA)
            .subscribe {
                if (it)
                    // Runs only when the camera permission was granted; the scanner is started
                    // through the registered launcher.
                    scanQRCodeForConfig.launch(Intent(this, ScannerActivity::class.java))
                else
                    showToast(R.string.toast_permission_denied)
            }
    }

    override fun showToast(messageId: Int) {
        // messageId must be a string resource id, because getString throws for an unknown id.
        Toast.makeText(this, getString(messageId), Toast.LENGTH_SHORT).show()
    }
}
