package com.obvizo.gbuikit.styles

import android.graphics.Color
import com.obvizo.gbuikit.components.textfield.data.GBUITextFieldDimension
import com.obvizo.gbuikit.styles.v2.GBUIBackgroundV2
import com.obvizo.gbuikit.styles.v2.GBUIBorderStyleV2

/**
 * The look of a text field: its title inside ([isTitleIn]) or above it, and per-state looks whose
 * unset values fall back to the field's own (a background and a shadow that draw nothing, by default).
 */
class GBUIFieldStyle(
    var isTitleIn: Boolean = false,
    var fieldShape: GBUIShape = GBUIShape(),
    var fieldDimension: GBUITextFieldDimension = GBUITextFieldDimension(),
    var fieldAlignment: FieldAlignment = FieldAlignment.LEFT,
    var font: GBUIFont? = null,
    var titleFont: GBUIFont? = null,
    var helperFont: GBUIFont? = null,
    var iconLeft: GBUIIcon? = null,
    var iconRight: GBUIIcon? = null,
    var background: GBUIBackgroundV2? = GBUIBackgroundV2(Color.TRANSPARENT),
    var border: GBUIBorderStyleV2? = null,
    var shadow: GBUIShadow? = GBUIShadow(Color.TRANSPARENT, 0f, 0f, 0f),
    var errorColor: Int? = null,
    var hasCharCounter: Boolean = false,
    val inactiveState: StateStyle = StateStyle(),
    val focusStyle: StateStyle = StateStyle(),
    val completeStyle: StateStyle = StateStyle(),
    val disableStyle: StateStyle = StateStyle()
) {
    enum class FieldAlignment { LEFT, RIGHT }

    class StateStyle(
        var font: GBUIFont? = null,
        var titleFont: GBUIFont? = null,
        var helperFont: GBUIFont? = null,
        var leftIcon: GBUIIcon? = null,
        var rightIcon: GBUIIcon? = null,
        var background: GBUIBackgroundV2? = null,
        var border: GBUIBorderStyleV2? = null,
        var shadow: GBUIShadow? = null
    )

    init {
        applyDefaultFonts()
    }

    /** Gives the field's unset fonts their defaults. */
    fun applyDefaultFonts() {
        font = font ?: GBUIFont()
        titleFont = titleFont ?: GBUIFont(size = 14f)
        helperFont = helperFont ?: GBUIFont(size = 12f)
    }
}
