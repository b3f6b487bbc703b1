/*
 * Handles a failed subscription download by showing a three-second error message and re-enabling
 * the update button.
 */
package com.belvetec.ang.ui

import com.belvetec.ang.R

internal class SubContentFailedCoroutine(
    private val activity: HiddifyMainActivity
) {
    fun execute() {
        activity.showMessage(message = activity.getString(R.string.can_not_download_sub_content), errorCode = 1, delayTimeMS = 3000L)
        activity.binding.updateButton.setEnabled(true)
    }
}
