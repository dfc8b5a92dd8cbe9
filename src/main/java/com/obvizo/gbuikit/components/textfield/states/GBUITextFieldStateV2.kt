/*
 * Defines the four states a text field moves between, each reading its per-state look from the
 * field's style. apply pushes each look value through the style's update methods, using the
 * state's value where it is set and the field's value otherwise. The controller calls apply on
 * every state change.
 */
package com.obvizo.gbuikit.components.textfield.states

import com.obvizo.gbuikit.components.textfield.GBUITextFieldV2
import com.obvizo.gbuikit.styles.GBUIFieldStyle
import com.obvizo.gbuikit.styles.GBUIFont

/**
 * A state of a text field. Entering it applies its look, each value falling back to the field's.
 */
sealed class GBUITextFieldStateV2(protected val view: GBUITextFieldV2) {

    protected abstract val stateStyle: GBUIFieldStyle.StateStyle

    /**
     * Read through getters on each use, so changes to the field's style show the next time a state
     * is applied.
     */
    private val fieldStyle get() = view.style.fieldStyle

    /**
     * Also read by transitions to size the title; null when neither the state nor the field sets
     * one.
     */
    val titleFont: GBUIFont? get() = stateStyle.titleFont ?: fieldStyle.titleFont

    fun apply() {
        val state = stateStyle
        with(view.style) {
            updateFont(state.font ?: fieldStyle.font)
            updateTitleFont(titleFont)
            updateHelperFont(state.helperFont ?: fieldStyle.helperFont)
            updateLeftIcon(state.leftIcon ?: fieldStyle.iconLeft)
            updateRightIcon(state.rightIcon ?: fieldStyle.iconRight)
            updateBackgroundStyle(state.background ?: fieldStyle.background)
            updateBorderStyle(state.border ?: fieldStyle.border)
            updateShadow(state.shadow ?: fieldStyle.shadow, appliedShape ?: fieldStyle.fieldShape)
        }
    }

    class Inactive(view: GBUITextFieldV2) : GBUITextFieldStateV2(view) {
        override val stateStyle get() = view.style.fieldStyle.inactiveState
    }

    class Focus(view: GBUITextFieldV2) : GBUITextFieldStateV2(view) {
        override val stateStyle get() = view.style.fieldStyle.focusStyle
    }

    class Complete(view: GBUITextFieldV2) : GBUITextFieldStateV2(view) {
        override val stateStyle get() = view.style.fieldStyle.completeStyle
    }

    class Disabled(view: GBUITextFieldV2) : GBUITextFieldStateV2(view) {
        override val stateStyle get() = view.style.fieldStyle.disableStyle
    }
}
