/*
 * Converts battery readings between the route model and its network DTO, singly or as lists. Each
 * list function maps item by item and keeps the input order.
 */
package com.dalrarel.sbs.persistence.network.mappers

import com.dalrarel.sbs.models.route.RouteInstantBatt
import com.dalrarel.sbs.persistence.network.models.request.RouteLocationBatteryDTO

object RouteInstantBattMapper {
    fun dtoToModel(dto: RouteLocationBatteryDTO) = RouteInstantBatt(
        vl = dto.voltage,
        tm = dto.temperature,
        po = dto.powerOut,
        cc = dto.currentCapacityWh,
        sc = dto.percentageOfCharge,
        bc = dto.cycles,
        rd = dto.rideDistanceInMeters,
        rt = dto.rideTimeInSeconds,
        ch = dto.avgConsumptionHours,
        cm = dto.avgConsumptionMeters
    )

    /**
     * An empty list gives an empty list, and each result sits at the same index as its source.
     */
    fun dtoToModel(dtoList: List<RouteLocationBatteryDTO>) = dtoList.map { dtoToModel(it) }.toList()

    /**
     * Only six fields are copied back, so ride distance, ride time and the two consumption
     * averages stay at the DTO's null defaults.
     */
    fun modelToDto(model: RouteInstantBatt) = RouteLocationBatteryDTO(
        voltage = model.vl,
        temperature = model.tm,
        powerOut = model.po,
        currentCapacityWh = model.cc,
        percentageOfCharge = model.sc,
        cycles = model.bc
    )

    fun modelToDtos(modelList: List<RouteInstantBatt>) = modelList.map {
        modelToDto(it)
    }.toList()
}
