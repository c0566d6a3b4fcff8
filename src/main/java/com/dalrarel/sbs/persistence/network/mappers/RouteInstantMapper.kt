/*
 * Builds the network request form of a route point from the model, copying readings field by field
 * and passing each present battery to RouteInstantBattMapper; the list function maps each item in
 * order.
 */
package com.dalrarel.sbs.persistence.network.mappers

import com.dalrarel.common.utils.Formats
import com.dalrarel.sbs.models.route.RouteInstant
import com.dalrarel.sbs.persistence.network.models.request.RouteLocationBatteryDTO
import com.dalrarel.sbs.persistence.network.models.request.RouteLocationDTO
import java.util.Date

object RouteInstantMapper {
    /**
     * ts goes through Date(long), so it is read as epoch milliseconds before Formats renders it.
     * oe is split on commas and trimmed, so "E1, E2" becomes ["E1", "E2"], and a null oe stays
     * null.
     */
    fun modelToDto(model: RouteInstant) =
        RouteLocationDTO(
            accuracyGpsInMeters = model.accuracyH,
            deviceBattery = model.mb,
            appGbStatus = model.ab,
            qa = model.qa,
            timestamp = Formats.formatDateRouteStartStopDate(Date(model.ts)),
            latitude = model.la,
            longitude = model.lo,
            waypoint = model.aw?.name,
            speedData = model.sp,
            hrm = model.hh,
            ho = model.ho,
            ht = model.ht,
            hb = model.hb,
            hr = model.hr,
            hv = model.hv,
            objectRangeInMeters = model.or,
            objectError = model.oe
                ?.split(",")
                ?.map { it.trim() },
            assistLevel = model.al,
            engineMapPowerPct = model.wp,
            cadencePedalsInRpm = model.cp,
            motorTorquePct = model.mt,
            motorTemperature = model.tm,
            powerOfMotor = model.mh,
            motorPowerWatts = model.mw,
            batteries = ArrayList<RouteLocationBatteryDTO>().apply {
                // Null batteries are skipped, not sent as null, so with only batt1 and batt3 set
                // the list has two entries and batt3 sits at index 1.
                model.batt1?.let { add(RouteInstantBattMapper.modelToDto(it)) }
                model.batt2?.let { add(RouteInstantBattMapper.modelToDto(it)) }
                model.batt3?.let { add(RouteInstantBattMapper.modelToDto(it)) }
            }
        )


    fun modelToDto(modelList: List<RouteInstant>) = modelList.map {
        modelToDto(it)
    }.toList()
}
