package com.dalrarel.sbs.ui.features.main

import androidx.lifecycle.Observer

/**
 * Adapts a function to a LiveData [Observer]; adapters of the same function are equal.
 */
internal class LiveDataObserverAdapter(
    val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)

    /**
     * Equality and hash both follow the wrapped function, keeping hash-based lookups consistent.
     */
    override fun equals(other: Any?) = other is LiveDataObserverAdapter && function == other.function

    override fun hashCode() = function.hashCode()
}
