/*
 * Bridges an e-bike data interactor to the UI. The interactor gets one callback per data stream,
 * and each callback posts into a matching LiveData. Each LiveData is created lazily, so the first
 * read of it starts the interactor subscription for that stream. Engine map writes all pass one
 * gate that reads live motor and diagnosis state from the Ebike object. The gate may first drop
 * assist to level 0 and retry after a delay, or it refuses the write and posts a security
 * exception to the error LiveData. Calibration runs in the ViewModel's own coroutine scope, and
 * clearing the ViewModel unsubscribes every stream.
 */
package com.dalrarel.common.ui.viewmodels.ebike

import android.os.Handler
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalrarel.common.domain.interactor.autoassist.AdjustAssistLevelInteract
import com.dalrarel.common.domain.interactor.ebike.CalibrateEbikeInteract
import com.dalrarel.common.domain.interactor.ebike.EbikeDataInteractor
import com.dalrarel.common.domain.motormaps.MotorMapsHandler
import com.dalrarel.common.domain.utils.Event
import com.dalrarel.common.models.UIResult
import com.dalrarel.common.models.exception.diagnosis.ForbiddenBySecurityException
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.models.objects.ebike.BatteryData
import com.dalrarel.common.models.objects.ebike.DiagnosisData
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EbmData
import com.dalrarel.common.models.objects.ebike.EbmStatusData
import com.dalrarel.common.models.objects.ebike.EngineMapConfData
import com.dalrarel.common.models.objects.ebike.EngineMapPoints
import com.dalrarel.common.models.objects.ebike.EngineMapsConf
import com.dalrarel.common.models.objects.ebike.IEngineMapData
import com.dalrarel.common.models.objects.ebike.MotorData
import com.dalrarel.common.protocol.ProtocolVersions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds no bike state of its own; the write gate reads motor and diagnosis state from the Ebike
 * object at the moment of each check.
 */
class EbikeDataViewModel : ViewModel() {

    /**
     * Only the write gate's logs use this tag; calibration and write-result logs use their own
     * tags.
     */
    private val TAG = EbikeDataViewModel::class.java.canonicalName

    companion object {

        /**
         * Milliseconds to wait after asking for assist level 0 before the write gate reads motor
         * data again and repeats its checks.
         */
        const val DELAY_BETWEEN_OPERATIONS: Long = 1500

        //non-speed default value
        const val DEFAULT_NON_SPEED_VALUE: Float = 0F

        //engine map level value
        const val MOTOR_MAP_LEVEL_0_VALUE: Int = 0
    }

    /**
     * Built during field initialisation, before any LiveData exists; the callbacks only reach the
     * lazy properties when they run. Every update function uses postValue, so a callback may be
     * invoked from any thread.
     */
    val interactor: EbikeDataInteractor = EbikeDataInteractor(
        notifyPrimaryBattery = { updatePrimaryBattery(it) },
        notifySecondaryBattery = { updateSecondaryBattery(it) },
        notifyMotorData = { updateMotorData(it) },
        notifyEbmData = { updateEbmData(it) },
        notifyEbmStatusData = { updateEbmStatusData(it) },
        notifyDiagnosisData = { updateDiagnosisData(it) },
        notifyDiagnosisDeviceTreeData = { updateDiagnosisDeviceTree(it) },
        notifyEngineMapConfData = { updateEngineMapsData(it) },
        notifyEngineMapConfDataReadOnly = { updateEngineMapsDataReadOnly(it) },
        notifyEngineMapConfWriteResult = { updateEngineMapsWriteResult(it) }
    )

    /**
     * The also block runs once, on the first access of this property from battPrimaryData or
     * updatePrimaryBattery, and subscribes the interactor to that stream. Every stream below
     * follows the same pattern.
     */
    private val battPrimary: MutableLiveData<BatteryData> by lazy {
        MutableLiveData<BatteryData>().also {
            interactor.subscribeToBatteryPrimary()
        }
    }
    private val battSecondary: MutableLiveData<BatteryData> by lazy {
        MutableLiveData<BatteryData>().also {
            interactor.subscribeToBatterySecondary()
        }
    }
    private val motor: MutableLiveData<MotorData> by lazy {
        MutableLiveData<MotorData>().also {
            interactor.subscribeToMotor()
        }
    }
    private val ebm: MutableLiveData<EbmData> by lazy {
        MutableLiveData<EbmData>().also {
            interactor.subscribeToEbm()
        }
    }
    private val ebmStatus: MutableLiveData<EbmStatusData> by lazy {
        MutableLiveData<EbmStatusData>().also {
            interactor.subscribeToEbmStatus()
        }
    }
    private val diagnosis: MutableLiveData<DiagnosisData> by lazy {
        MutableLiveData<DiagnosisData>().also {
            interactor.subscribeToDiagnosis()
        }
    }
    /**
     * Nullable updates are posted as they come, so observers of this stream can receive null.
     */
    private val diagnosisDeviceTree: MutableLiveData<Map<DeviceTypeEnum, Map<String, String>>> by lazy {
        MutableLiveData<Map<DeviceTypeEnum, Map<String, String>>>().also {
            interactor.subscribeToDiagnosisDeviceTree()
        }
    }
    private val engineMapsData: MutableLiveData<EngineMapConfData> by lazy {
        MutableLiveData<EngineMapConfData>().also {
            interactor.subscribeToEngineMapsData()
        }
    }
    /**
     * Has its own subscription, separate from engineMapsData, although both carry
     * EngineMapConfData.
     */
    private val engineMapsReadOnlyData: MutableLiveData<EngineMapConfData> by lazy {
        MutableLiveData<EngineMapConfData>().also {
            interactor.subscribeToReadOnlyEngineMapsData()
        }
    }
    /**
     * Carries the outcome of map write commands, which the interactor reports after the write gate
     * lets a write through.
     */
    private val engineMapsWriteResult: MutableLiveData<EngineMapsConf.WriteResult> by lazy {
        MutableLiveData<EngineMapsConf.WriteResult>().also {
            interactor.subscribeToEngineMapsCommandsResult()
        }
    }

