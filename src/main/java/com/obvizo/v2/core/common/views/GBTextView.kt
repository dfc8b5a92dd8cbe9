package com.obvizo.v2.core.common.views

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.obvizo.gbuikit.styles.GBUIFont

/**
 * The app's text view: a font from the settings, and a text direction.
 */
open class GBTextView(context: Context) : TextView(context) {

    fun setGBSettingsFont(font: GBUIFont) {
        typeface = font.typeface
        setTextColor(font.color)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, font.size)
        if (font.letterSpacingEm != -1000f) {
            letterSpacing = font.letterSpacingEm
        }
    }

    fun setIsRtl(isRtl: Boolean) {
        layoutDirection = if (isRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        textDirection = if (isRtl) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
    }
}
