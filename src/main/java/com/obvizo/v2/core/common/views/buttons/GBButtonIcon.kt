/*
 * A clickable horizontal LinearLayout holding one TextView, with 12 dp of padding on each side.
 */
package com.obvizo.v2.core.common.views.buttons

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.obvizo.v2.core.common.utils.ui.UiUtils

/**
 * A clickable row holding the button's text.
 */
open class GBButtonIcon(context: Context) : LinearLayout(context) {

    /**
     * Public so that stylers such as GBButtonGlobalStyleHelper can colour its text.
     */
    val textView = TextView(context)

    init {
        // A LinearLayout is not clickable by default.
        isClickable = true
        val padding = UiUtils.convertDpToPixel(12f, context)
        setPadding(padding, padding, padding, padding)
        addView(textView)
    }
}
