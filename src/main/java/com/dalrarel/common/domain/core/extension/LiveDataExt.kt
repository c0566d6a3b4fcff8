/*
 * Adds one-shot observation to LiveData: each helper wraps the caller's observer in its own
 * observer, which passes on the first non-null value and then unregisters itself, either attached
 * forever or tied to a lifecycle owner.
 */
package com.dalrarel.common.domain.core.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            // Null values are skipped without removing the wrapper, so it keeps waiting for the
            // first non-null value.
            if (value != null) {
                observer.onChanged(value)
                removeObserver(this)
            }
        }
    })
}

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            if (value != null) {
                observer.onChanged(value)
                removeObserver(this)
            }
        }
    })
}
