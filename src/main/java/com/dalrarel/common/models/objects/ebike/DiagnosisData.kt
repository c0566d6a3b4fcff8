/*
 * Holds the bike's VIN, protocol, validity flag and a tree of per-device readings, and checks
 * device VINs. The companion functions check format only, while the instance methods compare each
 * device's VIN_NUMBER entry with the others or with vinNumber.
 */
package com.dalrarel.common.models.objects.ebike

import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.models.objects.diagnosis.DeviceVinStatusEnum

data class DiagnosisData(
    var vinNumber: String,
    var protocol: String? = null,
    var isValid: Boolean = true,
    var devicesTree: Map<DeviceTypeEnum, Map<String, String>>? = null
) {
    companion object {
        /**
         * Null gives false; otherwise the value needs exactly VIN_NUMBER_LENGTH characters, all
         * letters or digits, and must match neither rejected constant.
         */
        fun isFormatVinValid(serial: String?): Boolean {
            return serial?.let {
                val valid = it.isNotEmpty() &&
                        serial.length == VIN_NUMBER_LENGTH &&
                        serial != VIN_NUMBER_NO_VALID_V1 &&
                        serial != VIN_NUMBER_NO_VALID_V2 &&
                        serial.filter { c -> c.isLetterOrDigit() }.isNotEmpty() &&
                        serial.filter { c -> c.isLetterOrDigit() }.length == serial.length

                valid
            } ?: false
        }

        /**
         * Any length is accepted; the value fails only when it is empty, made entirely of 'F' or
         * of '0', or contains a non-alphanumeric character.
         */
        fun isFormatSerialDeviceValid(serialDevice: String?): Boolean {
            return serialDevice?.let {
                it.isNotEmpty() &&
                        it.filter { c -> c == 'F' }.length != it.length &&
                        it.filter { c -> c == '0' }.length != it.length &&
                        it.filter { c -> c.isLetterOrDigit() }.let { serialFiltered ->
                            serialFiltered.isNotEmpty() && it.length == serialFiltered.length
                        }
            } ?: false
        }
    }

    /**
     * A null or empty tree counts as valid. Otherwise every device needs a non-empty, identical
     * VIN_NUMBER: {A: X, B: X} passes, while {A: X, B: Y} fails.
     */
    fun hasDeviceTreeValidConfig(): Boolean {
        this.devicesTree?.let {
            if(it.isNotEmpty()) {
                it.forEach { entry ->
                    if(entry.value["VIN_NUMBER"]?.isNotEmpty() == true) {
                        val differentEntry = it.entries.firstOrNull { map ->
                            map.value["VIN_NUMBER"] != entry.value["VIN_NUMBER"]
                        }
                        // DEVICES_VIN_EQUALS
                        if (differentEntry != null) {
                            return false
                        }
                    } else {
                        return false
                    }
                }
            }
        }

        return true
    }

    /**
     * UNKNOWN when there is no tree or no entry for the device; INVALID_VIN when its VIN fails the
     * format check or differs from vinNumber.
     */
    fun getVinNumberStatusForDevice(deviceTypeEnum: DeviceTypeEnum): DeviceVinStatusEnum {

        return devicesTree?.let { map ->
            val device = map.entries.firstOrNull { it.key == deviceTypeEnum }

            return@let device?.let {
                val vinDevice = it.value["VIN_NUMBER"]
                val validStatus = if(!isFormatVinValid(vinDevice)) {
                    DeviceVinStatusEnum.INVALID_VIN
                } else if(vinNumber != vinDevice) {
                    DeviceVinStatusEnum.INVALID_VIN
                } else {
                    DeviceVinStatusEnum.VALID_VIN
                }

                val status = validStatus

                return@let status ?: DeviceVinStatusEnum.UNKNOWN
            } ?: DeviceVinStatusEnum.UNKNOWN
        } ?:
        kotlin.run {
            DeviceVinStatusEnum.UNKNOWN
        }
    }

    /**
     * Valid VINs are grouped by value, and the largest group counts only if it has two or more
     * members: devices X, X, Y give X, while X, Y give null.
     */
    fun getCandidateValidVinNumber(): String? {
        val mostRepeatedListOfVin = devicesTree?.entries?.filter {
            it.value["VIN_NUMBER"]?.let { vin -> isFormatVinValid(vin) } == true
        }?.map {
            it.value["VIN_NUMBER"] ?: ""
        }?.groupBy { it }?.entries?.maxByOrNull { it.value.size }

        return if((mostRepeatedListOfVin?.value?.size ?: 0) >= 2)
            mostRepeatedListOfVin?.value?.get(0) else
            null
    }
}
