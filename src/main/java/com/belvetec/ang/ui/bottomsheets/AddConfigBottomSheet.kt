/*
 * Builds the sheet and wires two buttons, and each dismisses the sheet first. One passes the text
 * of the clipboard's first item, or null when there is no clip, to ImportClipboardCoroutine. The
 * other asks for camera permission and, only when it is granted, starts ScannerActivity through
 * the host's scanQRCodeForConfig launcher, which gets the scanned text.
 */
package com.belvetec.ang.ui.bottomsheets

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belvetec.ang.databinding.BottomsheetAddConfigBinding
import com.belvetec.ang.extension.click
import com.belvetec.ang.ui.HiddifyMainActivity
import com.belvetec.ang.ui.ImportClipboardCoroutine
import com.belvetec.ang.ui.ScannerActivity
import com.tbruyelle.rxpermissions.RxPermissions

/**
 * The add-config sheet of the main screen: a subscription link from the clipboard or a QR code.
 */
class AddConfigBottomSheet : BaseExpandedBottomSheet() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws unless the sheet is hosted by HiddifyMainActivity, whose launcher and
        // context the buttons use after dismissal.
        val activity = requireActivity() as HiddifyMainActivity
        return BottomsheetAddConfigBinding.inflate(inflater, container, false).apply {
            importFromClipBoard.click {
                val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip
                // The clip is read before dismissing, and the import runs on the activity, so it
                // does not depend on the sheet staying open.
                dismiss()
                ImportClipboardCoroutine(clip?.getItemAt(0)?.text?.toString(), activity).execute()
            }
            scanQrCode.click {
                // If permission is denied, nothing further happens and no message is shown.
                dismiss()
                // The scanner needs the camera, asked for as the login screen does.
                RxPermissions(activity).request(Manifest.permission.CAMERA).subscribe { granted ->
                    if (granted) activity.scanQRCodeForConfig.launch(Intent(activity, ScannerActivity::class.java))
                }
            }
        }.root
    }
}
