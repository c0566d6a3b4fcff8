/*
 * Flattens an ActivityInstant into the location DTO used for upload. toUploadActivityDTO calls the
 * list variant. Battery slots are collected into one list, the timestamp becomes a formatted
 * string, and the error text is split into a list.
 */
package com.dalrarel.sbs.persistence.network.mappers

import com.dalrarel.common.utils.Formats
import com.dalrarel.sbs.models.activity.ActivityInstant
import com.dalrarel.sbs.persistence.network.models.request.ActivityLocationBatteryDTO
import com.dalrarel.sbs.persistence.network.models.request.ActivityLocationDTO
import java.util.Date

object ActivityInstantMapper {

    fun modelToDto(model: ActivityInstant): ActivityLocationDTO {
        // Slots are added in order batt1, batt2, batt3, skipping nulls. If only batt1 and batt3
        // are set, the list has two entries and position no longer identifies the slot.
        val battList = mutableListOf<ActivityLocationBatteryDTO>()
        model.batt1?.let { battList.add(ActivityInstantBattMapper.modelToDto(it)) }
        model.batt2?.let { battList.add(ActivityInstantBattMapper.modelToDto(it)) }
        model.batt3?.let { battList.add(ActivityInstantBattMapper.modelToDto(it)) }

        // ts is read as epoch milliseconds through Date(long). An oe value of "E1, E2" becomes
        // ["E1", "E2"], while a null oe stays null. aw is sent by its enum name.
        return ActivityLocationDTO(model.accuracyH, model.mb, model.ab, model.qa,
            Formats.formatDateToComplete24hWithMillis(Date(model.ts)), model.la, model.lo,
            speedData = model.sp, waypoint = model.aw?.name, hrm = model.hh, ho = model.ho, ht = model.ht,
            hb = model.hb, hr = model.hr, hv = model.hv, objectRangeInMeters = model.or,
            objectError = model.oe?.split(",")?.map { it.trim() }, assistLevel = model.al, engineMapPowerPct = model.wp,
            cadencePedalsInRpm = model.cp, motorTorquePct = model.mt, riderPower = model.rw, motorTemperature = model.tm,
            powerOfMotor = model.mh, motorPowerWatts = model.mw, batteries = battList
        )
    }

    fun modelToDto(modelList: List<ActivityInstant>): List<ActivityLocationDTO> =
        modelList.map { modelToDto(it) }.toList()
}
