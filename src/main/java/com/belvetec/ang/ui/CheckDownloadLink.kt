/*
 * Shows the download button and the update icon when the repository returns a download link, and
 * makes that button open the link in an external viewer. Error and Loading results leave both
 * views untouched, so the button stays in whatever state the layout gave it.
 */
package com.belvetec.ang.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.belvetec.ang.data.model.CommonPayload
import com.belvetec.ang.data.model.Resource
import com.belvetec.ang.data.model.ValueResult
import com.belvetec.ang.extension.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HiddifyMainActivity.checkDownloadLink() {
    when (val t = homeRepository.getDownloadLink(CommonPayload(""))) {
        is Resource.Error -> {
        }
        is Resource.Loading -> {
        }
        is Resource.Success -> {
            // View changes must run on the main thread, because this suspend function may be
            // running on another dispatcher when the response arrives.
            withContext(Dispatchers.Main) {
                this@checkDownloadLink.binding.profileSection.downloadButton.visibility =
                    View.VISIBLE
                this@checkDownloadLink.binding.toolbarMain.updateIcon.visibility = View.VISIBLE
                this@checkDownloadLink.binding.profileSection.downloadButton.click {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(t.data.value)
                        )
                    )
                }
            }
        }
    }

}
