/*
 * Lets a plain Kotlin function be registered wherever an androidx Observer is expected.
 */
package com.example.module_hzd_host

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData Observer; equality follows the wrapped function.
internal class HeightMeasureObserverAdapter<T>(private val function: Function1<T, Unit>) : FunctionAdapter, Observer<T> {
    /**
     * Forwards each emitted value straight to the wrapped function.
     */
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Separately created wrappers around one function compare equal, as does any other Observer
     * that also implements FunctionAdapter and has the same delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    /**
     * Hashes on the wrapped function, matching equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
    override fun getFunctionDelegate(): Function<*> = function
}
