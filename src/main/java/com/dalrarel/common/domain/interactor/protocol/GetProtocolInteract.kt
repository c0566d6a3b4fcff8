/*
 * Requests the e-bike BLE protocol version and suspends until a diagnosis event reports it, giving
 * up after the timeout. Each call creates a fresh deferred, subscribes to RxBus diagnosis events
 * and only then sends the read command. The subscriber completes the deferred with the protocol
 * string or an error and disposes its own subscription. The deferred, the subscription and the
 * initCommand flag are instance fields that are reset on every call.
 */
package com.dalrarel.common.domain.interactor.protocol

import android.util.Log
import com.dalrarel.common.domain.core.extension.command
import com.dalrarel.common.domain.core.extension.setReadBleProtocolVersion
import com.dalrarel.common.models.objects.ebike.Diagnosis
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.utils.RxBus
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class GetProtocolInteract {
    companion object {
        /**
         * Bounds the whole subscribe, send and await sequence, not just the wait for the reply.
         */
        private const val MAX_TIME_ALLOW_TO_WAIT_IN_MILLIS: Long = 2000L

        @JvmStatic
        fun getInstance() = GetProtocolInteract()
    }

    private val TAG = "GetProtocolInteract"
    private lateinit var deferred: CompletableDeferred<String>
    private lateinit var disposable: Disposable

    /**
     * Makes onSend issue readProtocol at most once until onResult or onError clears the flag.
     */
    private var initCommand: Boolean = false
    @Throws(TimeoutException::class)
    suspend fun execute(): String {
        try {
            return withTimeout(MAX_TIME_ALLOW_TO_WAIT_IN_MILLIS) {
                try {
                    deferred = CompletableDeferred()
                    initCommand = false
                    // Subscribes before sending so that a reply arriving right away is not missed.
                    disposable = observeProcess()
                    onSend()
                    deferred.await()
                } catch (e: Exception) {
                    // A timeout also lands here, because withTimeout cancels await with
                    // TimeoutCancellationException, so the subscription is disposed before the
                    // rethrow.
                    Log.d(TAG, "Exception occurred $e-> ${e.message}")
                    unObserve()
                    throw e
                }
            }
        } catch (e: TimeoutCancellationException) {
            Log.d(TAG, "Timeout exception occurred")
            throw TimeoutException()
        }
    }

    suspend fun execute(onSuccess: (protocol: String) -> Unit, onError: (Exception) -> Unit) {
        try {
            onSuccess(this.execute())
        } catch (e: Exception) {
            // The subscription may already be disposed here; disposing an RxJava Disposable again
            // has no further effect.
            unObserve()
            onError(e)
        }
    }

    private fun observeProcess(): Disposable = RxBus.listen(Diagnosis.Events::class.java).subscribe { event ->
        when (event) {
            Diagnosis.Events.NEW_PROTOCOL_VERSION -> {
                Log.d(TAG, "ProtocolRequestCmd Event RESULT Ok")
                Ebike.setReadBleProtocolVersion()
                // Uses an empty string when there is no diagnosis data or protocol, so the result
                // is still reported as a success.
                val protocol = Ebike.diagnosis.diagnosisData?.protocol ?: ""
                onResult(protocol)
            }
            Diagnosis.Events.NEW_PROTOCOL_ERROR -> {
                Log.d(TAG, "ProtocolRequestCmd Event Error")
                onError()
            }
            else -> {
                //Noop
            }
        }
    }

    private fun unObserve() {
        disposable.dispose()
    }


    private fun onSend() {
        if (!initCommand) {
            initCommand = true
            Ebike.command().readProtocol()
            Log.d(TAG, "SEND COMMAND ProtocolRequestCmd")
        }
    }

    /**
     * Disposes before completing, so no subscription is still active when the awaiting caller
     * resumes.
     */
    private fun onResult(resultCmd: String) {
        initCommand = false
        unObserve()
        deferred.complete(resultCmd)
    }

    private fun onError() {
        Log.d("DIAG_DEVICE", "on Protocol Error CALLED")
        initCommand = false
        unObserve()
        // Resumes await with an exception, which execute logs and rethrows.
        deferred.completeExceptionally(Exception("Protocol Error"))
    }
}
