/*
 * Hilt application entry point; on process start it initializes MMKV so later key-value reads
 * work.
 */
package com.belvetec.ang

import android.app.Application
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class AngApplication : Hilt_AngApplication() {
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
    }
}
