/*
 * Wraps a one-argument function as a lifecycle Observer and hands each changed value to that
 * function. Equality and hash code both come from the wrapped function, so two adapters around the
 * same function compare equal.
 */
package com.belvetec.ang.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            // Another object is equal only if it is both an Observer and a FunctionAdapter whose
            // delegate equals this function. Any other object is unequal.
            this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
        } else {
            false
        }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?): Unit {
        function.invoke(value)
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
