/*
 * Runs an e-bike diagnosis as one suspending call under a fixed time limit and returns a map from
 * each device type to its string key/value results. Each execute call creates a fresh
 * CompletableDeferred and subscribes to RxBus process events. The chosen diagnosis path fills
 * devicesList, disposes the subscription and completes the deferred, while an INIT_ERROR event
 * completes it exceptionally instead. The callback overload wraps the suspending one and routes
 * its result or any exception to onSuccess or onError.
 */
package com.dalrarel.common.domain.interactor.diagnosis

import android.util.Log

import com.dalrarel.common.models.objects.ObjectInstanceDriveSystemEnum
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.models.objects.ebike.Diagnosis
import com.dalrarel.common.models.objects.ebike.DiagnosisData
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.utils.RxBus

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeoutException

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class DiagnosisInteract {

    companion object {

        private const val MAX_TIME_ALLOW_TO_WAIT_IN_MILLIS = 50000L

        /**
         * Returns a new instance on each call, so per-run state such as deferred and devicesList
         * is not shared between callers of getInstance.
         */
        @JvmStatic fun getInstance() = DiagnosisInteract()
    }

    enum class DiagnosisType {
        AUTO, ONE_BY_ONE, ALL
    }

    data class Params(val device: DeviceTypeEnum? = null, val type: DiagnosisType = DiagnosisType.AUTO)

    private val TAG = "DiagnosisInteract"

    // lateinit CompletableDeferred type
    private lateinit var deferred: CompletableDeferred<Map<DeviceTypeEnum, Map<String, String>>>
    private lateinit var disposable: Disposable
    /**
     * Filled entry by entry by diagnoseDevice, or replaced whole by diagnoseAllDevicesAllInOne;
     * execute does not reset it, so a reused instance keeps entries from earlier runs.
     */
    private var devicesList : MutableMap<DeviceTypeEnum, Map<String, String>> = mutableMapOf()

    suspend fun execute(
        device: DeviceTypeEnum? = null,
        type: DiagnosisType = DiagnosisType.AUTO,
    ): Map<DeviceTypeEnum, Map<String, String>> {
        try {
            return withTimeout(MAX_TIME_ALLOW_TO_WAIT_IN_MILLIS) {
                try {
                    deferred = CompletableDeferred()
                    // Subscribing before any diagnosis starts lets an INIT_ERROR published during
                    // the run fail the pending deferred.
                    disposable = this@DiagnosisInteract.observeProcess()

                    val diagnosisData = Ebike.diagnosis.diagnosisData
                    if (diagnosisData != null) {
                        // A given device takes priority, so type is ignored whenever device is
                        // non-null.
                        device?.let {
                            diagnoseDevice(device)
                            this@DiagnosisInteract.unObserve()
                            deferred.complete(devicesList)
                        } ?: run {
                            when(type) {
                                DiagnosisType.AUTO -> {
                                    // Both branches run the all-in-one diagnosis
                                    if (DiagnosisData.isFormatVinValid(diagnosisData.vinNumber) &&
                                        !diagnosisData.vinNumber.startsWith("BH") &&
                                        !diagnosisData.vinNumber.startsWith("RM") &&
                                        !diagnosisData.vinNumber.startsWith("LE")){
                                        diagnoseAllDevicesAllInOne()
                                    } else {
                                        diagnoseAllDevicesAllInOne()
                                    }
                                }
                                // ONE_BY_ONE queries each device from DeviceTypeEnum.devices() in
                                // turn, while ALL and AUTO request every device in one call.
                                DiagnosisType.ONE_BY_ONE -> diagnoseAllDevicesOneByOne()
                                DiagnosisType.ALL -> diagnoseAllDevicesAllInOne()
                            }
                        }
                    }

                    // deferred is completed only by the diagnosis paths or by an INIT_ERROR
                    // event, so any other path waits here until the 50 s timeout.
                    deferred.await()
                } catch (e: Exception) {
                    // TimeoutCancellationException is also an Exception, so on expiry this block
                    // still disposes the subscription before the outer catch converts it.
                    Log.d(TAG, "Exception occurred $e-> ${e.message}")
                    this@DiagnosisInteract.unObserve()
                    throw e
                }
            }
        } catch (e: TimeoutCancellationException) {
            Log.d(TAG, "Timeout exception occurred")
            // Callers receive java.util.concurrent.TimeoutException, not a coroutine cancellation,
            // so a timeout does not look like cancellation of the caller's own scope.
            throw TimeoutException()
        }
    }

    suspend fun execute(
        device: DeviceTypeEnum? = null,
        type: DiagnosisType = DiagnosisType.AUTO,
        onSuccess: (Map<DeviceTypeEnum, Map<String, String>>) -> Unit,
        onError:(Exception) -> Unit
    ) {
        try {
            val response = execute(device, type)
            onSuccess(response)
        } catch (e: Exception) {
            this.unObserve()
            // onError receives the TimeoutException on expiry, the "Diagnosis Init Error"
            // exception on INIT_ERROR, or anything else thrown inside.
            onError(e)
        }
    }

    private fun observeProcess() : Disposable{
        val flowable = RxBus.listen(Diagnosis.ProcessEvent::class.java)
        // Only INIT_ERROR triggers a reaction; every other ProcessEvent value is ignored.
        return flowable.subscribe { item ->
            if (item == Diagnosis.ProcessEvent.INIT_ERROR)
                onDiagnosisInitError()
        }
    }

    private fun unObserve() {
        disposable.dispose()
    }

    private suspend fun diagnoseDevice(deviceType: DeviceTypeEnum) {

    // On an X30 drive system the motor is skipped, so the result never contains a MOTOR entry
    // there.
    if (ObjectInstanceDriveSystemEnum.X30 == Ebike.objectModel.model?.objectModel?.driveSystem && deviceType == DeviceTypeEnum.MOTOR) return

        val deviceDiagnosticMap = getDiagnosisDevice(deviceType)
        // Null or empty results, including the empty map returned after a failed query, add no
        // entry, so a failed device is absent from the result.
        if (!deviceDiagnosticMap.isNullOrEmpty())
            devicesList[deviceType] = deviceDiagnosticMap
    }

    private suspend fun diagnoseAllDevicesOneByOne() {
        DeviceTypeEnum.devices().forEach { device -> diagnoseDevice(device) }
        unObserve()
        deferred.complete(devicesList)
    }

    private suspend fun diagnoseAllDevicesAllInOne() {
        devicesList = getDiagnosisAllDevicesInOne()
        unObserve()
        deferred.complete(devicesList)
    }

    /**
     * Errors from DiagnosisDeviceInteract are printed and replaced by an empty map, so one failing
     * device does not stop the one-by-one loop.
     */
    private suspend fun getDiagnosisDevice(device: DeviceTypeEnum): MutableMap<String, String>? {
        return try {
            val interactor = DiagnosisDeviceInteract()
            interactor.execute(deviceType = device).toMutableMap()
        } catch (e: Exception) {
            e.printStackTrace()
            mutableMapOf()
        }
    }

    /**
     * A failure here yields an empty map, so the all-in-one path still completes the deferred
     * successfully, just with no entries.
     */
    private suspend fun getDiagnosisAllDevicesInOne(): MutableMap<DeviceTypeEnum, Map<String, String>> {
        return try {
            val interactor = DiagnosisAllDevicesInteract()
            interactor.execute().toMutableMap()
        } catch (e: Exception) {
            e.printStackTrace()
            mutableMapOf()
        }
    }

    private fun onDiagnosisInitError(){
        unObserve()
        // The pending await in execute then throws this exception, which the inner catch logs and
        // rethrows to the caller.
        deferred.completeExceptionally(Exception("Diagnosis Init Error"))
    }

}
