/*
 * Names the kinds of feedback that ImmersiveFeedbackManager can perform.
 */
package com.obvizo.v2.core.common.feedback.data

object FeedbackConstants {
    enum class FeedbackName {
        FIELDWARNING
    }
}
