/*
 * Reads the stored start destination from the injected data store on an IO coroutine and forwards
 * to the matching screen. The splash then finishes, so it does not stay behind the next screen.
 */
package com.belvetec.ang.ui

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.belvetec.ang.data.database.DataStoreRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(ComponentActivity::class)
class SplashActivity : Hilt_SplashActivity() {
    @Inject
    lateinit var dataStoreRepository: DataStoreRepository

    private var keep = true
    private lateinit var dest: Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the soft keyboard hidden while this window is shown.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // The store is read off the main thread. "home" opens HiddifyMainActivity, while "login",
        // any other value or a missing value opens LoginActivity.
        lifecycleScope.launch(Dispatchers.IO) {
            dest =
                if (dataStoreRepository.getString("startDestination") == "login") {
                    Intent(this@SplashActivity, LoginActivity::class.java)
                } else if (dataStoreRepository.getString("startDestination") == "home") {
                    Intent(this@SplashActivity, HiddifyMainActivity::class.java)
                } else {
                    Intent(this@SplashActivity, LoginActivity::class.java)
                }

            startActivity(dest)
            // Finishing right after the start removes the splash, so Back from the next screen
            // does not return here.
            finish()
            keep = false
        }
    }

    override fun onResume() {
        super.onResume()
        keep = true
    }
}
