/*
 * Adapts a Kotlin function to a LiveData Observer. Equality and hash code go through the wrapped
 * function, so two adapters around the same function count as one observer.
 */
package com.obvizo.v2.core.common.navbar.views

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class GBStatusBarBackgroundObserver<T>(private val function: (T) -> Unit): Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: T) = function.invoke(value)
}
