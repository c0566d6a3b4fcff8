/*
 * Exposes LiveData for toggling the smart assist coding on a joystick device and for periodically
 * computing a motor peak-power value for an engine map. The toggle path runs manageSmartAssist,
 * then MapCodingInteract, then writeCoding, then AdjustAssistLevelInteract, and reports each
 * outcome through smartAssistResult. The automatic path starts with launchSmartAssistAlgorithm,
 * which loads the user profile and then starts a one-second Timer. Each tick picks a watts-based
 * or slope-based formula from motor data, and both formulas share the sample buffers,
 * riderBikeRatio, peakPower and engineMapsProtocol. A chosen map goes out through mapsResult, and
 * status text goes out through valuesResult.
 */
package com.dalrarel.sbs.ui.features.main.monitor.output_power.state

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.coding.CodingDomain
import com.dalrarel.common.domain.interactor.autoassist.AdjustAssistLevelInteract
import com.dalrarel.common.domain.interactor.coding.GetCodingInteract
import com.dalrarel.common.domain.interactor.coding.MapCodingInteract
import com.dalrarel.common.domain.interactor.devices.coding.WriteCodingInteract
import com.dalrarel.common.domain.interactor.devices.secure.StartSecureSessionInteract
import com.dalrarel.common.domain.interactor.diagnosis.DiagnosisDeviceInteract
import com.dalrarel.common.domain.interactor.profile.GetProfileInteract
import com.dalrarel.common.models.UIResult
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EngineMapX20
import com.dalrarel.common.models.objects.ebike.X20Value
import com.dalrarel.common.models.user.User
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.ui.features.main.monitor.common.AssistanceLevel
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class SmartAssistViewModel : ViewModel() {

    /**
     * Used only as the log tag for every Log.d call in this class.
     */
    val TAG = SmartAssistViewModel::class.java.canonicalName

    private val _coding: MutableLiveData<UIResult<CodingDomain>> = MutableLiveData()
    val coding: LiveData<UIResult<CodingDomain>>
        get() = _coding

    private val _updateLevel: MutableLiveData<UIResult<Boolean>> = MutableLiveData()
    val updateLevel: LiveData<UIResult<Boolean>>
        get() = _updateLevel

    /**
     * Created on first access and never posted from this class.
     */
    val error: MutableLiveData<Exception> by lazy {
        MutableLiveData<Exception>()
    }

    private val _smartAssistResult = MutableLiveData<UIResult<CodingDomain>>()
    val smartAssistResult: LiveData<UIResult<CodingDomain>>
        get() = _smartAssistResult

    private val _mapsResult = MutableLiveData<UIResult<EngineMapX20?>>()
    val mapsResult: LiveData<UIResult<EngineMapX20?>>
        get() = _mapsResult

    private val _valuesResult = MutableLiveData<UIResult<String?>>()
    val valuesResult: LiveData<UIResult<String?>>
        get() = _valuesResult

    /**
     * Fetches the coding for SMART_ASSIST use and posts Success or Error to coding, so the UI can
     * read the current assistLevels before calling manageSmartAssist.
     */
    fun checkSmartAssist()= viewModelScope.launch {
        GetCodingInteract.getInstance(
            DiagnosisDeviceInteract.getInstance(),
            GetCodingInteract.Companion.CodingUseFor.SMART_ASSIST
        ).execute(
            {
                Log.d(TAG,"***getDiagnosis(): GetCodingInteract ONSUCCESS")
                _coding.postValue(UIResult.Success(it))
            },
            {
                Log.d(TAG,"***getDiagnosis(): GetCodingInteract ONERROR")
                _coding.postValue(UIResult.Error(it))
            }
        )
    }

    fun manageSmartAssist(currentCoding: CodingDomain)= viewModelScope.launch {
        _smartAssistResult.postValue(UIResult.InProgress())
        // Toggles the coding: any assistLevels other than the smart level's number is set to 4,
        // and a coding already at the smart number is set to 3.
        val newCoding = if(currentCoding.assistLevels != AssistanceLevel.LEVEL_SMART.number){
            currentCoding.setAssistLevels(4)
        }else{
            currentCoding.setAssistLevels(3)
        }
        // Maps the changed coding, and only a non-null mapped result is written; a null result or
        // a mapping error ends in a bare Error.
        MapCodingInteract.getInstance().execute(
            params = MapCodingInteract.Params(newCoding),
            onSuccess = {
                if(it != null){
                    Log.d(TAG, "Coding: manageSmartAssist: currentCoding: ${currentCoding.code} -- newCoding: ${it.code}")
                    writeCoding(it)
                }else{
                    _smartAssistResult.postValue(UIResult.Error())
                }
            },
            onError = {
                _smartAssistResult.postValue(UIResult.Error())
            }
        )
    }

    /**
     * Writes codeHex to the joystick device. Only after the device reports true does it set the
     * live assist level, so smartAssistResult gets Success only when both steps succeed.
     */
    fun writeCoding(newCoding: CodingDomain)= viewModelScope.launch {
        WriteCodingInteract
            .getInstance(StartSecureSessionInteract.getInstance())
            .execute(
                params = WriteCodingInteract.Params(
                    deviceType =  DeviceTypeEnum.JOYSTICK,
                    coding = newCoding.codeHex
                ),
                onSuccess = {
                    if (it) {
                        // Reads the written coding, not the one passed to manageSmartAssist, to
                        // pick either the smart level or level 1.
                        val level = if(newCoding.assistLevels == AssistanceLevel.LEVEL_SMART.number){
                            AssistanceLevel.LEVEL_SMART.number
                        }else{
                            AssistanceLevel.LEVEL_1.number
                        }
                        AdjustAssistLevelInteract.getInstance().execute(
                            params = AdjustAssistLevelInteract.Params(level),
                            onSuccess = {
                                _smartAssistResult.postValue(UIResult.Success(newCoding))
                            },
                            onError = {
                                _smartAssistResult.postValue(UIResult.Error())
                            })
                    } else {
                        // The write call returned false, which is reported the same way as a
                        // failed level change.
                        _smartAssistResult.postValue(UIResult.Error())
                    }
                },
                onError = { ex->
                    _smartAssistResult.postValue(UIResult.Error(ex))
                }
            )
    }

    /**
     * Unlike the other actions this is not launched in viewModelScope, so it runs on the caller's
     * thread, and only the callbacks post to updateLevel.
     */
    fun updateEbikeLevelAssist(level: Int) {
        _updateLevel.postValue(UIResult.InProgress())
        AdjustAssistLevelInteract.getInstance().execute(
            params = AdjustAssistLevelInteract.Params(level),
            onSuccess = {
                _updateLevel.postValue( UIResult.Success() )
            },
            onError = {
                _updateLevel.postValue( UIResult.Error() )
            })
    }




    // ------------------ VARIABLES FOR SMART ASSIST AUTO ALGORITHM FROM EBIKE MONITOR VIEW

    private var autoAssistsTimer: Timer? = null
    /**
     * Declared with a matching buffer, but none of the shown methods reads or fills either of
     * them.
     */
    val maxBikeWattsArraySize = 5
    var bikeWattsArray : ArrayList<Float> = arrayListOf()
    /**
     * The watts formula averages over this many samples; the buffer reaches 6 entries and is
     * trimmed back to 5 before each average.
     */
    val maxRiderWattsArraySize = 5
    var riderWattsArray : ArrayList<Float> = arrayListOf()

    /**
     * updateSlopeAvg keeps at most this many slope samples, and the slope formula waits until the
     * buffer holds this many.
     */
    val maxSlopeArraySize = 5
    var slopeArray: ArrayList<Float> = arrayListOf()
    /**
     * Running mean of slopeArray, recomputed on every updateSlopeAvg call and read by both
     * formulas.
     */
    var slopeAvg: Float = 0f
    var riderBikeRatio: Float = 0.5f  //0.5 is the default value
    /**
     * Last peak value sent through mapsResult. It starts at 0, so the first result, which is at
     * least 20, always clears the change threshold of 5.
     */
    var peakPower: Float = 0f
    var delay = 60000
    /**
     * Used as an index as well as a minimum: the map at index 3 is the one changed, so the list
     * needs at least 4 entries.
     */
    val minEngineMaps = 3

    private var userData: User? = null

    /**
     * Set from outside; both formulas change the peakPowerMotor of the element at index 3 of this
     * list in place.
     */
    var engineMapsProtocol: List<EngineMapX20> = emptyList()




    // ------------------ FUNCTIONS FOR SMART ASSIST AUTO ALGORITHM FROM EBIKE MONITOR VIEW

    fun updateSlopeAvg(slopeZ: Float){
        // Rescales the slope by 100/90 before storing it, so 45 becomes 50 and 9 becomes 10, while
        // 0 is stored as 0.
        var z = slopeZ
        if(z != 0f){
            z = (slopeZ*100)/90
        }
        slopeArray.add(z)
        // Drops the oldest sample once a sixth one arrives, so slopeAvg is the mean of at most 5
        // values.
        if(slopeArray.size > maxSlopeArraySize){
            slopeArray.removeFirst()
        }
        slopeAvg = slopeArray.sum()/slopeArray.size
    }

    fun updateRiderBikeRatio(ratio: Float){
        riderBikeRatio = ratio
    }

    fun launchSmartAssistAlgorithm()= viewModelScope.launch {
        // Loads the profile first so the weight multiplier can use userData; without a profile
        // both formulas fall back to 70 kg.
        userData = GetProfileInteract.getInstance(userRepo = ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo).execute()
        // Runs after the profile load completes, so the first tick already sees userData.
        scheduleCheckAutoAssistsTimer()
    }

    fun stopSmartAssistAlgorithm(){
        cancelCheckAutoAssistsTimer()
    }

    override fun onCleared() {
        // Stops the Timer thread when the ViewModel is destroyed; otherwise it would keep calling
        // recalculateAutoAssist.
        cancelCheckAutoAssistsTimer()
        super.onCleared()
    }

    private fun scheduleCheckAutoAssistsTimer(){
        // Cancels any earlier timer first, so repeated launches never leave two timers ticking.
        cancelCheckAutoAssistsTimer()
        _valuesResult.postValue(UIResult.Success("Start check autoassist timer"))
        autoAssistsTimer = Timer()
        // The first run is after 1000 ms and later runs come every 1000 ms on the Timer's own
        // thread, which is why every result is sent with postValue.
        autoAssistsTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Ticks while the bike is disconnected do nothing, so the buffers do not change.
                if (Ebike.connection.isConnected) {
                    recalculateAutoAssist()
                }
            }
        }, 1000, 1000)
    }

    private fun cancelCheckAutoAssistsTimer(){
        // cancel stops future runs and purge drops cancelled tasks; the field keeps the dead Timer
        // until the next schedule replaces it.
        autoAssistsTimer?.cancel()
        autoAssistsTimer?.purge()
    }

    private fun recalculateAutoAssist(){
        _valuesResult.postValue(UIResult.Success("recalculateAutoAssist()"))
        // Missing motor data counts as 0 and takes the slope branch. With a positive torque
        // percentage but zero or missing rider watts, the tick does nothing.
        if((Ebike.motor.motorData?.maxTorqueMotorOrPedalPct ?: 0) > 0){
            if((Ebike.motor.motorData?.riderPowerWatts ?: 0f) > 0){
                riderWattsArray.add(Ebike.motor.motorData?.riderPowerWatts?:0f)
                recalculateAutoAssistWatts()
            }
        }else{
            recalculateAutoAssistSlope()
        }
    }

    private fun recalculateAutoAssistWatts(){
        _valuesResult.postValue(UIResult.Success("recalculateAutoAssistWatts()"))
        Log.d(TAG,"recalculateAutoAssistWatts(): INIT")
        Log.d(TAG,"recalculateAutoAssistWatts(): riderWattsArray.size: {$riderWattsArray.size}")

        //Calculate autoassist
        if(riderWattsArray.size > maxRiderWattsArraySize) {
            // Runs only when a sixth sample has arrived, so nothing is computed for the first five
            // ticks that have rider watts.
            riderWattsArray.removeAt(0)
            val riderWattsCalculateAvg: Float = riderWattsArray.sum()/riderWattsArray.size

            //Get user configuration
            val userWeight = userData?.weight ?: 70f
            val slopeAvg = slopeAvg
            // A value exactly equal to 4 or 8 matches neither range and falls to else, giving 1;
            // for example, 5 gives 1.5 and 9 gives 2.
            val slopeMultiplier = when {
                slopeAvg < 4f -> 1f
                slopeAvg > 4f && slopeAvg < 8f -> 1.5f
                slopeAvg > 8f -> 2f
                else -> 1f
            }

            Log.d(TAG, "recalculateAutoAssistWatts(): userWeight: {$userWeight}  ---  slopeAvg: {$slopeAvg}  --- slopeMultiplier: {$slopeMultiplier}")

            // Weights exactly on a boundary, such as 80, fall to else and give 1; 82 gives 1.2 and
            // 100 gives 1.5.
            val weightMultiplier = when {
                userWeight < 75f -> 1f
                userWeight > 75f && userWeight < 80f -> 1.1f
                userWeight > 80f && userWeight < 85f -> 1.2f
                userWeight > 85f && userWeight < 90f -> 1.3f
                userWeight > 90f && userWeight < 95f -> 1.4f
                userWeight > 95f -> 1.5f
                else -> 1f
            }
            // Example: ratio 0.5, weight 70, average 200 W and slope 5 give 1·1·200·1.5/100 = 3.0.
            // That gives 300/210 ≈ 1.43, which rounds to 1 and is then clamped up to 20.
            val wattsToAssist = (2f*riderBikeRatio)*weightMultiplier*riderWattsCalculateAvg*slopeMultiplier/100
            val peakPowerToWrite = ((wattsToAssist*100)/210).roundToInt()
            Log.d(TAG, "recalculateAutoAssistWatts(): riderBikeRatio: {$riderBikeRatio}  ---  wattsToAssist: {$wattsToAssist}  --- riderWattsCalculateAvg: {$riderWattsCalculateAvg}")

            Log.d(TAG, "recalculateAutoAssistWatts(): peakPowerToWrite: {$peakPowerToWrite}")
            // Clamps the value to the range 20 to 100.
            val peakPowerToWriteLimit = if(peakPowerToWrite < 20) 20 else peakPowerToWrite
            val finalPeakPower = if(peakPowerToWriteLimit < 100) peakPowerToWriteLimit else 100

            //Evaluating if new calculation needs to be written
            val diffPeakPowerWatts = Math.abs(finalPeakPower - peakPower)
            // Skips the send when the change from the last sent value is under 5, which keeps map
            // writes from happening on every small change.
            if(diffPeakPowerWatts < 5){
                _valuesResult.postValue(UIResult.Success("recalculateAutoAssistWatts(): $diffPeakPowerWatts < 5"))
                return
            }

            val valuesToView = "wattsToAssist: $wattsToAssist W || PeakPower: $finalPeakPower"
            _valuesResult.postValue(UIResult.Success(valuesToView))

            if(engineMapsProtocol.isNullOrEmpty()){
                _valuesResult.postValue(UIResult.Success("NO MAP CONFIG"))
                // A null Success tells the observer that there is no map to send.
                _mapsResult.postValue(UIResult.Success(null))
                Log.d(TAG, "@@@@@@@@@@   NO MAP CONFIG   @@@@@@@@@@@@@@@@@@@")
            }else{
                Log.d(TAG, "Ebike.engineMapsConf.engineMapConfData.getType(): X20")
                if(engineMapsProtocol.size > minEngineMaps) {
                    val newMap = engineMapsProtocol[minEngineMaps]
                    newMap.peakPowerMotor = X20Value(finalPeakPower)
                    Log.d(TAG,"newMap: $newMap")
                    _mapsResult.postValue(UIResult.Success(newMap))
                    _valuesResult.postValue(UIResult.Success("SEND MAP WRITE || ${wattsToAssist} W || Peak: $finalPeakPower"))

                    // Updated only after a map is posted, so a missing map leaves peakPower
                    // unchanged and the next tick tries again.
                    peakPower = finalPeakPower.toFloat()
                }else{
                    _valuesResult.postValue(UIResult.Success("engineMapsProtocol.size > minEngineMaps -> NOK || ${engineMapsProtocol.size}"))
                    _mapsResult.postValue(UIResult.Success(null))
                }
            }
        }
    }


    /**
     * Runs when the torque percentage is not positive and acts only once slopeArray holds 5
     * samples, which only updateSlopeAvg fills.
     */
    fun recalculateAutoAssistSlope(){
        _valuesResult.postValue(UIResult.Success("recalculateAutoAssistSlope()"))
        Log.d(TAG,"recalculateAutoAssistSlope(): INIT")
        Log.d(TAG,"recalculateAutoAssistSlope(): slopeArray.size: {$slopeArray.size}")

        //Calculate autoassist
        if(slopeArray.size >= maxSlopeArraySize) {

            //Get user configuration
            val userWeight = userData?.weight ?: 70f
            val weightMultiplier = when {
                userWeight < 75f -> 1f
                userWeight > 75f && userWeight < 80f -> 1.1f
                userWeight > 80f && userWeight < 85f -> 1.2f
                userWeight > 85f && userWeight < 90f -> 1.3f
                userWeight > 90f && userWeight < 95f -> 1.4f
                userWeight > 95f -> 1.5f
                else -> 1f
            }

            // Example: slopeAvg 10, weight 70 and ratio 0.5 give 1000·0.01·1/8 = 1.25, which
            // rounds to 1 and is clamped to 20. A ratio of 50 gives 125, which is clamped to 100.
            val peakPowerToWrite = ((slopeAvg*100*(riderBikeRatio/100*2)*weightMultiplier)/8).roundToInt()
            Log.d(TAG, "recalculateAutoAssistSlope() peakPowerToWrite (peakPowerToWrite)")


            val peakPowerToWriteLimit = if(peakPowerToWrite < 20) 20 else peakPowerToWrite
            val finalPeakPower = if(peakPowerToWriteLimit < 100) peakPowerToWriteLimit else 100

            //Evaluating if new calculation needs to be written
            val diffPeakPowerWatts = Math.abs(peakPowerToWriteLimit - peakPower)
            // Compares the value before the upper clamp. With a limit of 125 and peakPower 100,
            // the difference of 25 passes here, and the same-value check below then returns.
            if(diffPeakPowerWatts < 5){
                _valuesResult.postValue(UIResult.Success("recalculateAutoAssistSlope(): $diffPeakPowerWatts < 5"))
                return
            }

            val valuesToView = "PeakPowerToWrite: $finalPeakPower"
            _valuesResult.postValue(UIResult.Success(valuesToView))


            //Writting
            if(finalPeakPower.toFloat() == peakPower){
                // Catches the case described above, where the capped value of 100 equals the value
                // already sent.
                _valuesResult.postValue(UIResult.Success("peakPowerToWrite and peakPower - SAME VALUE"))
                return
            }

            if(engineMapsProtocol.isNullOrEmpty()){
                _valuesResult.postValue(UIResult.Success("NO MAP CONFIG"))
                _mapsResult.postValue(UIResult.Success(null))
                Log.d(TAG, "@@@@@@@@@@   NO MAP CONFIG   @@@@@@@@@@@@@@@@@@@")
            }else{
                Log.d(TAG, "Ebike.engineMapsConf.engineMapConfData.getType(): X20")
                // Same map selection as in the watts formula: the element at index 3 gets the new
                // peak and is posted for the observer to write.
                if(engineMapsProtocol.size > minEngineMaps) {
                    val newMap = engineMapsProtocol[minEngineMaps]
                    newMap.peakPowerMotor = X20Value(finalPeakPower)
                    Log.d(TAG,"newMap: $newMap")
                    _mapsResult.postValue(UIResult.Success(newMap))
                    _valuesResult.postValue(UIResult.Success("SEND MAP WRITE || Peak: $finalPeakPower"))

                    // Records the sent value, so the next tick is compared against it.
                    peakPower = finalPeakPower.toFloat()
                }else{
                    _valuesResult.postValue(UIResult.Success("engineMapsProtocol.size > minEngineMaps -> NOK || ${engineMapsProtocol.size}"))
                    _mapsResult.postValue(UIResult.Success(null))
                }
            }
        }
    }


}
