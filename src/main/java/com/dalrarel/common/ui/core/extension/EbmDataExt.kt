/*
 * Decides which e-bike error codes are shown, checking each code against ERRORS_FILTERED, the
 * running app's alias from ServiceLocator and, for firmware-bound codes, the firmware in
 * Ebike.diagnosis's devices tree. EbmData.isVisible applies this test to a single status.
 * EbmStatusData.isVisible applies it to a session's unresolved list, and errorsInSession returns
 * the codes from that list that pass it. Each of the three repeats the same three-way test inline,
 * so a change to the rule has to be made in all three places. The FOTA and smart-assist tables
 * hold firmware data alongside it.
 */
package com.dalrarel.common.ui.core.extension

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.errors.ErrorCode
import com.dalrarel.common.models.fota.FirmwareToUpdate
import com.dalrarel.common.models.fota.FotaFirmware
import com.dalrarel.common.models.fota.Requirement
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EbmData
import com.dalrarel.common.models.objects.ebike.EbmStatusData
import com.dalrarel.common.utils.ServiceLocator

/**
 * Each name only repeats its number; these private values are read only by ERRORS_FILTERED.
 */
private const val ERROR_CODE_1 = 1
private const val ERROR_CODE_2 = 2
private const val ERROR_CODE_3 = 3
private const val ERROR_CODE_20 = 20
private const val ERROR_CODE_81 = 81
private const val ERROR_CODE_139 = 139
private const val ERROR_CODE_140 = 140
private const val ERROR_CODE_141 = 141
private const val ERROR_CODE_144 = 144
private const val ERROR_CODE_145 = 145
private const val ERROR_CODE_167 = 167
private const val ERROR_CODE_168 = 168
private const val ERROR_CODE_175 = 175
private const val ERROR_CODE_193 = 193


/**
 * A listed code is hidden in an app whose appAlias appears in its app list, unless its
 * firmwaresToNotify contains the firmware reported for its device and element. Positive codes
 * missing from the list are always shown. So 193 is hidden when the alias is ENDUSER unless the
 * joystick's FIRMWARE entry matches one of the six names, and it is shown when the alias is
 * DEALER.
 */
val ERRORS_FILTERED: List<ErrorCode> = listOf(
    ErrorCode(code = ERROR_CODE_1, app = listOf("ENDUSER", "DEALER")),
    ErrorCode(code = ERROR_CODE_2, app = listOf("ENDUSER", "DEALER")),
    ErrorCode(code = ERROR_CODE_3, app = listOf("ENDUSER", "DEALER")),
    ErrorCode(code = ERROR_CODE_20, app = listOf("ENDUSER", "DEALER")),
    ErrorCode(code = ERROR_CODE_81, app = listOf("ENDUSER", "DEALER")),
    ErrorCode(code = ERROR_CODE_139, app = listOf("ENDUSER", "DEALER")),
    ErrorCode(code = ERROR_CODE_140, app = listOf("ENDUSER", "DEALER")),
    ErrorCode(code = ERROR_CODE_141, app = listOf("ENDUSER", "DEALER")),
    ErrorCode(code = ERROR_CODE_144, app = listOf("ENDUSER", "DEALER")),
    ErrorCode(code = ERROR_CODE_145, app = listOf("ENDUSER", "DEALER")),
    ErrorCode(code = ERROR_CODE_167, app = listOf("ENDUSER", "DEALER")),
    ErrorCode(code = ERROR_CODE_168, app = listOf("ENDUSER", "DEALER")),
    ErrorCode(code = ERROR_CODE_175, app = listOf("ENDUSER", "DEALER")),
    ErrorCode(
        code = ERROR_CODE_193,
        app = listOf("ENDUSER"),
        firmwaresToNotify = listOf("iM1EM119", "iM1EM11B", "iM1EM201", "iM2EM100", "iM2EM101", "iM2EM121"),
        device = DeviceTypeEnum.JOYSTICK,
        element = "FIRMWARE"
    )
)

/**
 * Each entry pairs a head-unit firmware, plus a Requirement of bms, mc and driveUnit values, with
 * the newZipFirmware it maps to. All three entries use the same Requirement, and the last two
 * share one zip name.
 */
