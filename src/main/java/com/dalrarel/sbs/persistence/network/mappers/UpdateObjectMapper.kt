package com.dalrarel.sbs.persistence.network.mappers

import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.persistence.network.models.request.UpdateChildObjectDTO
import com.dalrarel.sbs.persistence.network.models.request.UpdateObjectDTO

/**
 * Builds the update request, renaming child fields to the request names: typeAlias to
 * baseTypeCode, serial to serialNumber, range to moduleRange and cycles to batteryCycles.
 */
object UpdateObjectMapper {

    /**
     * Null odometry, errorStatus and objectTree stay null rather than becoming 0, the text "null"
     * or an empty list. A non-null odometry is narrowed with toInt.
     */
    @Suppress("MagicNumber")
    fun modelToUpdateObject(model: ObjectInstance) =
        UpdateObjectDTO(
            macAdress = model.macAddress,
            latitude = model.latitude,
            longitude = model.longitude,
            errorStatus = model.errorStatus?.toString(),
            lastPositionDate = model.lastPositionDate,
            odometry = model.odometry?.toInt(),
            objectTree = model.objectTree?.map { objectChild ->
                UpdateChildObjectDTO(
                    baseTypeCode = objectChild.typeAlias,
                    serialNumber = objectChild.serial,
                    firmware = objectChild.firmware,
                    hardware = objectChild.hardware,
                    coding = objectChild.coding,
                    moduleRange = objectChild.range,
                    remainingCapacity = objectChild.remainingCapacity,
                    nominalCapacity = objectChild.nominalCapacity,
                    batteryCycles = objectChild.cycles
                )
            }
        )
}
