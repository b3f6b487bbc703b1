// Stand-in for com.devlomi.hidely.hidelyviews.HidelyLinearLayout (library not on Maven Central): a plain LinearLayout, as the app calls nothing else on it.
package com.devlomi.hidely.hidelyviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class HidelyLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
