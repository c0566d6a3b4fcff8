package com.dalrarel.common.domain.utils

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
data class Event<T>(private val content: T) {

    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            // Reading this property marks the event handled, so a second read, even by another
            // observer, yields null.
            hasBeenHandled = true
            content
        }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
