/*
 * Returns the e-bike's diagnosis device tree, serving the tree stored in Ebike.diagnosis when it
 * is non-empty and otherwise obtaining and storing a new one. If no diagnosis is running,
 * DiagnosisInteract runs one. If a diagnosis is in progress, the code waits up to 5000 ms on a
 * CompletableDeferred that an RxBus NEW_DEVICE_TREE listener completes. The deferred and the
 * subscription are fields shared by the waiting coroutine and that callback.
 */
package com.dalrarel.common.domain.interactor.diagnosis

import android.util.Log
import com.dalrarel.common.models.objects.ebike.Diagnosis
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.utils.RxBus
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class GetDiagnosisDataInteract private constructor(
    private val diagnosisInteract: DiagnosisInteract
) {

    private val TAG = "GetDiagnosisDataInteract"

    companion object {

        private const val MAX_TIME_ALLOW_TO_WAIT_IN_MILLIS = 5 * 1000L

        /**
         * Each call builds a separate instance, so callers do not share the deferred or the
         * subscription.
         */
        @JvmStatic
        fun getInstance(diagnosisInteract: DiagnosisInteract) =
            GetDiagnosisDataInteract(
                diagnosisInteract
            )
    }

    suspend fun execute(): DiagnosisResponseType = getDiagnosisData()

    /**
     * Because the catch takes any Exception, a cancellation rethrown by launchDiagnosis reaches
     * onError too.
     */
    suspend fun execute(onSuccess: (DiagnosisResponseType) -> Unit, onError: (Exception) -> Unit) {
        try {
            onSuccess(execute())
        } catch (exception: Exception) {
            exception.printStackTrace()
            onError(exception)
        }
    }

    //region Diagnosis logic

    private suspend fun getDiagnosisData(): DiagnosisResponseType = Ebike.diagnosis.diagnosisData?.devicesTree
        ?.takeIf { it.isNotEmpty() } ?: launchDiagnosis().also { Ebike.diagnosis.update(it) }

    private suspend fun launchDiagnosis(): DiagnosisResponseType {
        try {
            // A null event means no run has happened yet, and END_OK or END_ERROR means the last
            // run finished; both start a new run. Any other event means a run is still going, so
            // its result is awaited.
            when (Ebike.diagnosis.processEvent) {
                null -> {
                    return diagnosisInteract.execute() as DiagnosisResponseType
                }
                Diagnosis.ProcessEvent.END_OK, Diagnosis.ProcessEvent.END_ERROR -> {
                    return diagnosisInteract.execute() as DiagnosisResponseType
                }
                else -> {
                    return waitForInGoingDiagnosis()
                }
            }
        } catch (exception: Exception) {
            // A cancellation is passed on. Any other failure, including the 5000 ms wait timing
            // out, yields an empty map, which getDiagnosisData then stores.
            if (exception is CancellationException) throw exception
            return emptyMap()
        }
    }

    // Waits until the running diagnosis publishes a new device tree.
    @Throws(TimeoutException::class)
    private suspend fun waitForInGoingDiagnosis(): DiagnosisResponseType {
        return try {
            withTimeout(timeMillis = MAX_TIME_ALLOW_TO_WAIT_IN_MILLIS) {
                // A new deferred is made before subscribing so that the callback completes the
                // deferred of this wait.
                waitForInGoingDiagnosisCompletableDeferred = CompletableDeferred()
                try {
                    subscribeToDiagnosisDeviceTree()
                    waitForInGoingDiagnosisCompletableDeferred.await()
                } catch (e: Exception) {
                    Log.d(TAG, "Exception occurred $e-> ${e.message}")
                    // Disposes the listener on timeout or cancellation so it does not outlive the
                    // wait.
                    diagnosisDeviceTreeDisposable?.dispose()
                    throw e
                }
            }
        } catch (e: TimeoutCancellationException) {
            Log.d(TAG, "Timeout exception occurred")
            // Rethrown as a plain TimeoutException, which launchDiagnosis turns into an empty map.
            throw TimeoutException()
        }
    }

    private lateinit var waitForInGoingDiagnosisCompletableDeferred: CompletableDeferred<DiagnosisResponseType>
    private var diagnosisDeviceTreeDisposable: Disposable? = null

    private fun subscribeToDiagnosisDeviceTree() {
        // Subscribes only when there is no live listener.
        if (
            diagnosisDeviceTreeDisposable == null ||
            diagnosisDeviceTreeDisposable!!.isDisposed
        ) {
            diagnosisDeviceTreeDisposable =
                RxBus
                    .listen(Diagnosis.Events::class.java)
                    .subscribeOn(Schedulers.io())
                    .filter { it == Diagnosis.Events.NEW_DEVICE_TREE }
                    .subscribe {
                        // The listener removes itself on the first event. If no tree is stored at
                        // that point, the deferred stays open until the timeout.
                        diagnosisDeviceTreeDisposable?.dispose()
                        Ebike.diagnosis.diagnosisData?.devicesTree?.let {
                            waitForInGoingDiagnosisCompletableDeferred.complete(it)
                        }
                    }
        }
    }

    //endregion
}
