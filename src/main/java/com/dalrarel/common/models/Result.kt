/*
 * Holds either a value (Success) or a Throwable (Failure). The peek methods return the matching
 * payload, or null for the other case, instead of throwing.
 */
package com.dalrarel.common.models

sealed class Result<out T> {
    fun isFailure() = this is Failure<*>

    fun isSuccess() = this is Success<*>

    fun peekSuccessOrNull(): T? = when (this) {
        is Success -> this.data
        is Failure -> null
    }

    fun peekFailureOrNull(): Throwable? = when (this) {
        is Success -> null
        is Failure -> this.throwable
    }

    data class Success<T>(val data: T) : Result<T>()

    data class Failure<T>(val throwable: Throwable) : Result<T>()
}
