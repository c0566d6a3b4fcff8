/*
 * Re-runs a suspending block until it succeeds or maxAttempts calls are spent, for both Result and
 * Resource.
 */
package com.dalrarel.common.domain.utils

import android.util.Log

suspend fun <T> doWithRetryResult(maxAttempts: Int, block: suspend () -> Result<T>): Result<T> {
    require(maxAttempts > 0)
    // With maxAttempts 3, there are two tries in the loop plus the final call, whose outcome is
    // returned unchecked.
    repeat(maxAttempts - 1) {
        val value = block()
        if (value.isSuccess) return value
        Log.d("DoWithRetry", "retrying...")
    }
    return block()
}

suspend fun <T> doWithRetryResource(maxAttempts: Int, block: suspend () -> Resource<T>): Resource<T> {
    require(maxAttempts > 0)
    repeat(maxAttempts - 1) {
        val value = block()
        if (value is Resource.Success) return value
        Log.d("DoWithRetry", "retrying...")
    }
    return block()
}
