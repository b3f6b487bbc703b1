/*
 * Puts a full-screen barcode view on screen, finishes with RESULT_OK and the decoded text on the
 * first code read, and pauses or resumes the camera preview along with the activity.
 */
package com.belvetec.ang.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * Reads one QR code from the camera and returns its text as the result extra SCAN_RESULT.
 */
class ScannerActivity : AppCompatActivity() {
    private lateinit var barcodeView: DecoratedBarcodeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        barcodeView = DecoratedBarcodeView(this)
        setContentView(barcodeView)
        // The callback fires for one code only, and finishing right away returns exactly one
        // result.
        barcodeView.decodeSingle { result ->
            setResult(RESULT_OK, Intent().putExtra(SCAN_RESULT, result.text))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        barcodeView.resume()
    }

    override fun onPause() {
        super.onPause()
        barcodeView.pause()
    }

    companion object {
        /**
         * Any caller that starts LoginByKey must also put the scanned key under this name.
         */
        const val SCAN_RESULT = "SCAN_RESULT"
    }
}