    /**
     * Lazy but never subscribed to anything; in this class only the write gate posts here.
     */
    val error: MutableLiveData<Exception> by lazy {
        MutableLiveData<Exception>()
    }

    /**
     * Mutable only inside the class; outside code reads it through calibrationResult.
     */
    private val _calibrationResult = MutableLiveData<Event<UIResult<Unit>>>()
    val calibrationResult: LiveData<Event<UIResult<Unit>>> = _calibrationResult


    /**
     * Implementation of ViewModel lifecycle
     */
    override fun onCleared() {
        super.onCleared()

        // Runs whether or not each lazy stream was ever read.
        interactor.unSubscribeAll()
    }


    /**
     * The coroutine starts only when the gate calls its lambda. It runs in GlobalScope on Main, so
     * clearing the ViewModel does not cancel it, unlike calibrateEbike.
     */
    fun writeEngineMaps(engineMapsListToSave: List<IEngineMapData>) {
        writeEngineMapAction("writeEngineMaps") {
            GlobalScope.launch(Dispatchers.Main) {
                MotorMapsHandler.getInstance().writeEngineMapsDef(engineMapsListToSave)
            }
        }
    }

    /**
     * Same gate and launch pattern as writeEngineMaps, for a single map.
     */
    fun writeEngineMapX(engineMap: IEngineMapData) {
        writeEngineMapAction("writeEngineMapX") {
            GlobalScope.launch(Dispatchers.Main) {
                MotorMapsHandler.getInstance().writeEngineMapX(engineMap)
            }
        }
    }

    /**
     * Same gate and launch pattern, sending map points.
     */
    fun writeEngineMapPoints(engineMap: EngineMapPoints) {
        writeEngineMapAction("writeEngineMapPoints") {
            GlobalScope.launch(Dispatchers.Main) {
                MotorMapsHandler.getInstance().writeEngineMapPoints(engineMap)
            }
        }
    }

    /**
     * Gate for every engine map write. With no motor data the write is refused. At assist level 0
     * it runs at once. With protocol DALRAREL_V102 it runs at any level and speed. Otherwise the bike
     * must report zero speed, and it is first switched to level 0.
     */
    private fun writeEngineMapAction(message: String, func: () -> Unit) {
        // If motorData is null, let is skipped and result is null; that case is refused after the
        // block.
        val result =
            Ebike.motor.motorData?.let { motorData ->
                Log.d(
                    TAG,
                    "writeEngineMapAction - assistLevel: ${motorData.assistLevel} - speedKmH: ${motorData.speedKmH}"
                )

                // Example: assistLevel 2 enters this branch for the protocol and speed checks,
                // while assistLevel 0 goes to the else branch and writes at once.
                if (motorData.assistLevel != EbikeDataViewModel.MOTOR_MAP_LEVEL_0_VALUE) {

                    // Null diagnosis data makes the comparison fail, so the code falls through to
                    // the speed check.
                    if (Ebike.diagnosis.diagnosisData?.protocol == ProtocolVersions.DALRAREL_V102.value) {

                        func()

                    } else {

                        // Exact float equality, so a reading of 0.0 passes and any nonzero speed,
                        // even 0.1 km/h, is refused.
                        if (motorData.speedKmH == EbikeDataViewModel.DEFAULT_NON_SPEED_VALUE) {

                            // The write does not happen here; it waits for the re-check scheduled
                            // on success.
                            AdjustAssistLevelInteract.getInstance().execute(
                                AdjustAssistLevelInteract.Params(EbikeDataViewModel.MOTOR_MAP_LEVEL_0_VALUE),
                                onSuccess = {
                                    Log.d(
                                        TAG,
                                        "writeEngineMapAction - $message - Adjust Assist Level onSuccess CALLED"
                                    )
                                    Handler().postDelayed({
                                        // Runs the whole gate again with the same message and
                                        // lambda after 1500 ms, using fresh motor data. If the
                                        // level now reads 0, the write runs; otherwise the checks
                                        // repeat. Handler() binds to the calling thread's Looper,
                                        // so onSuccess must arrive on a thread that has one.
                                        writeEngineMapAction(message, func)
                                    },
                                        DELAY_BETWEEN_OPERATIONS
                                    )
                                },
                                onError = {
                                    Log.d(
                                        TAG,
                                        "writeEngineMapAction - $message - Adjust Assist Level onError CALLED"
                                    )
                                    error.postValue(ForbiddenBySecurityException())
                                }
                            )

                        } else {
                            // Reached when assist is above level 0, the protocol is not
                            // DALRAREL_V102 and the bike is moving. The assist level is left
                            // unchanged.
                            Log.d(
                                TAG,
                                "writeEngineMapAction - $message - ERROR. There is speed"
                            )
                            error.postValue(ForbiddenBySecurityException())
                        }
                    }

                } else {
                    func()

                }
            }

        // Unknown motor state counts as unsafe, so the write is refused.
        if (result == null) {
            error.postValue(ForbiddenBySecurityException())
        }
    }

