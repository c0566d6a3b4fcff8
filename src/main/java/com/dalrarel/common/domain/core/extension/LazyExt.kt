package com.dalrarel.common.domain.core.extension

/**
 * A lazy with no synchronization, for values only read from one thread (the main thread).
 */
fun <T> lazyUnsychronized(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
