/*
 * Turns a feedback name into a haptic constant and plays it on the given view.
 */
package com.obvizo.v2.core.common.feedback

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import com.obvizo.v2.core.common.feedback.data.FeedbackConstants

/**
 * Gives feedback the user feels: haptic feedback on the view.
 */
object ImmersiveFeedbackManager {

    fun performFeedback(name: FeedbackConstants.FeedbackName, view: View) {
        val haptic = when (name) {
            // REJECT exists only from API 30 (R); older devices get LONG_PRESS instead.
            FeedbackConstants.FeedbackName.FIELDWARNING ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) HapticFeedbackConstants.REJECT else HapticFeedbackConstants.LONG_PRESS
        }
        view.performHapticFeedback(haptic)
    }
}
