/*
 * Keeps at most one bottom sheet on screen by dismissing the previous one before showing the next
 * under a shared tag.
 */
package com.belvetec.ang.ui.bottomsheets

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class BottomSheetPresenter {
    private var currentDialog: DialogFragment? = null

    fun show(manager: FragmentManager, dialog: DialogFragment) {
        // After state is saved, a fragment transaction would throw, so the request is dropped
        // silently.
        if (manager.isStateSaved || manager.isDestroyed) {
            return
        }

        dismiss(manager)
        currentDialog = dialog
        dialog.show(manager, BOTTOM_SHEET_FRAGMENT_TAG)
    }

    fun dismiss(manager: FragmentManager? = null) {
        currentDialog?.dismiss()
        currentDialog = null

        if (manager == null || manager.isStateSaved || manager.isDestroyed) {
            return
        }

        (manager.findFragmentByTag(BOTTOM_SHEET_FRAGMENT_TAG) as DialogFragment?)?.dismiss()
    }

    companion object {
        private const val BOTTOM_SHEET_FRAGMENT_TAG = "bottom_sheet_fragment"
    }
}
