/*
 * Relays RxBus events from the Ebike model objects to the callbacks given to the constructor, and
 * runs the engine map read and write exchanges with the bike. Each subscribeTo method listens to
 * one event class and keeps one event value. It then reads the matching Ebike state and passes it
 * to its callback, and unSubscribeAll disposes all ten subscriptions. A value write queues the
 * maps and sends the first one. The queue only moves forward when
 * subscribeToEngineMapsCommandsResult sees OK responses, so that subscription must be active
 * before writing. Each read or write runs a coroutine job that works as a timeout window, and the
 * write job reports ERROR unless a final OK cancels it first.
 */
package com.dalrarel.common.domain.interactor.ebike

import android.util.Log
import com.dalrarel.common.domain.core.extension.command
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.models.objects.ebike.BatteryData
import com.dalrarel.common.models.objects.ebike.BatteryPrimary
import com.dalrarel.common.models.objects.ebike.BatterySecondary
import com.dalrarel.common.models.objects.ebike.Diagnosis
import com.dalrarel.common.models.objects.ebike.DiagnosisData
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.Ebm
import com.dalrarel.common.models.objects.ebike.EbmData
import com.dalrarel.common.models.objects.ebike.EbmStatusData
import com.dalrarel.common.models.objects.ebike.EngineMapConfData
import com.dalrarel.common.models.objects.ebike.EngineMapPoints
import com.dalrarel.common.models.objects.ebike.EngineMapsConf
import com.dalrarel.common.models.objects.ebike.IEngineMapData
import com.dalrarel.common.models.objects.ebike.Motor
import com.dalrarel.common.models.objects.ebike.MotorData
import com.dalrarel.common.utils.RxBus
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every callback defaults to a no-op, so callers pass only the ones they need. No observeOn is
 * applied in this class, so callbacks run on whichever thread delivers the RxBus event, and
 * callers that touch UI must switch threads themselves.
 */
