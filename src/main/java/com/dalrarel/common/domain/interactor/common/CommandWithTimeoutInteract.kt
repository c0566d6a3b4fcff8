/*
 * Runs a command whose result is delivered later through callbacks, and waits for that result for
 * at most timeoutInMillis. execute makes a new deferred, then inside withTimeout calls the
 * implementer's observeResult and timedTask, and suspends until onSuccess or onError completes the
 * deferred. Timeouts and other exceptions become an error resource through onException. Each of
 * these three handlers disposes the stored disposable first.
 */
package com.dalrarel.common.domain.interactor.common

import com.dalrarel.common.domain.utils.AppError
import com.dalrarel.common.domain.utils.Resource

import io.reactivex.disposables.Disposable

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

interface CommandWithTimeoutInteract<INPUT, RESULT> {

    var disposable: Disposable?
    var resultDeferred: CompletableDeferred<Resource<RESULT>>
    val timeoutInMillis: Long
    suspend fun execute(data: INPUT): Resource<RESULT> {
        try {
            // A new deferred per call, so a value completed in an earlier run is not returned
            // again.
            resultDeferred = CompletableDeferred()
            return withTimeout(timeoutInMillis) {
                // observeResult is called before timedTask starts.
                observeResult()
                timedTask(data)
                resultDeferred.await()
            }
        } catch (ex: TimeoutCancellationException) {
            return onException(ex)
        } catch (ex: Exception) {
            return onException(ex)
        }
    }

    fun observeResult()

    suspend fun timedTask(data: INPUT)

    fun onError(data: RESULT? = null, message: String = "") {
        unSubscribe()
        // complete has no effect if the deferred was already completed, so only the first outcome
        // is awaited.
        resultDeferred.complete(Resource.Error(AppError.MessageError(message), data))
    }

    fun onException(ex: Exception): Resource.Error<RESULT> {
        unSubscribe()
        // Exceptions without a message are reported as ignored errors
        val error: AppError = ex.message?.let { AppError.MessageError(it) } ?: AppError.IgnoredError
        return Resource.Error(error)
    }

    fun onSuccess(data: RESULT) {
        unSubscribe()
        resultDeferred.complete(Resource.Success(data))
    }

    fun unSubscribe() {
        disposable?.dispose()
    }
}
