/*
 * Wraps an operation's outcome as Success with data or Error with an AppError; each callback
 * returns the same instance, so onResult, onSuccess and onError chain.
 */
package com.dalrarel.common.domain.utils

sealed class Resource<T> {
    suspend fun onResult(executable: suspend () -> Unit): Resource<T> {
        // Runs whichever the outcome is.
        this.apply { executable() }
        return this
    }

    suspend fun onSuccess(executable: suspend (T) -> Unit): Resource<T> {
        if (this is Success) executable(data)
        return this
    }

    suspend fun onError(executable: suspend (Error<T>) -> Unit): Resource<T> {
        if (this is Error) executable(this)
        return this
    }

    class Success<T>(val data: T) : Resource<T>()

    class Error<T>(
        val appError: AppError,
        val data: Any? = null
    ) : Resource<T>()
}
