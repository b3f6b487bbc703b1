/*
 * Reads the scanned key from the starting intent and sends it to homeRepository.loginByKey inside
 * lifecycleScope, together with an "app::"-prefixed OS description and the device's Android ID.
 * The reply's message is shown in loginCaptionText. Only a Success whose result flag is true
 * stores the user id, name, subscription link and a "home" start destination in
 * dataStoreRepository, then replaces this screen with HiddifyMainActivity. An Error shows its
 * message and the screen stays open.
 */
package com.belvetec.ang.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.belvetec.ang.data.database.DataStoreRepository
import com.belvetec.ang.data.model.LoginByKeyPayload
import com.belvetec.ang.data.model.Resource
import com.belvetec.ang.databinding.ActivityLoginByKeyBinding
import com.belvetec.ang.repository.HomeRepository
import com.belvetec.ang.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Logs in with the key scanned on the login screen; on success the user is stored as a password login stores it.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class LoginByKey : Hilt_LoginByKey() {
    /**
     * Injected through the generated Hilt base class, so it is only usable after super.onCreate
     * has run.
     */
    @Inject
    lateinit var dataStoreRepository: DataStoreRepository

    @Inject
    lateinit var homeRepository: HomeRepository

    /**
     * The suppression covers reading ANDROID_ID below.
     */
    @SuppressLint("HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLoginByKeyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null when the starter passed no extra under SCAN_RESULT; it is sent on as it is.
        val key = intent.getStringExtra(ScannerActivity.SCAN_RESULT)
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // The request is cancelled if the activity is destroyed before it returns.
        lifecycleScope.launch {
            when (val result = homeRepository.loginByKey(LoginByKeyPayload(key, "app::" + Utils.getOsInfo(), androidId))) {
                is Resource.Success -> {
                    binding.loginCaptionText.text = result.data.message
                    // A Success can still be a refused login; the message is shown either way, but
                    // only true stores the user and moves on.
                    if (result.data.result) {
                        dataStoreRepository.putString("userid", result.data.user_id)
                        dataStoreRepository.putString("username", result.data.user_name)
                        dataStoreRepository.putString("startDestination", "home")
                        dataStoreRepository.putString("sublink", result.data.sub_link)
                        startActivity(Intent(this@LoginByKey, HiddifyMainActivity::class.java))
                        // Finishing removes the login screen, so Back from the main screen does
                        // not return here.
                        finish()
                    }
                }
                is Resource.Error -> binding.loginCaptionText.text = result.message
                // A loading state changes nothing on screen.
                Resource.Loading -> {}
            }
        }
    }
}
