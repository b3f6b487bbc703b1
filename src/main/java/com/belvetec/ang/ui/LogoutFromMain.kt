/*
 * Logs the user out of the main screen. It stops the service through Utils.stopVService if the
 * view model reports it running, cancels the notification, removes subscriptions and stops the
 * chronometer. It then opens LoginActivity and finishes this activity.
 */
package com.belvetec.ang.ui

import android.content.Intent
import com.belvetec.ang.service.V2RayServiceManager
import com.belvetec.ang.util.Utils

internal suspend fun logoutFromMain(activity: HiddifyMainActivity) {
    // A null isRunning value counts as not running, so the stop call is skipped.
    if (activity.vnetPlusMainViewModel.isRunning.value == true) {
        Utils.stopVService(activity)
    }
    V2RayServiceManager.cancelNotification()
    activity.remove_subs()
    activity.chronometerPersist?.stopChronometer()

    Intent(activity, LoginActivity::class.java)
        .apply {
            // NEW_TASK with CLEAR_TASK starts login in a fresh task with no earlier activities, so
            // Back cannot return to the main screen.
            this.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            )
        }.let {
            activity.startActivity(it)
        }
    activity.finish()
}
