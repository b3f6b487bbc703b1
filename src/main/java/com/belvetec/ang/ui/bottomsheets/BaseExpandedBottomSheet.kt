/*
 * Base for bottom sheets that open fully expanded instead of at their peek height. The dialog
 * built by the parent class gets a show listener that finds the sheet container and sets its
 * behavior to expanded.
 */
package com.belvetec.ang.ui.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallanex.plus.R

abstract class BaseExpandedBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            (dialog as BottomSheetDialog).setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as? Dialog ?: return@setOnShowListener
                // This lookup runs only once the dialog is shown and its layout exists. If the
                // container is not found, the sheet keeps its default state.
                val sheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                sheet?.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
