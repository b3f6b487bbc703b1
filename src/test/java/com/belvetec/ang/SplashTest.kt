/*
 * Checks where SplashActivity routes: to LoginActivity when nothing is stored, and to
 * HiddifyMainActivity once startDestination is home. Each splash is a new activity, so the second
 * one reads the value written between them.
 */
package com.belvetec.ang

import com.belvetec.ang.ui.HiddifyMainActivity
import com.belvetec.ang.ui.LoginActivity
import com.belvetec.ang.ui.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.Robolectric

class SplashTest : AppTest() {
    @Test
    fun opensLoginWithoutStoredLoginAndMainWithHome() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        follow(LoginActivity::class.java)

        runBlocking { store.putString("startDestination", "home") }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        follow(HiddifyMainActivity::class.java)
    }
}
