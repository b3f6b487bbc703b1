// Stand-in for com.creageek.segmentedbutton.SegmentedButton (library not on Maven Central): a horizontal RadioGroup of segments.
package com.creageek.segmentedbutton

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

class SegmentedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs) {
    private var initialIndex = -1
    private var checked: (SegmentedButton.(RadioButton) -> Unit)? = null
    private var unchecked: (SegmentedButton.(RadioButton) -> Unit)? = null
    private var rechecked: (SegmentedButton.(RadioButton) -> Unit)? = null
    private var current: RadioButton? = null
    // True while the initial index is applied: that check restores state and calls no callback.
    private var silent = false

    init {
        orientation = HORIZONTAL
        setOnCheckedChangeListener { _, id ->
            val now = if (id == View.NO_ID) null else findViewById<RadioButton>(id)
            val before = current
            current = now
            if (!silent && before !== now) {
                before?.let { unchecked?.invoke(this, it) }
                now?.let { checked?.invoke(this, it) }
            }
        }
    }

    operator fun invoke(block: SegmentedButton.() -> Unit) = block()

    fun initWithItems(block: SegmentedButton.() -> List<String>) {
        for (item in block()) {
            val segment = object : RadioButton(context) {
                override fun performClick(): Boolean {
                    val wasChecked = isChecked
                    return super.performClick().also { if (wasChecked) rechecked?.invoke(this@SegmentedButton, this) }
                }
            }
            segment.id = View.generateViewId()
            segment.text = item
            segment.gravity = Gravity.CENTER
            addView(segment, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        applyInitialIndex()
    }

    /** Checks the segment at [index] (none for -1 or out of range) once segments exist, without calling onSegmentChecked. */
    fun setInitialCheckedIndex(index: Int) {
        initialIndex = index
        applyInitialIndex()
    }

    fun onSegmentChecked(block: SegmentedButton.(RadioButton) -> Unit) { checked = block }

    fun onSegmentUnchecked(block: SegmentedButton.(RadioButton) -> Unit) { unchecked = block }

    fun onSegmentRechecked(block: SegmentedButton.(RadioButton) -> Unit) { rechecked = block }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        if (child === current) current = null
    }

    private fun applyInitialIndex() {
        val segments = (0 until childCount).map { getChildAt(it) }.filterIsInstance<RadioButton>()
        if (segments.isEmpty()) return
        silent = true
        segments.getOrNull(initialIndex)?.let { check(it.id) } ?: clearCheck()
        silent = false
    }
}
