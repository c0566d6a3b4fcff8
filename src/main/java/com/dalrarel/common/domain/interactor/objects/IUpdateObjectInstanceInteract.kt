/*
 * Declares how an object instance is updated from a serial, a MAC address, diagnosis data and
 * optional position and activation fields. The suspend variant may throw RepoErrorException, while
 * the other variant reports through callbacks. A companion helper trims the diagnosis data to the
 * devices whose serial has a valid format.
 */
package com.dalrarel.common.domain.interactor.objects

import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.diagnosis.DataTypeEnum
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.models.objects.ebike.DiagnosisData
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import java.util.Date

interface IUpdateObjectInstanceInteract {
    @Throws(RepoErrorException::class)
    suspend fun execute(params: Params): ObjectInstance

    suspend fun execute(
        params: Params,
        onSuccess: (objectInstance: ObjectInstance) -> Unit,
        onError: (ex: Exception) -> Unit
    )

    data class Params(
        val serial: String,
        val macAddress: String,
        val diagnosisData: Map<DeviceTypeEnum, Map<String, String>>?,
        var latitude: Double? = null,
        var longitude: Double? = null,
        var lastPositionDate: Date? = null,
        var isActivated: Boolean? = null
    )

    companion object {
        fun validateObjectTreeToSend(
            diagnosisData: Map<DeviceTypeEnum, Map<String, String>>?
        ): List<Map.Entry<DeviceTypeEnum, Map<String, String>>>? {
            // Keeps only entries whose value map holds, under the SERIAL enum name, a serial that
            // DiagnosisData.isFormatSerialDeviceValid accepts; a missing key passes null to that
            // check.
            val objectTreeToSend = diagnosisData?.let { obj ->
                obj.entries.filter { entry ->
                    val serial = entry.value[DataTypeEnum.SERIAL.name]
                    DiagnosisData.isFormatSerialDeviceValid(serial)
                }.toMutableList()
            }
            // An empty filtered list becomes null, so null means either no input or no qualifying
            // device; for example, two entries that both have invalid serials return null.
            objectTreeToSend?.let {
                if (objectTreeToSend.isEmpty()) return null
            }
            return objectTreeToSend
        }
    }
}
