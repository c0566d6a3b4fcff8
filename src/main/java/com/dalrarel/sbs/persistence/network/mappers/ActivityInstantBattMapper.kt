/*
 * Converts battery readings between the network DTO and ActivityInstantBatt in both directions.
 * The list variants map each element with the single-item function, keeping order.
 */
package com.dalrarel.sbs.persistence.network.mappers

import com.dalrarel.sbs.models.activity.ActivityInstantBatt
import com.dalrarel.sbs.persistence.network.models.request.ActivityLocationBatteryDTO

object ActivityInstantBattMapper {

    /**
     * The first three values are passed by position and the rest by name, so the DTO's descriptive
     * field names land on the model's short parameters.
     */
    fun dtoToModel(dto: ActivityLocationBatteryDTO): ActivityInstantBatt =
        ActivityInstantBatt(dto.voltage, dto.temperature, dto.powerOut, cc = dto.currentCapacityWh,
            sc = dto.percentageOfCharge, bc = dto.cycles, rd = dto.rideDistanceInMeters,
            rt = dto.rideTimeInSeconds, ch = dto.avgConsumptionHours,
            cm = dto.avgConsumptionMeters)

    fun dtoToModel(dtoList: List<ActivityLocationBatteryDTO>): List<ActivityInstantBatt> =
        dtoList.map { dtoToModel(it) }.toList()

    /**
     * The DTO is built by position from vl, tm, po, cc, sc and bc only, so its constructor order
     * must match these six.
     */
    fun modelToDto(model: ActivityInstantBatt): ActivityLocationBatteryDTO =
        ActivityLocationBatteryDTO(model.vl, model.tm,
            model.po, model.cc, model.sc, model.bc)

    fun modelToDtos(modelList: List<ActivityInstantBatt>): List<ActivityLocationBatteryDTO> =
        modelList.map { modelToDto(it) }.toList()

}
