/*
 * Runs a secure operation in order: the start hook, a secure-session check, the subclass work,
 * then a wait on a deferred that the subclass completes through onCompleteSuccess or
 * onCompleteFail. The whole run is limited to 3000 ms. On timeout the deferred is failed, the
 * finish hook runs and a java TimeoutException is thrown. Other exceptions also run the finish
 * hook before they are rethrown.
 */
package com.dalrarel.common.domain.interactor.devices.secure

import android.util.Log
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Works to standardized some events to execute any secure operation
 *
 * @property startSecureSessionInteract to ensure that secure session is started before perform operation
 */
abstract class AbstractSecureOperationInteract<T : AbstractSecureOperationInteract.ISecureOperationParams>(private val startSecureSessionInteract: StartSecureSessionInteract) {

    private val TAG = "AbstractSecureOperationInteract"
    /**
     * A new deferred replaces this one on every execute call. Calling a completion helper before
     * the first execute throws, because this lateinit field is still uninitialized.
     */
    private lateinit var completableDeferred: CompletableDeferred<Boolean>

    protected abstract suspend fun onExecuteSecureOperation(params: T)
    protected abstract fun onStartSecureOperation()

    protected abstract fun onFinishSecureOperation()

    suspend fun execute(params: T): Boolean {
        return try {
            withTimeout(MAX_TIME_ALLOW_TO_WAIT_IN_MILLIS) {
                completableDeferred = CompletableDeferred()
                try {
                    onStartSecureOperation()
                    val isSecureSessionStarted = startSecureSessionInteract.execute()
                    if (isSecureSessionStarted) {
                        onExecuteSecureOperation(params)
                        // Suspends until the subclass completes the deferred, and that true or
                        // false becomes the result of execute.
                        completableDeferred.await()
                    } else {
                        throw IllegalStateException("Secure Session should to be started before perform this operation")
                    }

                }catch (ex: Exception){
                    Log.d(TAG, "Exception occurred $ex-> ${ex.message}")
                    // A timeout is skipped here because the outer catch completes it, which keeps
                    // the finish hook from running twice for it.
                    if (ex !is TimeoutCancellationException) onCompleteException(ex)
                    throw ex
                }
            }
        }catch (ex: TimeoutCancellationException){
            Log.d(TAG, "Timeout exception occurred")
            onCompleteException(ex)
            // Callers get a plain TimeoutException rather than a coroutine cancellation, so the
            // callback variant's catch treats it as an ordinary error.
            throw TimeoutException()
        }
    }

    suspend fun execute(
        params: T,
        onSuccess: (Boolean) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            onSuccess(execute(params))
        }catch (ex: Exception){
            ex.printStackTrace()
            onError(ex)
        }
    }

    protected fun onCompleteSuccess() {
        onFinishSecureOperation()
        completableDeferred.complete(true)
    }

    protected fun onCompleteFail() {
        onFinishSecureOperation()
        completableDeferred.complete(false)
    }

    /**
     * If the deferred has already completed, completeExceptionally leaves it unchanged, but the
     * finish hook still runs.
     */
    private fun onCompleteException(ex: Exception) {
        onFinishSecureOperation()
        completableDeferred.completeExceptionally(ex)
    }

    interface ISecureOperationParams

    companion object {

        private const val MAX_TIME_ALLOW_TO_WAIT_IN_MILLIS = 3000L

    }

}
