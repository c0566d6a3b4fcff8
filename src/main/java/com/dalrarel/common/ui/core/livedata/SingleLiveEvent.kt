package com.dalrarel.common.ui.core.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events: each value set reaches one observer once, and an observer that
 * starts observing later does not get the value that was already handled.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    /** The observers the callers passed in, each with the wrapper registered in its place. */
    private val wrappers = mutableMapOf<Observer<in T>, Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = Observer<T> { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
        wrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val registered: Observer<in T> = wrappers.remove(observer) ?: observer
        wrappers.values.remove(observer)
        super.removeObserver(registered)
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
