/*
 * Looks up a transition by the runtime classes of the two states passed to get; adding another
 * transition with the same pair replaces the earlier one.
 */
package com.obvizo.gbuikit.states

import com.obvizo.gbuikit.components.textfield.transitions.GBUITextFieldTransitionV2
import kotlin.reflect.KClass

/**
 * The transitions of a field, by their (from, to) states.
 */
class GBUIStateTransitionMap {
    private val transitions = HashMap<Pair<KClass<*>, KClass<*>>, GBUITextFieldTransitionV2>()

    fun add(transition: GBUITextFieldTransitionV2) {
        transitions[transition.from to transition.to] = transition
    }

    operator fun get(from: Any, to: Any): GBUITextFieldTransitionV2? = transitions[from::class to to::class]
}
