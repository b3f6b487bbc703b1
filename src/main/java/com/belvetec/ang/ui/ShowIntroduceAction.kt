package com.belvetec.ang.ui

/**
 * 显示功能介绍页面
 */
class ShowIntroduceAction(
    private val activity: HiddifyMainActivity
) {
    /**
     * Delegates to the activity's showIntroduce(); the scope parameter only lets this run as a
     * suspend call.
     */
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.showIntroduce()
    }
}
