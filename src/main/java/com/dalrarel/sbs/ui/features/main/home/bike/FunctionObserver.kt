package com.dalrarel.sbs.ui.features.main.home.bike

import androidx.lifecycle.Observer

/**
 * Observes LiveData changes by forwarding them to a simple function.
 * Equality is based on the wrapped function.
 */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Two wrappers around the same function compare equal, so a fresh wrapper matches one
     * registered earlier.
     */
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    /**
     * Hashes the same function that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
