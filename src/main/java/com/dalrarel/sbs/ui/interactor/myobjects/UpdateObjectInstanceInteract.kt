/*
 * Builds an e-bike ObjectInstance from the request params and the shared Ebike state, attaches one
 * child instance per diagnosed device, and sends it to the user object repository under the
 * current session's public id. The suspend execute does all the work and lets repository errors
 * escape. The callback overload wraps it and routes the outcome to onSuccess or onError. The
 * constructor is private, so instances come only from getInstance.
 */
package com.dalrarel.sbs.ui.interactor.myobjects

import android.util.Log
import com.dalrarel.common.domain.interactor.objects.IUpdateObjectInstanceInteract
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.diagnosis.DataTypeEnum
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.sbs.persistence.api.objects.IUserObjectRepo
import java.util.Locale

class UpdateObjectInstanceInteract private constructor(
    private val userObjectRepo: IUserObjectRepo, private val userRepo: IUserRepo
) : IUpdateObjectInstanceInteract {

    @Throws(RepoErrorException::class)
    override suspend fun execute(params: IUpdateObjectInstanceInteract.Params): ObjectInstance {
        val session = this.userRepo.getSession()
        // poll takes and removes the head of the pending queue, so the entry is used up even if
        // the update below fails. An empty queue yields null, and the instance is then sent
        // without a pending diagnosis.
        val pendingDiagnosis = Ebike.ebm.ebmStatus.statusChangedPendingToReportQueue.poll()
        // Update Ebike instance
        var ebike = ObjectInstance(
            null,
            null,
            params.serial,
            null,
            null,
            null,
            pendingDiagnosis,
            null,
            null,
            null,
            null,
            null,
            params.macAddress
        )
        ebike.latitude = params.latitude
        ebike.longitude = params.longitude
        ebike.lastPositionDate = params.lastPositionDate
        // Odometry is copied only when ebm data is present; otherwise it is left unset here.
        Ebike.ebm.ebmData?.let {
            ebike.odometry = it.odometry
        }

        // Include children in the Ebike's objectTree
        val diagnosisTree = IUpdateObjectInstanceInteract.validateObjectTreeToSend(params.diagnosisData)
        var traversableTree: List<ObjectInstance>? = null

        // A null validated tree leaves objectTree as the constructor set it, so the e-bike is sent
        // without children.
        if (diagnosisTree != null) {
            traversableTree = diagnosisTree.map {
                // Build object diagnosis structure for request
                Log.d("AEA-955", "Key -> ${it.key}, Value -> ${it.value}")
                // Device type is the enum name in lowercase under the default locale, for example
                // BATTERY becomes battery.
                val oType = it.key.name.lowercase(Locale.getDefault())
                // A missing serial becomes an empty string, while a missing firmware or coding
                // value stays null.
                val oSerial = it.value[DataTypeEnum.SERIAL.name] ?: ""
                val oFirmware = it.value[DataTypeEnum.FIRMWARE.name]
                val oCoding = it.value[DataTypeEnum.CODING.name]
                val oInstance = ObjectInstance(
                    null,
                    null,
                    oSerial,
                    oType,
                    oFirmware,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    oCoding
                )
                // Only battery entries get capacity, cycles and range. These come from the primary
                // battery data and the ebm autonomy, and each is skipped when its source data is
                // null.
                if (it.key == DeviceTypeEnum.BATTERY) {
                    Ebike.batteryPrimary.batteryData?.let { batteryData ->
                        oInstance.remainingCapacity = batteryData.remainingWh
                        oInstance.nominalCapacity = batteryData.nominalCapacity
                        oInstance.cycles = batteryData.cycles
                    }
                    Ebike.ebm.ebmData?.let { ebmData ->
                        oInstance.range = ebmData.autonomy.toInt()
                    }
                }
                oInstance
            }
            ebike.objectTree = traversableTree.toMutableList()
        }
        // Call API repository
        return this.userObjectRepo.updateWithObjectTree(
            session.publicId, ebike, params.isActivated
        )
    }

    /**
     * Any Exception from the suspend execute, RepoErrorException included, goes to onError instead
     * of being thrown.
     */
    override suspend fun execute(
        params: IUpdateObjectInstanceInteract.Params,
        onSuccess: (ObjectInstance) -> Unit,
        onError: (java.lang.Exception) -> Unit,
    ) {
        try {
            val result = this.execute(params)
            onSuccess(result)
        } catch (e: Exception) {
            onError(e)
        }
    }

    companion object {
        // Creates a new instance on every call
        @JvmStatic
        fun getInstance(
            userObjectRepo: IUserObjectRepo, userRepo: IUserRepo
        ): UpdateObjectInstanceInteract {
            return UpdateObjectInstanceInteract(userObjectRepo, userRepo)
        }
    }
}