class EbikeDataInteractor(
    val notifyPrimaryBattery: (updatedData: BatteryData) -> Unit = {},
    val notifySecondaryBattery: (updatedData: BatteryData) -> Unit = {},
    val notifyMotorData: (updatedData: MotorData) -> Unit = {},
    val notifyEbmData: (updatedData: EbmData) -> Unit = {},
    val notifyEbmStatusData: (updatedData: EbmStatusData) -> Unit = {},
    val notifyDiagnosisData: (updatedData: DiagnosisData?) -> Unit = {},
    val notifyDiagnosisDeviceTreeData: (updatedData: Map<DeviceTypeEnum, Map<String, String>>?) -> Unit = {},
    val notifyEngineMapConfData: (updatedData: EngineMapConfData) -> Unit = {},
    val notifyEngineMapConfDataReadOnly: (updatedData: EngineMapConfData) -> Unit = {},
    val notifyEngineMapConfWriteResult: (writeResult: EngineMapsConf.WriteResult) -> Unit = {}
) {
    // A null or disposed handle lets the matching subscribe method create a new subscription. A
    // live handle makes a repeated call do nothing, so a callback is never registered twice.
    private var battPrimaryDisposable: Disposable? = null
    private var battSecondaryDisposable: Disposable? = null
    private var motorDisposable: Disposable? = null
    private var ebmDisposable: Disposable? = null
    private var ebmStatusDisposable: Disposable? = null
    private var diagnosisDisposable: Disposable? = null
    private var diagnosisDeviceTreeDisposable: Disposable? = null
    private var engineMapsDataDisposable: Disposable? = null
    private var engineMapsDataReadOnlyDisposable: Disposable? = null
    private var engineMapsCmdResponseDisposable: Disposable? = null

    // While this job is active, askForEngineMaps refuses to start another read. An OK response to
    // a read command cancels it early.
    var readMapsJob: Job? = null
    // Timeout job for the current value write. It is cancelled when the last queued map is
    // confirmed or when any write response is not OK.
    var writeMapsJob: Job? = null

    // Maps still waiting to be written. The head is the map whose write command is in flight, and
    // the command response handler removes it once it is confirmed.
    private val engineMapsValueListToSave = mutableListOf<IEngineMapData>()

    fun subscribeToBatteryPrimary() {
        // The check is true for null, because null != false, and for a disposed handle. Only in
        // those cases is a new subscription made.
        if (battPrimaryDisposable?.isDisposed != false) {
            battPrimaryDisposable = RxBus.listen(BatteryPrimary.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter { it == BatteryPrimary.Events.NEW_VALUES }
                .subscribe {
                    // If no battery data is held yet, the event is dropped and the callback is not
                    // called.
                    Ebike.batteryPrimary.batteryData?.let { batteryData ->
                        notifyPrimaryBattery(batteryData)
                    }
                }
        }
    }

    fun subscribeToBatterySecondary() {
        if (battSecondaryDisposable?.isDisposed != false) {
            battSecondaryDisposable = RxBus.listen(BatterySecondary.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter { it == BatterySecondary.Events.NEW_VALUES }
                .subscribe {
                    Ebike.batterySecondary.batteryData?.let { batteryData ->
                        notifySecondaryBattery(batteryData)
                    }
                }
        }
    }

    fun subscribeToMotor() {
        if (motorDisposable?.isDisposed != false) {
            motorDisposable = RxBus.listen(Motor.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter { it == Motor.Events.NEW_VALUES }
                .subscribe {
                    Ebike.motor.motorData?.let { updatedData ->
                        notifyMotorData(updatedData)
                    }
                }
        }
    }

    // This listens to the same Ebm.Events stream as subscribeToEbm but keeps only STATUS_CHANGED.
    // The two subscriptions are independent.
    fun subscribeToEbmStatus() {
        if (ebmStatusDisposable?.isDisposed != false) {
            ebmStatusDisposable = RxBus.listen(Ebm.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter { it == Ebm.Events.STATUS_CHANGED }
                .subscribe {
                    // ebmStatus is passed without a null check, unlike ebmData in subscribeToEbm.
                    notifyEbmStatusData(Ebike.ebm.ebmStatus)
                }
        }
    }

    fun subscribeToEbm() {
        if (ebmDisposable?.isDisposed != false) {
            ebmDisposable = RxBus.listen(Ebm.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter { it == Ebm.Events.NEW_VALUES }
                .subscribe {
                    Ebike.ebm.ebmData?.let { updatedData ->
                        notifyEbmData(updatedData)
                    }
                }
        }
    }

    fun subscribeToDiagnosis() {
        if (diagnosisDisposable?.isDisposed != false) {
            diagnosisDisposable = RxBus.listen(Diagnosis.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter { it == Diagnosis.Events.NEW_VALUE }
                .subscribe {
                    // diagnosisData is passed even when it is null, and the callback accepts a
                    // nullable value.
                    notifyDiagnosisData(Ebike.diagnosis.diagnosisData)
                }
        }
    }

    fun subscribeToDiagnosisDeviceTree() {
        if (diagnosisDeviceTreeDisposable?.isDisposed != false) {
            diagnosisDeviceTreeDisposable = RxBus.listen(Diagnosis.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter { it == Diagnosis.Events.NEW_DEVICE_TREE }
                .subscribe {
                    // The callback receives null when diagnosisData itself is null.
                    notifyDiagnosisDeviceTreeData(Ebike.diagnosis.diagnosisData?.devicesTree)
                }
        }
    }

    fun subscribeToEngineMapsData() {
        if (engineMapsDataDisposable?.isDisposed != false) {
            engineMapsDataDisposable = RxBus.listen(EngineMapsConf.EventsData::class.java)
                .subscribeOn(Schedulers.io())
                .filter { it == EngineMapsConf.EventsData.UPDATE_DATA }
                .subscribe {
                    Log.i("LOG153", "Notificado de cambios en mm data desde EbikeDataInteractor")
                    notifyEngineMapConfData(Ebike.engineMapsConf.engineMapConfData)
                }
        }
    }

    // This shares the event class with subscribeToEngineMapsData and differs only by the
    // UPDATE_DATA_READONLY value. Both pass the same engineMapConfData to different callbacks.
    fun subscribeToReadOnlyEngineMapsData() {
        if (engineMapsDataReadOnlyDisposable?.isDisposed != false) {
            engineMapsDataReadOnlyDisposable = RxBus.listen(EngineMapsConf.EventsData::class.java)
                .subscribeOn(Schedulers.io())
                .filter { it == EngineMapsConf.EventsData.UPDATE_DATA_READONLY }
                .subscribe {
                    Log.i("LOG153", "Notificado de cambios en mm data desde EbikeDataInteractor")
                    notifyEngineMapConfDataReadOnly(Ebike.engineMapsConf.engineMapConfData)
                }
        }
    }

    // Routes each command response by the kind of command last sent. The onSending calls in
    // writeEngineMapX, writeEngineMapPoints and executeReadMotorMaps record that kind just before
    // each send.
    fun subscribeToEngineMapsCommandsResult() {
        try {
            if (engineMapsCmdResponseDisposable?.isDisposed != false) {
                engineMapsCmdResponseDisposable = RxBus.listen(EngineMapsConf.SingleCommandResponse::class.java)
                    .subscribeOn(Schedulers.io())
                    .subscribe { response ->
                        Log.i("MOTOR_MAPS", "EngineMap cmd result ${response.name}")
                        // The first matching branch wins, so the order matters if more than one
                        // flag is set. A response that matches no flag is ignored.
                        when {
                            Ebike.engineMapsConf.hasJustSentWriteMapValueTypeCommand() -> {
                                Log.i("MOTOR_MAPS", "hasJustSentWriteMapValueTypeCommand")
                                if (response == EngineMapsConf.SingleCommandResponse.CMD_ENGINE_MAP_OK) {
                                    if (engineMapsValueListToSave.isNotEmpty()) {
                                        // Removes the map just confirmed. For example, with queue
                                        // [A, B, C], an OK for A leaves [B, C] and sends B. An OK
                                        // for C leaves an empty queue, which ends the write with
                                        // OK.
                                        engineMapsValueListToSave.removeFirst()
                                    }

                                    if (engineMapsValueListToSave.isNotEmpty()) {
                                        writeEngineMapX(engineMapsValueListToSave[0])
                                    } else {
                                        // Cancelling before the job's delay ends stops its
                                        // trailing ERROR report from firing after this OK.
                                        writeMapsJob?.cancel()

                                        notifyEngineMapConfWriteResult(EngineMapsConf.WriteResult.OK)

                                        Log.i(
                                            "MOTOR_MAPS",
                                            "Asking for motor maps after write cmd values ok"
                                        )
                                        // Reads the maps back after a full write. The Boolean
                                        // result is ignored, so no read happens if the bike is
                                        // disconnected or a read is still running.
                                        askForEngineMaps()
                                    }
                                } else {
                                    // On a failed response, the timeout job is cancelled so it
                                    // does not report a second ERROR. The remaining queued maps
                                    // stay until the next writeEngineMaps clears them.
                                    writeMapsJob?.cancel()
                                    notifyEngineMapConfWriteResult(EngineMapsConf.WriteResult.ERROR)
                                }
                            }

                            // Point writes skip the queue and writeMapsJob, so they have no
                            // timeout and rely only on this response.
                            Ebike.engineMapsConf.hasJustSentWriteMapPointsTypeCommand() -> {
                                Log.i("MOTOR_MAPS", "hasJustSentWriteMapPointsTypeCommand")
                                if (response == EngineMapsConf.SingleCommandResponse.CMD_ENGINE_MAP_OK) {
                                    notifyEngineMapConfWriteResult(EngineMapsConf.WriteResult.OK)
                                    Log.i(
                                        "MOTOR_MAPS",
                                        "Asking for motor maps after write cmd points ok"
                                    )
                                    askForEngineMaps()

                                } else {
                                    notifyEngineMapConfWriteResult(EngineMapsConf.WriteResult.ERROR)
                                }
                            }

                            Ebike.engineMapsConf.hasJustSentReadCommand() -> {
                                Log.i("MOTOR_MAPS", "hasJustSentReadCommand")
                                if (response == EngineMapsConf.SingleCommandResponse.CMD_ENGINE_MAP_OK) {
                                    // Ends the read window early so a new read can start. A non-OK
                                    // response leaves the job to run out its delays.
                                    readMapsJob?.cancel()
                                }
                            }
                        }
                    }
            }
        } catch (e: Exception) {
            // This only covers exceptions thrown while the subscription is built. The lambda runs
            // later, so errors raised inside it are not caught here.
            Log.d("MOTOR_MAPS", "subscribeToEngineMapsCommandsResult() exception: $e")
        }
    }

    // Returns true when a read was started. It returns false when the bike is disconnected or the
    // previous read job is still active.
    fun askForEngineMaps(): Boolean {
        return if (Ebike.connection.isConnected) {
            val job = readMapsJob
            // A read that is still running is not started again
            if (job != null && !job.isCancelled && !job.isCompleted) {
                return false
            }
            executeReadMotorMaps()
            true
        } else false
    }

    private fun executeReadMotorMaps() {
        // Launched in GlobalScope, so the job is not tied to any caller's lifecycle. It stays
        // active for about 1000 + 4000 = 5000 ms plus the send time.
        readMapsJob = GlobalScope.launch {
            // The read flag is set before sending so the response handler routes the reply to the
            // read branch.
            Ebike.engineMapsConf.onSendingReadCommand()
            delay(TIMEOUT_FOR_SENDING_COMMAND_IN_MS)
            Ebike.command().readEngineMaps(0)
            // This wait only keeps the job active, which blocks new reads until it ends or an OK
            // read response cancels it.
            delay(TIMEOUT_FOR_READING_VALUES_IN_MS)
        }
    }

    // Replaces any queued maps with listToSave and starts a new write. Cancelling the previous job
    // stops its ERROR report from firing for the new write.
    fun writeEngineMaps(listToSave: List<IEngineMapData>, coroutineScope: CoroutineScope) {
        engineMapsValueListToSave.clear()
        engineMapsValueListToSave.addAll(listToSave)

        // Reports an error unless the job is cancelled by a successful write before the timeout
        writeMapsJob?.cancel()
        // The timeout grows with the list size, for example 3 maps × 3000 ms = 9000 ms. An empty
        // list skips the send and reports ERROR at once.
        writeMapsJob = coroutineScope.launch {
            if (engineMapsValueListToSave.isNotEmpty()) {
                writeEngineMapX(engineMapsValueListToSave[0])
                delay(TIMEOUT_FOR_SAVING_VALUES_IN_MS * listToSave.size)
            }
            Log.i("LOG776","[Interact] notifyEngineMapConfWriteResult from job after delay ")
            // This is reached only when the job was not cancelled first, meaning the time ran out
            // or nothing was queued.
            notifyEngineMapConfWriteResult(EngineMapsConf.WriteResult.ERROR)
        }

    }

    // The points-type flag is set before sending so the response handler takes the points branch.
    fun writeEngineMapPoints(mapData: EngineMapPoints) {
        Ebike.engineMapsConf.onSendingWriteMapPointsTypeCommand()
        Ebike.command().writeEngineMap(mapData)
    }

    // Sends one map with the value-type flag set. The queue is left untouched, and the response
    // handler removes the head only after an OK.
    fun writeEngineMapX(mapData: IEngineMapData) {
        Ebike.engineMapsConf.onSendingWriteMapValueTypeCommand()
        Ebike.command().writeEngineMap(mapData)
    }

    // Running jobs are not cancelled here. The disposed handles stay non-null, and the subscribe
    // methods treat them as free, so subscribing again works.
    fun unSubscribeAll() {
        battPrimaryDisposable?.dispose()
        battSecondaryDisposable?.dispose()
        motorDisposable?.dispose()
        ebmDisposable?.dispose()
        ebmStatusDisposable?.dispose()
        diagnosisDisposable?.dispose()
        diagnosisDeviceTreeDisposable?.dispose()
        engineMapsDataDisposable?.dispose()
        engineMapsDataReadOnlyDisposable?.dispose()
        engineMapsCmdResponseDisposable?.dispose()
    }

    // Delays in milliseconds. The read job waits for the sending and reading times, and each
    // queued map adds the saving time to the write timeout.
    companion object {
        const val TIMEOUT_FOR_SENDING_COMMAND_IN_MS = 1000L
        const val TIMEOUT_FOR_READING_VALUES_IN_MS = 4000L
        const val TIMEOUT_FOR_SAVING_VALUES_IN_MS = 3000L
    }



}
