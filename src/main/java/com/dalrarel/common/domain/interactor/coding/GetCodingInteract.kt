/*
 * Reads the joystick coding value from the current e-bike diagnosis and turns it into a
 * CodingDomain using the protocol-specific decoder from FactoryCoding. execute first requires a
 * valid diagnosis with a protocol. It takes the joystick entry from the cached devices tree, or
 * asks DiagnosisDeviceInteract for it when the tree has none, then branches on the CodingUseFor
 * fixed at construction. PRESETTINGS decodes directly, while SMART_ASSIST decodes only on X20 or
 * X30 drive systems whose joystick firmware is outside the listed set. Each failure path in the
 * decoding yields null, and the callback overload reports the result to callers.
 */
package com.dalrarel.common.domain.interactor.coding

import android.util.Log
import com.dalrarel.common.coding.CodingDomain
import com.dalrarel.common.coding.FactoryCoding
import com.dalrarel.common.domain.core.extension.hexaToInt
import com.dalrarel.common.domain.interactor.coding.GetCodingInteract.Companion.CodingUseFor
import com.dalrarel.common.domain.interactor.coding.GetCodingInteract.Companion.CodingUseFor.PRESETTINGS
import com.dalrarel.common.domain.interactor.coding.GetCodingInteract.Companion.CodingUseFor.SMART_ASSIST
import com.dalrarel.common.domain.interactor.diagnosis.DiagnosisDeviceInteract
import com.dalrarel.common.models.objects.ObjectInstanceDriveSystemEnum.X20
import com.dalrarel.common.models.objects.ObjectInstanceDriveSystemEnum.X30
import com.dalrarel.common.models.objects.diagnosis.DataTypeEnum.CODING
import com.dalrarel.common.models.objects.diagnosis.DataTypeEnum.FIRMWARE
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum.JOYSTICK
import com.dalrarel.common.models.objects.ebike.DiagnosisData
import com.dalrarel.common.models.objects.ebike.Ebike

/**
 * Instances come only from getInstance, and codingUseFor stays fixed for the instance's lifetime,
 * selecting which decoding branch getCoding takes.
 */
class GetCodingInteract private constructor(private val diagnosisInteract: DiagnosisDeviceInteract, private val codingUseFor: CodingUseFor) {
    private val TAG = "GET_CODING"

    suspend fun execute(): CodingDomain? {
        return with(Ebike.diagnosis.diagnosisData) {
            // This return leaves execute itself, not only the with block, so a missing diagnosis
            // yields null before anything is logged.
            if (this == null) return null
            Log.d(TAG, "***getDiagnosis(): " + this)
            if (!this.isValid || this.protocol == null) {
                null
            } else {
                val joystick = this.devicesTree?.get(JOYSTICK)
                Log.d(TAG, "***getDiagnosis(): joystick: " + joystick)
                if (joystick != null) {
                    val codingDomain: CodingDomain? = getCoding(this, joystick)
                    Log.d(TAG, "***getDiagnosis(): codingDomain: " + codingDomain)
                    return codingDomain
                }

                // Fallback when the cached tree has no joystick entry: the map returned by the
                // device query is decoded through the same getCoding path.
                return getCoding(this, diagnosisInteract.execute(JOYSTICK).apply {
                    Log.d(TAG, "***getDiagnosis(): joystick diagnosisInteract: " + this)
                })
            }
        }
    }

    private fun getCoding(diagnosis: DiagnosisData, joystick: Map<String, String>): CodingDomain? {
        return when (codingUseFor) {
            SMART_ASSIST -> getCodingForSmartAssist(diagnosis, joystick)
            PRESETTINGS -> getCodingByProtocol(diagnosis, joystick)
        }
    }

    private fun getCodingForSmartAssist(diagnosis: DiagnosisData, joystick: Map<String, String>): CodingDomain? {
        // True when the joystick firmware equals none of the listed strings; a missing FIRMWARE
        // entry compares as null, matches nothing and so also counts as true.
        val isSmartAssistFirmware: Boolean = SMART_ASSIST_DISSABLED_FIRMWARES_X20.firstOrNull {
            it == joystick[FIRMWARE.name]
        } == null

        Log.d(TAG, "***getDiagnosis(): getCodingForSmartAssist: getCoding: " + diagnosis + " || " + joystick)
        Log.d(TAG, "***getDiagnosis(): getCodingForSmartAssist: isSmartAssistFirmware: " + isSmartAssistFirmware)

        // Any other or unknown drive system, including a null model, yields null whatever the
        // firmware.
        if (X20 == Ebike.objectModel.model?.objectModel?.driveSystem || X30 == Ebike.objectModel.model?.objectModel?.driveSystem) {
            return if (isSmartAssistFirmware) {
                getCodingByProtocol(diagnosis, joystick)
            } else null
        }

        return null
    }

    private fun getCodingByProtocol(diagnosis: DiagnosisData, joystick: Map<String, String>): CodingDomain? {
        Log.d(TAG, "***getDiagnosis(): getCodingByProtocol: getCoding: " + diagnosis + " || " + joystick)
        // A missing CODING entry gives null; the non-null protocol asserted below was already
        // checked in execute before this method is reached.
        val coding = joystick[CODING.name] ?: return null
        // A NumberFormatException from the conversion or the decoding is turned into null instead
        // of reaching the caller.
        return try {
            val hexaToInt = coding.hexaToInt
            FactoryCoding.getCodingByProtocol(diagnosis.protocol!!).getCoding(hexaToInt)
        } catch (e: NumberFormatException) {
            null
        }
    }

    suspend fun execute(
            onSuccess: (CodingDomain?) -> Unit = {},
            onError: (Exception) -> Unit = {},
            onComplete: () -> Unit = {}
    ) {
        try {
            // The inner try sends exceptions thrown by execute or by onSuccess itself to onError,
            // and the outer finally still runs onComplete even when onError throws.
            try {
                onSuccess(execute())
            } catch (error: Exception) {
                error.printStackTrace()
                onError(error)
            }
        } finally {
            onComplete()
        }
    }

    companion object {
        val SMART_ASSIST_DISSABLED_FIRMWARES_X20 = listOf(
                "N15BN08F",
                "N22yN08F",
                "N46TN08F",
                "N15BP09c",
                "N22yP09c",
                "N46TP09c"
        )

        @JvmStatic
        fun getInstance(diagnosisInteract: DiagnosisDeviceInteract, codingUseFor: CodingUseFor) = GetCodingInteract(diagnosisInteract, codingUseFor)

        enum class CodingUseFor {
            SMART_ASSIST,
            PRESETTINGS
        }
    }
}
