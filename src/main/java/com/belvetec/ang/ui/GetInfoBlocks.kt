/*
 * Wraps each show and hide helper in a suspend lambda, so GetInfoSuccessCoroutine can pass it
 * straight to withContext(Dispatchers.Main). The show variants carry the info resource for their
 * text setters, and the hide variants need only the activity. Nothing runs until withContext
 * invokes the returned block.
 */
package com.belvetec.ang.ui

import com.belvetec.ang.data.model.InfoResult
import com.belvetec.ang.data.model.Resource
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread blocks GetInfoSuccessCoroutine runs for the support buttons and the news.
 */
internal fun showSupportA(activity: HiddifyMainActivity, resource: Resource<InfoResult>): suspend CoroutineScope.() -> Unit =
    { SupportButton1TextSetter(activity, resource).run() }

internal fun hideSupportA(activity: HiddifyMainActivity): suspend CoroutineScope.() -> Unit = { SupportButton1Hider(activity).run() }

internal fun showSupportB(activity: HiddifyMainActivity, resource: Resource<InfoResult>): suspend CoroutineScope.() -> Unit =
    { SupportButton2TextSetter(activity, resource).run() }

internal fun hideSupportB(activity: HiddifyMainActivity): suspend CoroutineScope.() -> Unit = { SupportButton2Hider(activity).run() }

internal fun showNews(activity: HiddifyMainActivity, resource: Resource<InfoResult>): suspend CoroutineScope.() -> Unit =
    { NewsTextSetter(activity, resource).run() }

internal fun hideNews(activity: HiddifyMainActivity): suspend CoroutineScope.() -> Unit = { NewsLayoutHider(activity).run() }
