/*
 * Passes straight through to the activity's showIntroduce, adding no logic of its own.
 */
package com.belvetec.ang.ui

/**
 * Shows the introduction page.
 */
class ShowIntroduceAction(
    private val activity: HiddifyMainActivity
) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.showIntroduce()
    }
}
