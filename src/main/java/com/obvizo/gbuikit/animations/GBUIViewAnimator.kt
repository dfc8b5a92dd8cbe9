/*
 * Builds a horizontal bounce for one view. The builder methods only store the start and end X
 * translations and a duration, and build() turns them into one ObjectAnimator on TRANSLATION_X
 * with a BounceInterpolator inside animatorSet, which the caller then starts.
 */
package com.obvizo.gbuikit.animations

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.BounceInterpolator

/**
 * Builds a view's animation: GBUIViewAnimator.init(view).bounce(from, to).duration(ms).build().
 */
class GBUIViewAnimator private constructor(private val view: View) {
    /**
     * Public so the caller can start or cancel the animation once build() has filled it.
     */
    val animatorSet = AnimatorSet()
    private var startTranslationX = 0f
    private var endTranslationX = 0f
    private var duration = 300L

    /** A bounce along X, from [startTranslationX] to [endTranslationX]. */
    fun bounce(startTranslationX: Float, endTranslationX: Float) = apply {
        this.startTranslationX = startTranslationX
        this.endTranslationX = endTranslationX
    }

    fun duration(ms: Long) = apply { duration = ms }

    fun build() = apply {
        animatorSet.play(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, startTranslationX, endTranslationX).apply {
            interpolator = BounceInterpolator()
        })
        animatorSet.duration = duration
    }

    companion object {
        fun init(view: View) = GBUIViewAnimator(view)
    }
}
