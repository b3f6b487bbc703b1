/*
 * Drives the scan-to-login path from LoginActivity's Compose camera button through ScannerActivity
 * to LoginByKey and the main screen. A denied camera permission must show a toast and start no
 * scanner. Once the permission is granted, the returned scan result logs in against the local
 * panel and stores the account. A key the panel does not know keeps LoginByKey on screen with an
 * error.
 */
package com.belvetec.ang

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.belvetec.ang.ui.HiddifyMainActivity
import com.belvetec.ang.ui.LoginActivity
import com.belvetec.ang.ui.LoginByKey
import com.belvetec.ang.ui.ScannerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginByKeyTest : AppTest() {
    /**
     * An empty rule is used because Robolectric launches the activities; the rule is only used to
     * find and click nodes.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Suppress("DEPRECATION") // the system delivers the permission answer through onRequestPermissionsResult
    @Test
    fun scannedKeyLogsInAfterCameraPermission() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val camera = compose.onNodeWithContentDescription("Scan QR Code For Login")
        camera.performClick()
        val asked = shadowOf(login).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // The test answers the recorded permission request itself, reusing its request code and
        // permission list.
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(login.getString(R.string.toast_permission_denied), ShadowToast.getTextOfLatestToast())
        // The only intent started so far is the permission request from the first click. The null
        // read next proves the denial started nothing else, in particular no scanner.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(login).nextStartedActivity.action)
        assertEquals(null, shadowOf(login).nextStartedActivity)

        // With the permission granted on the application, the next click skips the request and
        // starts the scanner directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        camera.performClick()
        val scan = shadowOf(login).nextStartedActivity
        assertEquals(ScannerActivity::class.java.name, scan.component!!.className)
        // Hands back the scanned text under SCAN_RESULT, as the scanner would. LoginByKey must be
        // started next, and the main activity after it.
        shadowOf(login).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "KEY-ALICE"))
        follow(LoginByKey::class.java)
        assertEquals(HiddifyMainActivity::class.java.name, nextStarted().component!!.className)
        val host = "http://127.0.0.1:${panel.port()}/"
        // sublink joins ISP|url pairs with commas. Here the pairs are MCI and MTN, each under
        // alice's path on the panel host.
        assertEquals(listOf("1001", "alice", "home", "MCI|${host}sub/alice/mci,MTN|${host}sub/alice/mtn"),
            listOf("userid", "username", "startDestination", "sublink").map { runBlocking { store.getString(it) } })

        // The unknown key is given to a LoginByKey launched directly. The test then waits for
        // Unknown key to appear among the texts of its view tree.
        val wrong = Intent(app, LoginByKey::class.java).putExtra("SCAN_RESULT", "KEY-NONE")
        val screen = Robolectric.buildActivity(LoginByKey::class.java, wrong).setup().get().window.decorView
        waitUntil { "Unknown key" in texts(screen) }
    }
}
