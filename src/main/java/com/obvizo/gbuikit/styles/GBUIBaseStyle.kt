package com.obvizo.gbuikit.styles

import android.view.View
import com.obvizo.gbuikit.states.GBUIStateTransitionMap

/**
 * The look of a view [V], set up by initStyle then initLayout.
 */
abstract class GBUIBaseStyle<V : View>(protected val view: V) {
    abstract fun initStyle()

    abstract fun initLayout()

    open fun getTransitions(): GBUIStateTransitionMap = GBUIStateTransitionMap()
}
