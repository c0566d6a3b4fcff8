/*
 * Updates a connected object's stored record and, when it is still the active connection,
 * refreshes shared state. Diagnosis data is read under some conditions, then passed with serial,
 * MAC address, position and activation flag to the update interactor. The result goes to the
 * shared Ebike object model and brand DNS setup, then to the callbacks. onCompleted runs last on
 * every path.
 */
package com.dalrarel.common.domain.interactor.objects

import com.dalrarel.common.domain.interactor.brand.ConfigureActiveBrandDnsInteract
import com.dalrarel.common.domain.interactor.diagnosis.GetDiagnosisDataInteract
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.ProtocolVersions
import java.util.Date

class SyncObjectConnectedInteract private constructor(private val getDiagnosisDataInteract: GetDiagnosisDataInteract, private val updateObjectInstanceInteract: IUpdateObjectInstanceInteract) {

    private val TAG = "SYNC_OB"

    data class Params(
            val serial: String,
            val macAddress: String,
            val latitude: Double? = null,
            val longitude: Double? = null,
            val lastPositionDate: Date? = null,
            var isActivated : Boolean? = null,
            val ligthSync : Boolean = false,
    )

    suspend fun execute(params: Params, onSuccess: (ObjectInstance) -> Unit, onError: (error: Exception) -> Unit, onCompleted: () -> Unit) {
        try {
            // Diagnosis data is read only outside a light sync, and only for EBM / DALRAREL_V102 protocols or at assist level 0
            val fullSync =
                params.ligthSync.
                    or(!((Ebike.diagnosis.diagnosisData?.protocol == ProtocolVersions.EBM.value) ||
                        (Ebike.diagnosis.diagnosisData?.protocol == ProtocolVersions.DALRAREL_V102.value) ||
                        (Ebike.motor.motorData?.assistLevel == 0)))

            // When fullSync is true, diagnosis is skipped and null is sent; for example, ligthSync
            // false with protocol EBM gives fullSync false, so diagnosis is read.
            val diagnosisMap = if(!fullSync) getDiagnosisDataInteract.execute() else null
            val diagnosisParams = IUpdateObjectInstanceInteract.Params(params.serial, params.macAddress, diagnosisMap, params.latitude, params.longitude, params.lastPositionDate, params.isActivated)
            val updatedObjectInstance = updateObjectInstanceInteract.execute(diagnosisParams)

            // The serial check keeps a result for a different object from overwriting the model of
            // the currently connected one.
            if (Ebike.connection.isConnected && Ebike.objectModel.model?.serial == updatedObjectInstance.serial) {
                Ebike.objectModel.update(updatedObjectInstance)

                ConfigureActiveBrandDnsInteract.getInstance().execute(ConfigureActiveBrandDnsInteract.Params(updatedObjectInstance))
            }

            // This call sits inside the try, so an exception thrown by onSuccess also reaches
            // onError.
            onSuccess(updatedObjectInstance)
        } catch (e: Exception) {
            onError(e)
        } finally {
            onCompleted()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(getDiagnosisDataInteract: GetDiagnosisDataInteract, updateObjectInstanceInteract: IUpdateObjectInstanceInteract): SyncObjectConnectedInteract {
            // Each call builds a new instance rather than returning a shared one.
            return SyncObjectConnectedInteract(getDiagnosisDataInteract, updateObjectInstanceInteract)
        }
    }
}