val FIRMWARES_TO_FOTA_UPDATE: List<FotaFirmware> = listOf(
    FotaFirmware(
        firmwaresToUpdate = listOf(
            FirmwareToUpdate(
                headUnit = "N46TP09c",
                requirement = Requirement(
                    bms = "1.10",
                    mc = "200312",
                    driveUnit = "SN2EM103"
                )
            )
        ),
        newZipFirmware = "husp20b"
    ),
    FotaFirmware(
        firmwaresToUpdate = listOf(
            FirmwareToUpdate(
                headUnit = "N46TN08F",
                requirement = Requirement(
                    bms = "1.10",
                    mc = "200312",
                    driveUnit = "SN2EM103"
                )
            )
        ),
        newZipFirmware = "husp20bp09c"
    ),
    FotaFirmware(
        firmwaresToUpdate = listOf(
            FirmwareToUpdate(
                headUnit = "P20bN08F",
                requirement = Requirement(
                    bms = "1.10",
                    mc = "200312",
                    driveUnit = "SN2EM103"
                )
            )
        ),
        newZipFirmware = "husp20bp09c"
    )
)

const val FIRMWARE_TO_FOTA_RECOVERY = "husn46t"

val SMART_ASSIST_DISSABLED_FIRMWARES_X20: List<String> = listOf(
    "N15BN08F",
    "N22yN08F",
    "N46TN08F",
    "N15BP09c",
    "N22yP09c",
    "N46TP09c"
)

val EbmData?.isVisible: Boolean
    get() {
        // A null receiver or null status gives false. Otherwise, for example, status 0 is hidden
        // and unlisted status 5 is shown. Status 1 with alias ENDUSER is hidden, because
        // firmwaresToNotify is null and null == true is false. Status 193 with alias DEALER is
        // shown by the second clause.
        val value = this?.status
        return value?.let {
            it > 0 && (
                ERRORS_FILTERED.none { it.code == value } ||
                    ERRORS_FILTERED.firstOrNull { it.code == value && !it.app.contains((ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware).appAlias) } != null ||
                    ERRORS_FILTERED.firstOrNull { it.code == value && it.app.contains((ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware).appAlias) && it.firmwaresToNotify?.contains(Ebike.diagnosis.diagnosisData?.devicesTree?.get(it.device)?.get(it.element)) == true } != null
                )
        } ?: false
    }

/**
 * Returns true for a null receiver or null list and false for an empty list. Otherwise it returns
 * true if any item passes the same test as EbmData.isVisible; non-positive items never pass.
 */
val EbmStatusData?.isVisible: Boolean
    get() {
        //Stays true when there is no list of unresolved errors
        var hasVisibleError = true
        var visibleError = false
        this?.unresolvedErrorsInSession?.let {
            //Assume initially hidden error at false and change to true if at least one is visible
            hasVisibleError = false
            if (it.isNotEmpty()) {
                it.forEach{ item ->
                    val value = if (item > 0) item else null
                    visibleError = value?.let {
                        item > 0 && (
                            ERRORS_FILTERED.none { error -> error.code == item } ||
                                ERRORS_FILTERED.firstOrNull { error -> error.code == item && !error.app.contains((ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware).appAlias) } != null ||
                                ERRORS_FILTERED.firstOrNull { error -> error.code == item && error.app.contains((ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware).appAlias) && error.firmwaresToNotify?.contains(Ebike.diagnosis.diagnosisData?.devicesTree?.get(error.device)?.get(error.element)) == true } != null
                            )
                    } ?: false
                    // hasVisibleError is only ever raised, so one visible item keeps the result
                    // true even though later items overwrite visibleError.
                    if (visibleError)
                        hasVisibleError = true
                }
            }
        }
        return hasVisibleError
    }

/**
 * Unlike isVisible, a null receiver, null list or empty list all give an empty list. Visible codes
 * keep their order and duplicates, so [0, 5, 5] yields [5, 5].
 */
fun EbmStatusData?.errorsInSession(): List<Int> {
    var result : MutableList<Int> = mutableListOf<Int>()
    this?.unresolvedErrorsInSession?.let {
        if (it.isNotEmpty()) {
            it.forEach{ item ->
                val value = if (item > 0) item else null
                val visibleError = value?.let {
                    item > 0 && (
                            ERRORS_FILTERED.none { error -> error.code == item } ||
                                    ERRORS_FILTERED.firstOrNull { error -> error.code == item && !error.app.contains((ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware).appAlias) } != null ||
                                    ERRORS_FILTERED.firstOrNull { error -> error.code == item && error.app.contains((ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware).appAlias) && error.firmwaresToNotify?.contains(Ebike.diagnosis.diagnosisData?.devicesTree?.get(error.device)?.get(error.element)) == true } != null
                            )
                } ?: false
                if (visibleError)
                    result.add(item)
            }
        }
    }
    return result
}
