/*
 * Animates a title-in field's drawn title when the state controller moves between a registered
 * pair of states, with one class per (from, to) pair. run reads the title's current offset and
 * computes the target offset. Over 200 ms it then moves the offset and interpolates the title size
 * between the two states' title fonts, redrawing on each frame.
 */
package com.obvizo.gbuikit.components.textfield.transitions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.obvizo.gbuikit.components.textfield.GBUITextFieldV2
import com.obvizo.gbuikit.components.textfield.states.GBUITextFieldStateV2
import com.obvizo.gbuikit.components.textfield.states.GBUITextFieldStateV2.Complete
import com.obvizo.gbuikit.components.textfield.states.GBUITextFieldStateV2.Focus
import com.obvizo.gbuikit.components.textfield.states.GBUITextFieldStateV2.Inactive
import com.obvizo.gbuikit.components.textfield.styles.GBUITextFieldV2TitleInStyle
import kotlin.reflect.KClass

/**
 * Moves a title-in field's drawn title between its resting place (Inactive) and its raised place,
 * changing its size from one state's title font to the other's.
 */
sealed class GBUITextFieldTransitionV2(
    protected val view: GBUITextFieldV2,
    val from: KClass<out GBUITextFieldStateV2>,
    val to: KClass<out GBUITextFieldStateV2>
) {

    fun run(fromState: GBUITextFieldStateV2, toState: GBUITextFieldStateV2) {
        // Only title-in styles are animated; for any other style run returns at once.
        val style = view.style as? GBUITextFieldV2TitleInStyle ?: return
        val startY = style.titleInTranslationY
        val endY = if (to == Inactive::class) 0f else {
            // Called for its effect: it recomputes titleInTranslationY for the raised place, which
            // is read as the end value, and the first frame then sets the offset back to startY.
            style.onFieldDimensionUpdate(style.fieldStyle.fieldDimension, style.displayedLineCount)
            style.titleInTranslationY
        }
        val font = toState.titleFont
        // A missing title font counts as size 0.
        val startSize = fromState.titleFont?.size ?: 0f
        val endSize = font?.size ?: 0f
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            addUpdateListener {
                val f = it.animatedFraction
                // Linear mix by fraction: going from 0 to -20, a fraction of 0.5 gives -10; sizes
                // of 16 to 12 give 14 at the same point.
                style.titleInTranslationY = startY + (endY - startY) * f
                // Skipped while the edit text has no width yet, for example before layout; the
                // offset still moves.
                if (font != null && view.viewEditText.width > 0) style.updateTitleIn(font, startSize + (endSize - startSize) * f)
                view.invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.viewEditText.isCursorVisible = true
                }
            })
            start()
        }
    }

    class InactiveToFocus(view: GBUITextFieldV2) : GBUITextFieldTransitionV2(view, Inactive::class, Focus::class)
    class InactiveToComplete(view: GBUITextFieldV2) : GBUITextFieldTransitionV2(view, Inactive::class, Complete::class)
    class FocusToInactive(view: GBUITextFieldV2) : GBUITextFieldTransitionV2(view, Focus::class, Inactive::class)
    class CompleteToInactive(view: GBUITextFieldV2) : GBUITextFieldTransitionV2(view, Complete::class, Inactive::class)
    class FocusToComplete(view: GBUITextFieldV2) : GBUITextFieldTransitionV2(view, Focus::class, Complete::class)
    class CompleteToFocus(view: GBUITextFieldV2) : GBUITextFieldTransitionV2(view, Complete::class, Focus::class)
}
