/*
 * Suspends until an OkHttp call finishes and resumes with its Response or IOException; cancelling
 * the coroutine also cancels the call.
 */
package com.dalrarel.common.persistence.network

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Call.await(): Response {
    return suspendCancellableCoroutine { continuation ->
        enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Cancelling the call makes it fail with an IOException, which is dropped once the
                // coroutine is cancelled.
                if (continuation.isCancelled) return
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                // Error HTTP statuses arrive here too, and the caller owns the Response and must
                // close it.
                continuation.resume(response)
            }
        })

        continuation.invokeOnCancellation {
            try {
                this.cancel()
            } catch (ex: Throwable) {
                //Ignore cancel exception
            }
        }
    }
}
