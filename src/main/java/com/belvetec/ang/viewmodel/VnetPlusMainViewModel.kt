/*
 * Publishes a LiveData flag telling observers whether any subscriptions or servers exist.
 */
package com.belvetec.ang.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

class VnetPlusMainViewModel(application: Application) : MainViewModel(application) {
    val subscriptionsAdded: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    fun subscriptionsAddedCheck() {
        // With an empty serverList, a subscriptions size of exactly one still gives false; two or
        // more gives true.
        subscriptionsAdded.value = subscriptions.size > 1 || serverList.isNotEmpty()
    }

    fun reloadSubscriptionsState() = subscriptionsAddedCheck()
}
