/*
 * Runs one diagnosis read for a single device type over the e-bike command channel and returns the
 * collected values, or fails after five seconds. `execute` subscribes to `Diagnosis.ProcessEvent`
 * on `RxBus`, sends the init command, then suspends on a `CompletableDeferred`. The event handlers
 * then drive the flow: init OK requests the device read, read-unit events fill the map, and end or
 * error events complete or fail the deferred and dispose the subscription. The deferred, the map,
 * the device type and the init flag are per-instance state, so one call should finish before the
 * next starts on the same instance.
 */
package com.dalrarel.common.domain.interactor.diagnosis

import android.util.Log
import com.dalrarel.common.domain.core.extension.command
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.models.objects.diagnosis.response.DiagnosisReadUnitResponse
import com.dalrarel.common.models.objects.ebike.Diagnosis
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.utils.RxBus
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class DiagnosisDeviceInteract {

    private val TAG: String = "DiagnosisDeviceInteract"

    private lateinit var disposable: Disposable
    /**
     * Values keyed by the data type's enum name; this same map object is what the deferred
     * completes with.
     */
    private var device: MutableMap<String, String> = mutableMapOf()
    private lateinit var deviceType: DeviceTypeEnum
    private lateinit var deferred: CompletableDeferred<Map<String, String>>

    /**
     * Guards against a repeated `INIT_OK` starting a second device read within one call.
     */
    private var initDiagnosis = false

    suspend fun execute(deviceType: DeviceTypeEnum): Map<String, String> {
        return try {
            // For example, if no end or error event arrives within 5000 ms, the block is cancelled
            // and the outer catch rethrows as `TimeoutException`.
            withTimeout(MAX_TIME_ALLOW_TO_WAIT_IN_MILLIS) {
                try {
                    deferred = CompletableDeferred()

                    initDiagnosis = false
                    this@DiagnosisDeviceInteract.deviceType = deviceType

                    // The handlers are subscribed before the init command goes out.
                    disposable = observeProcess()

                    Ebike.command().sendDiagnosisInit()

                    // Suspends until one of the end or error handlers completes or fails the
                    // deferred.
                    deferred.await()
                } catch (exception: Exception) {

                    Log.d(TAG, "Exception occurred $exception-> ${exception.message}")

                    // Timeout cancellation is also an `Exception`, so the subscription is disposed
                    // on that path too.
                    unObserve()

                    throw exception

                }
            }

        } catch (e: TimeoutCancellationException) {

            Log.d(TAG, "Timeout exception occurred")

            throw TimeoutException()
        }
    }

    /**
     * Callback form: success delivers the map, and any failure, timeout included, goes to
     * `onError` instead of being thrown.
     */
    suspend fun execute(
        deviceType: DeviceTypeEnum,
        onSuccess: (Map<String, String>) -> Unit,
        onError: (Exception) -> Unit,
    ) {

        try {
            onSuccess(execute(deviceType))
        } catch (e: Exception) {

            if (disposable != null) {
                unObserve()
            }

            onError(e)
        }

    }

    private fun observeProcess(): Disposable {
        return RxBus.listen(Diagnosis.ProcessEvent::class.java).subscribe { event: Diagnosis.ProcessEvent ->


            when (event) {
                Diagnosis.ProcessEvent.INIT_OK -> onDiagnosisInitOk()

                Diagnosis.ProcessEvent.INIT_ERROR -> onDiagnosisInitError()

                // The event carries only its kind; the payload is read from the shared
                // `Ebike.diagnosis` state.
                Diagnosis.ProcessEvent.READ_UNIT -> {
                    val response = Ebike.diagnosis.lastReadUnitResponse

                    if (response != null) {
                        onReadUnitEvent(response)
                    } else {

                        Log.d(TAG, "ReadUnitResponse not found")
                    }
                }

                Diagnosis.ProcessEvent.READ_ERROR -> onReadUnitError()

                Diagnosis.ProcessEvent.END_OK -> onDiagnosisEndOk()

                Diagnosis.ProcessEvent.END_ERROR -> onDiagnosisEndError()
            }
        }
    }


    private fun unObserve() {
        try {
            disposable.dispose()
        } catch (e: Exception) {
            // ignored: the subscription may not exist yet
        }
    }

    /**
     * Flow Handlers
     */

    private fun onDiagnosisInitOk() {
        if (!initDiagnosis) {
            initDiagnosis = true

            Log.d("DIAG_DEVICE", "onDiagnosisInitOk CALLED")

            // Runs at most once per call because of the flag set above.
            Ebike.command().readDiagnosisDevice(deviceType)
        }
    }

    private fun onDiagnosisInitError() {
        unObserve()
        deferred.completeExceptionally(Exception("Diagnosis Init Error"))
    }

    private fun onReadUnitEvent(response: DiagnosisReadUnitResponse) {
        // Responses for other device types are dropped.
        if (deviceType == response.device) {
            device[response.dataType.name] = response.value
        }
    }

    /**
     * A read error still completes normally, returning whatever values had arrived.
     */
    private fun onReadUnitError() {
        unObserve()
        deferred.complete(device)
    }

    private fun onDiagnosisEndOk() {
        initDiagnosis = false
        unObserve()
        deferred.complete(device)
    }

    private fun onDiagnosisEndError() {
        unObserve()
        deferred.completeExceptionally(Exception("Diagnosis End Error"))
    }

    companion object {

        private const val MAX_TIME_ALLOW_TO_WAIT_IN_MILLIS = 5 * 1000L

        /**
         * Builds a new instance on each call, so callers never share state.
         */
        @JvmStatic
        fun getInstance() = DiagnosisDeviceInteract()
    }
}
