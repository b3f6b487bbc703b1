/*
 * Passes clipboard text to the activity's showAlarmIfnotSublink, and does nothing for null.
 */
package com.belvetec.ang.ui

internal class ImportClipboardCoroutine(
    private val clipboard: String?,
    private val activity: HiddifyMainActivity
) {
    fun execute() {
        if (clipboard != null) {
            activity.showAlarmIfnotSublink(clipboard)
        }
    }
}
