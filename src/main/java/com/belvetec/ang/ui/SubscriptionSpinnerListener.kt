/*
 * Handles spinner selection for the subscription choice. It shows the custom name field only at
 * position 0 and writes the chosen ID into a shared reference cell that the caller reads later.
 */
package com.belvetec.ang.ui

import android.view.View
import android.widget.AdapterView
import com.google.android.material.textfield.TextInputEditText
import kotlin.jvm.internal.Ref

class SubscriptionSpinnerListener(
    private val customName: TextInputEditText,
    private val selectedSubId: Ref.ObjectRef<String>,
    private val listId: List<String>,
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // The name field appears only for position 0, the new subscription.
        customName.visibility = if (position == 0) View.VISIBLE else View.GONE

        // listId must have an entry for every spinner position, or this throws. For example,
        // position 2 stores listId[2].
        selectedSubId.element = listId[position]
    }

    /**
     * With nothing selected, the field visibility and the stored ID stay as they were.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
