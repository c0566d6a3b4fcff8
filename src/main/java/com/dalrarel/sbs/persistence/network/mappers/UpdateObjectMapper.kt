/*
 * Turns an ObjectInstance into the update request, copying position, error and odometry fields and
 * mapping each child of its object tree to a child request DTO.
 */
package com.dalrarel.sbs.persistence.network.mappers

import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.persistence.network.models.request.UpdateChildObjectDTO
import com.dalrarel.sbs.persistence.network.models.request.UpdateObjectDTO

/**
 * Builds the update request. Child fields keep their names, except typeAlias, which goes to
 * objectTypeAlias; errorStatus goes to errorCode.
 */
object UpdateObjectMapper {

    /**
     * Nullable inputs stay null, so a missing errorStatus, odometry or objectTree gives null, not
     * a default; otherwise errorStatus is sent as its toString text, odometry is narrowed with
     * toInt, and children keep their tree order.
     */
    @Suppress("MagicNumber")
    fun modelToUpdateObject(model: ObjectInstance) =
        UpdateObjectDTO(
            macAddress = model.macAddress,
            latitude = model.latitude,
            longitude = model.longitude,
            errorCode = model.errorStatus?.toString(),
            lastPositionDate = model.lastPositionDate,
            odometry = model.odometry?.toInt(),
            objectTree = model.objectTree?.map { objectChild ->
                UpdateChildObjectDTO(
                    objectTypeAlias = objectChild.typeAlias,
                    serial = objectChild.serial,
                    firmware = objectChild.firmware,
                    hardware = objectChild.hardware,
                    coding = objectChild.coding,
                    range = objectChild.range,
                    remainingCapacity = objectChild.remainingCapacity,
                    nominalCapacity = objectChild.nominalCapacity,
                    cycles = objectChild.cycles
                )
            }
        )
}
