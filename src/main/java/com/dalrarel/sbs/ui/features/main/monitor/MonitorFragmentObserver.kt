/*
 * Wraps a lambda as a LiveData Observer that passes each changed value to it. Through
 * FunctionAdapter it exposes that lambda as its delegate, so equals and hashCode compare wrapped
 * functions. A new wrapper around the same lambda therefore equals one already registered, while
 * any object that is not both an Observer and a FunctionAdapter is never equal.
 */
package com.dalrarel.sbs.ui.features.main.monitor

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class MonitorFragmentObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(p1: Any?) {
        function(p1)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
