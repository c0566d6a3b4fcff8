/*
 * Collects diagnosis readings from every bike device and returns them grouped by device type, each
 * as a map from data-type name to value. execute subscribes to diagnosis process events on the
 * bus, then sends the init command and suspends on a deferred that the event handlers complete. An
 * INIT_OK event requests a read of all devices, each READ_UNIT event merges one reading, and
 * END_OK completes with the collected map. Any error event, or the five-second timeout, ends the
 * wait with an exception and disposes the subscription.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class DiagnosisAllDevicesInteract : CoroutineScope by GlobalScope {

    private lateinit var deferred: CompletableDeferred<Map<DeviceTypeEnum, Map<String, String>>>
    private var disposable: Disposable? = null
    /**
     * Set after the first INIT_OK, so repeated INIT_OK events in one run start only one read-all
     * request.
     */
    private var initDiagnosis: Boolean = false
    private val TAG = "DiagnosisAllDevicesInteract"

    private val devicesList = mutableMapOf<DeviceTypeEnum, Map<String, String>>()

    companion object {
        @JvmStatic
        fun getInstance() = DiagnosisAllDevicesInteract()

        private const val MAX_TIME_ALLOW_TO_WAIT_IN_MILLIS: Long = 5000
    }

    suspend fun execute(): Map<DeviceTypeEnum, Map<String, String>> {
        try {
            // The timeout spans subscription, init and waiting; its cancellation is rethrown as a
            // java TimeoutException.
            return withTimeout(MAX_TIME_ALLOW_TO_WAIT_IN_MILLIS) {
                // A new deferred for each run, so a completion from an earlier run cannot answer
                // this one.
                deferred = CompletableDeferred()
                initDiagnosis = false

                try {
                    // Subscribing before sending init lets the handler receive the reply to that
                    // command.
                    disposable = observeProcess()
                    Ebike.command().sendDiagnosisInit()
                    return@withTimeout deferred.await()
                } catch (e: Exception) {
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

    /**
     * Callback form: every exception, including the converted TimeoutException, goes to onError
     * instead of being thrown.
     */
    suspend fun execute(
        onSuccess: ((Map<DeviceTypeEnum, Map<String, String>>) -> Unit),
        onError: ((Exception) -> Unit),
    ) {
        try {
            onSuccess(execute())
        } catch (e: Exception) {
            disposable?.let { unObserve() }
            onError(e)
        }
    }

    // Dispatches diagnosis process events from the bus to the matching handler
    private fun observeProcess() = RxBus.listen(Diagnosis.ProcessEvent::class.java)
        .subscribe { data ->
            when (data) {
                // Reads the latest response from shared diagnosis state; if it is null, the event
                // is ignored.
                Diagnosis.ProcessEvent.READ_UNIT -> Ebike.diagnosis.lastReadUnitResponse?.let(::onReadUnitEvent)
                Diagnosis.ProcessEvent.INIT_OK -> onDiagnosisInitOk()
                Diagnosis.ProcessEvent.INIT_ERROR -> onDiagnosisInitError()
                Diagnosis.ProcessEvent.READ_ERROR -> onReadUnitError()
                Diagnosis.ProcessEvent.END_OK -> onDiagnosisEndOk()
                Diagnosis.ProcessEvent.END_ERROR -> onDiagnosisEndError()
                else -> {}
            }
        }

    private fun unObserve() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    private fun onDiagnosisInitOk() {
        if (!initDiagnosis) {
            initDiagnosis = true
            devicesList.clear()
            Ebike.command().readDiagnosisDevice(DeviceTypeEnum.ALL)
        }
    }

    private fun onDiagnosisInitError() {
        unObserve()
        deferred.completeExceptionally(Exception("Diagnosis Init Error"))
    }

    /**
     * Example: responses (device D, type A, v1) then (D, B, v2) leave D mapped to {A=v1, B=v2}; a
     * repeated type overwrites its value.
     */
    private fun onReadUnitEvent(data: DiagnosisReadUnitResponse) {
        val currentDeviceIndex = getCurrentDeviceIndex(data)
        currentDeviceIndex[data.dataType.name] = data.value
        devicesList[data.device] = currentDeviceIndex.toMap()
    }

    private fun getCurrentDeviceIndex(data: DiagnosisReadUnitResponse): MutableMap<String, String> {
        if (!devicesList.containsKey(data.device)) {
            devicesList[data.device] = mutableMapOf()
        }

        // Returns a mutable copy, so the caller edits it and then replaces the stored entry as a
        // whole.
        return devicesList[data.device]!!.toMutableMap()
    }

    private fun onReadUnitError() {
        // Partial readings are dropped before failing.
        devicesList.clear()
        unObserve()
        deferred.completeExceptionally(Exception("Read Unit error"))
    }

    private fun onDiagnosisEndOk() {
        unObserve()
        // The live map is handed over, so a later run on this instance, which clears it on
        // INIT_OK, changes what the earlier caller holds.
        deferred.complete(devicesList)
    }

    private fun onDiagnosisEndError() {
        devicesList.clear()
        unObserve()
        deferred.completeExceptionally(Exception("Diagnosis End Error"))
    }
}
