/*
 * Models a UI state as in progress, success or error, and each state can carry data. fromResult
 * maps a Result into this type, the on-extensions chain by returning their receiver, and fold runs
 * exactly one callback.
 */
package com.dalrarel.common.models

sealed class UIResult<out T> {
    companion object {
        /**
         * The return type is UIResult<T?> because the peek methods return nullable values, and a
         * Success holding null still maps to Success.
         */
        fun <T> fromResult(result: Result<T>): UIResult<T?> = if (result.isSuccess()) {
            Success(result.peekSuccessOrNull())
        } else {
            Error(result.peekFailureOrNull())
        }
    }

    val isInProgress: Boolean get() = this is InProgress<T>

    val isSuccess: Boolean get() = this is Success<T>

    val isError: Boolean get() = this is Error<T>

    /**
     * Returns the data from any state, including the data an Error carries alongside its error.
     */
    @Deprecated("Start to use new extensions")
    val storedData: T? get() = when(this) {
        is InProgress -> data
        is Success -> data
        is Error -> data
    }

    data class InProgress<T>(val data: T? = null) : UIResult<T>()

    data class Success<T>(val data: T? = null) : UIResult<T>()

    data class Error<T>(val error: Throwable? = null, val data: T? = null) : UIResult<T>()

    /**
     * Only Error yields a throwable, and even that may be null because error defaults to null.
     */
    val throwableOrNull: Throwable?
        get() = when (this) {
            is InProgress -> null
            is Success -> null
            is Error -> this.error
        }
}

inline fun <T> UIResult<T>.onInProgress(action: (data: T?) -> Unit): UIResult<T> {
    if (this is UIResult.InProgress) action(data)
    return this
}

inline fun <T> UIResult<T>.onSuccess(action: (data: T?) -> Unit): UIResult<T> {
    if (this is UIResult.Success) action(data)
    return this
}

inline fun <T> UIResult<T>.onError(action: (error: Throwable?) -> Unit): UIResult<T> {
    if (this is UIResult.Error) action(error)
    return this
}

/**
 * Exactly one callback runs, and it returns Unit rather than the receiver, so it ends a chain.
 */
inline fun <T> UIResult<T>.fold(
    onLoading: (data: T?) -> Unit,
    onSuccess: (data: T?) -> Unit,
    onFailure: (data: Throwable?) -> Unit,
) {
    when (this) {
        is UIResult.InProgress -> onLoading(this.data)
        is UIResult.Success -> onSuccess(data)
        is UIResult.Error -> onFailure(error)
    }
}
