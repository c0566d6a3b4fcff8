/*
 * Decides whether the connected e-bike's joystick firmware should get an over-the-air update,
 * checks that phone and bike are ready for it, and starts the upload. manageUpdateFirmware reads
 * the shared Ebike diagnosis data and posts the matching FotaFirmware, or null, to
 * fotaUpdateNeeded. checkPreconditions posts the unmet conditions to fotaMessage as a single
 * string, which is empty when every check passes. launchFotaUpdate turns a firmware name into a
 * raw resource id and hands it to FotaManager, and updateProcessFinished signals completion.
 * getDiagnosis refreshes the diagnosis data in the background after a two-second pause.
 */
package com.dalrarel.sbs.ui.viewmodels.ebike

import android.app.Activity
import android.content.Context
import android.os.BatteryManager
import android.text.SpannableStringBuilder
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.interactor.diagnosis.DiagnosisInteract
import com.dalrarel.common.domain.interactor.diagnosis.GetDiagnosisDataInteract
import com.dalrarel.common.models.UIResult
import com.dalrarel.common.models.fota.FotaFirmware
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.ui.core.extension.ERRORS_FILTERED
import com.dalrarel.common.ui.core.extension.FIRMWARES_TO_FOTA_UPDATE
import com.dalrarel.common.ui.core.extension.errorsInSession
import com.dalrarel.sbs.managers.fota.FotaManager
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FotaViewModel : ViewModel() {
    private val TAG = "FOTA_VM"

    companion object {
        /**
         * Percentages: the phone must have at least 50, the bike at least 30, and 95 is the bike
         * level treated as full by both the charger alert and the charging check.
         */
        private const val BATTERY_LEVEL_DEVICE_MINIMUM = 50
        private const val BATTERY_LEVEL_EBIKE_MINIMUM = 30
        private const val BATTERY_LEVEL_EBIKE_MAXIMUN = 95
    }

    //Error Message
    private val _fotaMessage = MutableLiveData<UIResult<String>>()
    val fotaMessage: LiveData<UIResult<String>>
        get() = _fotaMessage

    //Update Finished
    private val _updateFinished = MutableLiveData<UIResult<Boolean>>()
    val updateFinished: LiveData<UIResult<Boolean>>
        get() = _updateFinished

    //Update Needed
    private val _fotaUpdateNeeded = MutableLiveData<UIResult<FotaFirmware>>()
    val fotaUpdateNeeded: LiveData<UIResult<FotaFirmware>>
        get() = _fotaUpdateNeeded

    /**
     * Acts only when diagnosis data exists and is valid; otherwise nothing is posted and observers
     * keep their previous value.
     */
    fun manageUpdateFirmware(){
        Ebike.diagnosis.diagnosisData?.let {
            if (it.isValid) {
                val joystickDevice =
                    it.devicesTree?.get(DeviceTypeEnum.JOYSTICK)
                // Matches by exact string equality between the joystick's FIRMWARE entry and each
                // headUnit; with no joystick, null is what gets compared.
                val function: (FotaFirmware) -> Boolean = { firmware ->
                    firmware.firmwaresToUpdate.any { i -> i.headUnit == joystickDevice?.get("FIRMWARE") }
                }
                Log.d(TAG, "check joystick firmware version: " + joystickDevice?.get("FIRMWARE"))
                // The first entry in FIRMWARES_TO_FOTA_UPDATE whose head units include the current
                // joystick firmware wins; later matches are ignored.
                var firmwareToUpdate = FIRMWARES_TO_FOTA_UPDATE.firstOrNull(function)

                if (firmwareToUpdate == null) {
                    _fotaUpdateNeeded.postValue(UIResult.Success(null))
                    return
                }

                // Repeats the same lookup inside the chosen entry to get the specific head unit
                // and its requirement.
                val firmwareRequirement =
                    firmwareToUpdate.firmwaresToUpdate.firstOrNull { it.headUnit == joystickDevice?.get("FIRMWARE") }


                // When a requirement exists, the battery, controller and motor firmware must all
                // equal the required versions exactly, and any mismatch posts null; without a
                // requirement this check is skipped.
                firmwareRequirement?.requirement?.let { requirement ->
                    val bmsVersion = it.devicesTree?.get(DeviceTypeEnum.BATTERY)?.get("FIRMWARE")
                    val mcVersion = it.devicesTree?.get(DeviceTypeEnum.CONTROLLER)?.get("FIRMWARE")
                    val driveUnitVersion = it.devicesTree?.get(DeviceTypeEnum.MOTOR)?.get("FIRMWARE")

                    val requirementsMet = bmsVersion == requirement.bms &&
                            mcVersion == requirement.mc &&
                            driveUnitVersion == requirement.driveUnit

                    if(!requirementsMet){
                        _fotaUpdateNeeded.postValue(UIResult.Success(null))
                        return
                    }
                }

                // Even after a match, a missing joystick or a dropped connection clears the
                // result, so observers receive null.
                if (joystickDevice == null || !Ebike.connection.isConnected) {
                    firmwareToUpdate = null
                }

                _fotaUpdateNeeded.postValue(UIResult.Success(firmwareToUpdate))
            }
        }
    }

    /**
     * True when the primary battery reports 95% or more; missing battery data counts as 0, so no
     * alert is raised.
     */
    fun isChargerAlertNeeded(): Boolean {
        var currentBatteryLevel = Ebike.batteryPrimary.batteryData?.chargePercentage?.toInt()
            ?: 0
        return currentBatteryLevel >= BATTERY_LEVEL_EBIKE_MAXIMUN
    }

    /**
     * Each failed check adds one line starting with "- ". For example, phone at 40% and bike at
     * 20% and not charging gives three lines: phone battery, bike battery and charger.
     */
    fun checkPreconditions(context: Context) {
        val builder = SpannableStringBuilder()


        val deviceBatteryLevel = getDeviceBatteryLevel(context)
        val currentEbikeBatteryLevel = Ebike.batteryPrimary.batteryData?.chargePercentage?.toInt()
            ?: 0
        Log.d(
            TAG,
            "DFU Battery level: Smartphone: " + deviceBatteryLevel + " || ebike: " + currentEbikeBatteryLevel
        )

        if (deviceBatteryLevel < BATTERY_LEVEL_DEVICE_MINIMUM) {
            builder.append("- " + context.getTranslation(com.dalrarel.sbs.R.id.firmware_update_phone_battery_level_precondition_text) + "\n")
        }

        if (currentEbikeBatteryLevel < BATTERY_LEVEL_EBIKE_MINIMUM) {
            builder.append("- " + context.getTranslation(com.dalrarel.sbs.R.id.firmware_update_ebike_battery_level_precondition_text) + "\n")
        }

        // Negative battery current with assistance off means a charger is feeding the battery
        val ebikeIsCharging = Ebike.batteryPrimary.batteryData != null &&
                Ebike.batteryPrimary.batteryData?.currentBatteryAmp!! < 0 &&
                (Ebike.motor.motorData != null && Ebike.motor.motorData?.assistLevel == 0)


        // The charger line is added only when the bike is below 95% and not charging; at 96% it is
        // skipped even without a charger.
        if (currentEbikeBatteryLevel < BATTERY_LEVEL_EBIKE_MAXIMUN && !ebikeIsCharging) {
            builder.append("- " + context.getTranslation(com.dalrarel.sbs.R.id.firmware_update_charger_connected_precondition_text) + "\n")
        }

        // Any speed above zero counts as moving.
        if (Ebike.motor.motorData != null && Ebike.motor.motorData?.speedKmH!! > 0) {
            builder.append("- " + context.getTranslation(com.dalrarel.sbs.R.id.firmware_update_ebike_speed_precondition_text) + "\n")
        }

        val errorCodeList =
            Ebike.ebm.ebmStatus.errorsInSession()
        if (errorCodeList.isNotEmpty()) {
            val filteredErrors = ERRORS_FILTERED.map { error -> error.code }
            // Only positive codes that are not listed in ERRORS_FILTERED count as active errors.
            if (errorCodeList.any { error -> error > 0 && !filteredErrors.contains(error) }) {
                builder.append("- " + context.getTranslation(com.dalrarel.sbs.R.id.firmware_update_no_active_errors_precondition_text) + "\n")
            }
        }

        _fotaMessage.postValue(UIResult.Success(builder.toString()))
    }

    fun launchFotaUpdate(activity: Activity, context: Context, firmware: String) {
        // Uses the address of the current connection; the overload below lets the caller supply
        // the address instead.
        val macAddress = Ebike.connection.connectionData.deviceAddress
        Log.d(TAG, "Launch FOTA DFU Update: $macAddress")
        performDfuUpload(activity, context, macAddress, firmware)
    }

    fun launchFotaUpdate(
        activity: Activity,
        context: Context,
        firmware: String,
        deviceMAc: String
    ) {
        Log.d(TAG, "Launch FOTA DFU Update: $deviceMAc")
        performDfuUpload(activity, context, deviceMAc, firmware)
    }


    fun updateProcessFinished() {
        _updateFinished.postValue(UIResult.Success(true))
    }

    private fun performDfuUpload(
        activity: Activity,
        context: Context,
        deviceMac: String,
        firmwarePucName: String
    ) {
        // The name is lowercased to match raw resource naming; getIdentifier returns 0 when no raw
        // resource has that name.
        val firmwareData = getResourceId(context, firmwarePucName)
        FotaManager.install(activity, deviceMac, firmwareData)
    }

    private fun getDeviceBatteryLevel(context: Context?): Int {
        // Reads the phone's battery charge as a percentage from the BatteryManager capacity
        // property.
        val bm = context?.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }


    private fun getResourceId(context: Context, firmwareFile: String): Int {
        val name = firmwareFile.lowercase(Locale.ROOT)
        return context.resources.getIdentifier(name, "raw", context.packageName)
    }

    /**
     * Runs in viewModelScope, so it is cancelled when the view model is cleared; it waits 2000 ms
     * before fetching.
     */
    fun getDiagnosis() = viewModelScope.launch {
        delay(2000)
        getDiagnosisData()
    }

    private suspend fun getDiagnosisData(){

        GetDiagnosisDataInteract.getInstance(DiagnosisInteract()).execute()

    }

}
