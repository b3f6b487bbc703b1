/*
 * Applies a successful account-info response to the activity: it stores the fields in the data
 * store, fills the profile views, sets the expired state, and shows or hides the support and news
 * views on the main dispatcher. It then either requests fresh API info when the server's info
 * version is newer or seeds a default domain if none is stored. Last, it logs the user out when
 * the emergency field is set. infoVer is shared by reference, so its current element is read at
 * the time of the comparison.
 */
package com.belvetec.ang.ui

import android.util.Log
import com.belvetec.ang.R
import com.belvetec.ang.data.model.InfoResult
import com.belvetec.ang.data.model.Resource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetInfoSuccessCoroutine(
    private val resource: Resource<InfoResult>,
    private val activity: HiddifyMainActivity,
    private val username: String,
    private val infoVer: Ref.ObjectRef<Int>
) {
    suspend fun execute() {
        // The cast throws unless the caller passes a Resource.Success.
        val infoResult = (resource as Resource.Success).data

        // Only the exact, case-sensitive " GB" suffix is removed, so "12.5 GB" becomes "12.5". The
        // result must parse as a float in the check below, or toFloat throws.
        val traf = infoResult.fCredit.replace(" GB", "", false)
        activity.dataStoreRepository.putString("credit_value", traf)
        activity.dataStoreRepository.putString("remain_days_value", infoResult.remain_days)
        activity.dataStoreRepository.putString("userid", infoResult.user_id)
        activity.dataStoreRepository.putString("support_a_caption", infoResult.sup_a_cap.trim())
        activity.dataStoreRepository.putString("support_a_link", infoResult.sup_a_lnk.trim())
        activity.dataStoreRepository.putString("support_b_caption", infoResult.sup_b_cap.trim())
        activity.dataStoreRepository.putString("support_b_link", infoResult.sup_b_lnk.trim())
        activity.dataStoreRepository.putString("news_text", infoResult.news.trim())

        activity.binding.profileSection.remainTraffic.setText(traf)
        activity.binding.profileSection.remainDays.setText(infoResult.remain_days)
        activity.binding.profileSection.userId.setText(infoResult.user_id)
        activity.binding.profileSection.userName.setText(username)

        // Either limit expires the account: traf "0" with remain_days "30" expires it, while "3.2"
        // with "10" does not. A remain_days value that is not an integer makes toInt throw.
        if ((traf.toFloat() <= 0.0f) || (infoResult.remain_days.toInt() <= 0)) {
            activity.showMessage(message = activity.getString(R.string.no_credit), errorCode = 1, delayTimeMS = 60000L)
            activity.setExpiration(true)
        } else {
            activity.setExpiration(false)
        }

        // Both the caption and the link must be non-blank after trimming. Otherwise the block is
        // hidden, and the same rule holds for support B below.
        if ((infoResult.sup_a_cap.trim() != "") && (infoResult.sup_a_lnk.trim() != "")) {
            withContext(context = Dispatchers.Main, block = showSupportA(activity, resource))
        } else {
            withContext(context = Dispatchers.Main, block = hideSupportA(activity))
        }

        if ((infoResult.sup_b_cap.trim() != "") && (infoResult.sup_b_lnk.trim() != "")) {
            withContext(context = Dispatchers.Main, block = showSupportB(activity, resource))
        } else {
            withContext(context = Dispatchers.Main, block = hideSupportB(activity))
        }
        if (infoResult.news.trim() != "") {
            withContext(context = Dispatchers.Main, block = showNews(activity, resource))
        } else {
            withContext(context = Dispatchers.Main, block = hideNews(activity))
        }

        // The !! in the next check throws if infoVer holds null.
        Log.v("v2mgmTAG", "request to v2 - ${infoResult.v} > ${infoVer.element}")
        // A newer server-side info version triggers a refresh of the API info, which stores the
        // new version once the info itself is stored
        if (infoResult.v > infoVer.element!!) {
            activity.getAPIInfoNow(infoResult.v)
        } else {
            // The domain is written only when none is stored, so an existing value is never
            // overwritten.
            val domain_now = activity.dataStoreRepository.getString("default_domain")
            if (domain_now == null) {
                activity.dataStoreRepository.putString("default_domain", "https://panel.example/")
            }
        }

        // Any non-blank emergency field logs out, and this runs after every earlier store and view
        // update.
        if (infoResult.emerg_ext.trim() != "") {
            activity.logout()
        }
    }
}
