package com.dalrarel.sbs.persistence.network.mappers

import com.dalrarel.common.utils.Formats
import com.dalrarel.sbs.models.route.RouteInstant
import com.dalrarel.sbs.persistence.network.models.request.RouteLocationBatteryDTO
import com.dalrarel.sbs.persistence.network.models.request.RouteLocationDTO
import java.util.Date

object RouteInstantMapper {
    /**
     * Date reads ts as epoch milliseconds. Operating errors are split on commas and trimmed, so
     * "E1, E2" becomes ["E1", "E2"] and an empty string gives [""].
     */
    fun modelToDto(model: RouteInstant) =
        RouteLocationDTO(
            accuracy = model.accuracyH,
            mode = model.mb,
            absFlag = model.ab,
            quality = model.qa,
            dateTime = Formats.formatDateRouteStartStopDate(Date(model.ts)),
            latitude = model.la,
            longitude = model.lo,
            wayPointType = model.aw?.name,
            speed = model.sp,
            hourHeld = model.hh,
            hallOutput = model.ho,
            heatTemp = model.ht,
            hubBrake = model.hb,
            hallReading = model.hr,
            hallVoltage = model.hv,
            orientation = model.or,
            operatingError = model.oe
                ?.split(",")
                ?.map { it.trim() },
            altitudeLevel = model.al,
            waypointCount = model.wp,
            cadence = model.cp,
            motorTemp = model.mt,
            torqueMode = model.tm,
            motorHeat = model.mh,
            motorWatts = model.mw,
            telemetry = ArrayList<RouteLocationBatteryDTO>().apply {
                // Batteries are appended in slot order and missing ones are skipped. With only
                // batt1 and batt3 the list holds two entries, and with none it is empty.
                model.batt1?.let { add(RouteInstantBattMapper.modelToDto(it)) }
                model.batt2?.let { add(RouteInstantBattMapper.modelToDto(it)) }
                model.batt3?.let { add(RouteInstantBattMapper.modelToDto(it)) }
            }
        )


    fun modelToDto(modelList: List<RouteInstant>) = modelList.map {
        modelToDto(it)
    }.toList()
}
