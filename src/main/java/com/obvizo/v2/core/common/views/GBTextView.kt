package com.obvizo.v2.core.common.views

import android.content.Context
import android.view.View
import com.obvizo.gbuikit.components.textfield.views.GBUITextView
import com.obvizo.gbuikit.styles.GBUIFont

/**
 * The app's text view: a font from the settings, and a text direction.
 */
open class GBTextView(context: Context) : GBUITextView(context) {

    fun setGBSettingsFont(font: GBUIFont) = setFont(font)

    fun setIsRtl(isRtl: Boolean) {
        layoutDirection = if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        textDirection = if (isRtl) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
    }
}