    /**
     * Only forwards the request. engineMapsData subscribes on its own first read, not because of
     * this call.
     */
    fun askForEngineMaps() = interactor.askForEngineMaps()

    /**
     * Returns the Job so the caller can wait on it or cancel it. viewModelScope also cancels it
     * when the ViewModel is cleared.
     */
    fun calibrateEbike(): Job {

        return viewModelScope.launch {
            // Inside launch, this is the coroutine scope, so the tag shows that class's simple
            // name rather than the ViewModel's.
            Log.d("VMM :: ${this::class.java.simpleName} => ", "CALIBRATE_EBIKE calibrateEbike()")
            // Both outcomes are posted with postValue, so the callbacks may run on any thread.
            CalibrateEbikeInteract.getInstance().execute(
                onSuccess = {
                    Log.d("VMM :: ${this::class.java.simpleName} => ", "CALIBRATE_EBIKE onSuccess : ${it}")
                    _calibrationResult.postValue(Event(UIResult.Success()))
                },
                onError = {
                    Log.d("VMM :: ${this::class.java.simpleName} => ", "CALIBRATE_EBIKE onError : ${it}")
                    _calibrationResult.postValue(Event(UIResult.Error(it)))
                }
            )
        }

    }


    /**
     * Local functions to update the LiveData
     */
    internal fun updatePrimaryBattery(batteryData: BatteryData) = battPrimary.postValue(batteryData)

    /**
     * Like every update function here, the first call creates the lazy LiveData if no getter has
     * done so yet.
     */
    internal fun updateSecondaryBattery(batteryData: BatteryData) =
        battSecondary.postValue(batteryData)

    internal fun updateMotorData(motorData: MotorData) {
        motor.postValue(motorData)
    }

    internal fun updateEbmData(ebmData: EbmData) {
        ebm.postValue(ebmData)
    }

    internal fun updateEbmStatusData(ebmStatusData: EbmStatusData) {
        ebmStatus.postValue(ebmStatusData)
    }

    /**
     * Takes a nullable value, so null can reach diagnosisData observers.
     */
    internal fun updateDiagnosisData(diagnosisData: DiagnosisData?) =
        diagnosis.postValue(diagnosisData)

    /**
     * Takes a nullable map, so null can reach observers of the device tree.
     */
    internal fun updateDiagnosisDeviceTree(diagnosisDeviceTreeData: Map<DeviceTypeEnum, Map<String, String>>?) {
        diagnosisDeviceTree.postValue(diagnosisDeviceTreeData)
    }

    internal fun updateEngineMapsData(engineMapData: EngineMapConfData) {
        engineMapsData.postValue(engineMapData)
    }

    internal fun updateEngineMapsDataReadOnly(engineMapData: EngineMapConfData) {
        engineMapsReadOnlyData.postValue(engineMapData)
    }

    internal fun updateEngineMapsWriteResult(writeResult: EngineMapsConf.WriteResult) {
        // Logs the enum name of each write result before posting it.
        Log.i("LOG776", "[ViewModel] notify writeResult: ${writeResult.name} ")
        engineMapsWriteResult.postValue(writeResult)
    }

    /**
     * Getters for the LiveData's
     */
    val battPrimaryData: LiveData<BatteryData> get() = battPrimary
    /**
     * Each get() returns the same lazy instance, so only the first access from any of these
     * getters runs the subscription.
     */
    val battSecondaryData: LiveData<BatteryData> get() = battSecondary
    val motorData: LiveData<MotorData> get() = motor
    val ebmData: LiveData<EbmData> get() = ebm
    val ebmStatusData: LiveData<EbmStatusData> get() = ebmStatus
    val diagnosisData: LiveData<DiagnosisData> get() = diagnosis
    val diagnosisDeviceTreeData: LiveData<Map<DeviceTypeEnum, Map<String, String>>> get() = diagnosisDeviceTree
    /**
     * Function-style getters with the same lazy-subscribe effect as the properties above.
     */
    fun getEngineMapsData(): LiveData<EngineMapConfData> = engineMapsData
    fun getEngineMapsReadOnlyData(): LiveData<EngineMapConfData> = engineMapsReadOnlyData
    fun getEngineMapsWriteResult(): LiveData<EngineMapsConf.WriteResult> = engineMapsWriteResult

}
