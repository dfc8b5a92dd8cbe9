/*
 * Converts dp and sp values to pixels through GBUiUtils using the kit's app context, and applies a
 * GBUIFont's typeface, color, size and optional letter spacing to a TextPaint, CheckBox or
 * RadioButton.
 */
package com.obvizo.gbuikit.utils

import android.text.TextPaint
import android.util.TypedValue
import android.widget.CheckBox
import android.widget.RadioButton
import com.obvizo.gbuikit.GBUIKit
import com.obvizo.gbuikit.styles.GBUIFont

/**
 * Extension functions
 */
fun Int.getDpToPx(): Int {
    return GBUiUtils.convertDpToPixel(this, GBUIKit.appContext)
}

fun Float.getDpToPx(): Int {
    return GBUiUtils.convertDpToPixel(this, GBUIKit.appContext)
}

fun Float.getSpToPx(): Int {
    return GBUiUtils.convertSpToPx(GBUIKit.appContext, this)
}

fun TextPaint.setFont(font: GBUIFont) {
    typeface = font.typeface
    color = font.color.toInt()
    // A TextPaint takes raw pixels, so the sp size is converted here; the widget variants below
    // pass sp and let the view scale it.
    textSize = font.size.getSpToPx().toFloat()
    // -1000 means no letter spacing is set
    if (font.letterSpacingEm != -1000f) {
        letterSpacing = font.letterSpacingEm.toFloat()
    }
}

fun CheckBox.setFont(font: GBUIFont) {
    typeface = font.typeface
    setTextColor(font.color.toInt())
    setTextSize(TypedValue.COMPLEX_UNIT_SP, font.size.toFloat())
    // The same sentinel as in the TextPaint variant leaves the widget's existing letter spacing
    // untouched.
    if (font.letterSpacingEm != -1000f) {
        letterSpacing = font.letterSpacingEm.toFloat()
    }
}

fun RadioButton.setFont(font: GBUIFont) {
    typeface = font.typeface
    setTextColor(font.color.toInt())
    // The TextView textSize setter takes sp units, matching the explicit COMPLEX_UNIT_SP used in
    // the CheckBox variant.
    textSize = font.size.toFloat()
    if (font.letterSpacingEm != -1000f) {
        letterSpacing = font.letterSpacingEm.toFloat()
    }
}
