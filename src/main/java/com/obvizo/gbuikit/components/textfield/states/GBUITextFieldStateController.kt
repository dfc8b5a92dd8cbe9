package com.obvizo.gbuikit.components.textfield.states

import com.obvizo.gbuikit.states.GBUIStateTransitionMap

/**
 * Moves a field between its [states], running the transition registered for each move.
 */
class GBUITextFieldStateController(val states: List<GBUITextFieldStateV2>, private val transitions: GBUIStateTransitionMap) {

    var currentState: GBUITextFieldStateV2? = null
        private set

    fun setState(state: GBUITextFieldStateV2) {
        val previous = currentState
        currentState = state
        state.apply()
        if (previous != null) transitions[previous, state]?.run(previous, state)
    }
}
