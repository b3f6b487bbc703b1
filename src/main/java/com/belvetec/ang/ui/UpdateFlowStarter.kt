/*
 * Acts as a callback that takes app update info and starts the immediate update flow on the
 * activity, but only when an update is available and the immediate type is allowed. In every other
 * case it does nothing.
 */
package com.belvetec.ang.ui

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

internal class UpdateFlowStarter(
    private val appUpdateManager: AppUpdateManager,
    private val activity: HiddifyMainActivity,
) : (AppUpdateInfo) -> Unit {
    override fun invoke(info: AppUpdateInfo) {
        if (info.updateAvailability() ==
            UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            // Request code 0 identifies this flow when the activity receives its result.
            appUpdateManager.startUpdateFlowForResult(
                info, AppUpdateType.IMMEDIATE, activity, 0
            )
        }
    }
}
