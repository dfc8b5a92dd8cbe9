package com.obvizo.gbuikit.styles

import android.graphics.Color
import android.graphics.Typeface

/**
 * A text font: size in sp; letterSpacingEm -1000f means unset.
 */
data class GBUIFont(
    var typeface: Typeface? = Typeface.DEFAULT,
    var color: Int = Color.BLACK,
    var size: Float = 16f,
    var letterSpacingEm: Float = -1000f
) {
    constructor(other: GBUIFont) : this(other.typeface, other.color, other.size, other.letterSpacingEm)
}
