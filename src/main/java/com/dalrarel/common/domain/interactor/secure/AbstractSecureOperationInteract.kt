/*
 * Runs a subclass-defined secure operation under a 10-second limit and reports whether it
 * succeeded. execute calls onStartSecureOperation, requires the secure session interactor to
 * return true, runs onExecuteSecureOperation, then suspends on a deferred that the subclass
 * resolves through onCompleteSuccess or onCompleteFail. Every resolution path, including
 * exceptions, calls onFinishSecureOperation first. The deferred is one field replaced on each
 * execute, so calls on one instance must not overlap.
 */
package com.dalrarel.common.domain.interactor.secure

import android.util.Log
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

abstract class AbstractSecureOperationInteract<T : AbstractSecureOperationInteract.ISecureOperationParams>
constructor(
        private val startSecureSessionInteract: StartSecureSessionInteract
) {

    private val TAG = "AbstractSecureOperationInteract"

    /**
     * Set only inside execute, so calling onCompleteSuccess or onCompleteFail before any execute
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var completableDeferred: CompletableDeferred<Boolean>

    protected abstract fun onStartSecureOperation()
    protected abstract suspend fun onExecuteSecureOperation(params: T)
    protected abstract fun onFinishSecureOperation()

    interface ISecureOperationParams

    @Throws(TimeoutException::class)
    suspend fun execute(params: T): Boolean {
        try{
            return withTimeout(MAX_TIME_ALLOW_TO_WAIT_IN_MILLIS) {
                completableDeferred =  CompletableDeferred()
                try {
                    onStartSecureOperation()
                    // A false or null session result throws here, and the catch below runs the
                    // finish hook.
                    startSecureSessionInteract.execute().takeIf { it == true } ?:
                    throw IllegalStateException("Secure Session should to be started before perform this operation")
                    onExecuteSecureOperation(params)
                    completableDeferred.await()
                } catch (ex: Exception){
                    Log.d(TAG,"Exception occurred $ex-> ${ex.message}")
                    // On timeout, TimeoutCancellationException is itself an Exception, so this
                    // path also runs the finish hook before the outer catch converts it.
                    onCompleteException(ex)
                    throw ex
                }
            }
        } catch (ex : TimeoutCancellationException){
            Log.d(TAG,"Timeout exception occurred")
            throw TimeoutException()
        }
    }

    /**
     * Any failure, including a timeout as TimeoutException or an exception thrown by onSuccess
     * itself, is passed to onError instead of propagating.
     */
    suspend fun execute(params: T, onSuccess: (Boolean) -> Unit, onError: (Exception) -> Unit) {
        try {
            onSuccess(execute(params))
        } catch (ex: Exception) {
            ex.printStackTrace()
            onError(ex)
        }
    }

    protected fun onCompleteSuccess(){
        onFinishSecureOperation()
        completableDeferred.complete(true)
    }

    protected fun onCompleteFail(){
        onFinishSecureOperation()
        completableDeferred.complete(false)
    }

    private fun onCompleteException(ex: Exception) {
        onFinishSecureOperation()
        completableDeferred.completeExceptionally(ex)
    }


    companion object {
        private const val MAX_TIME_ALLOW_TO_WAIT_IN_MILLIS: Long = 1000 * 10 // 10s
    }

}
