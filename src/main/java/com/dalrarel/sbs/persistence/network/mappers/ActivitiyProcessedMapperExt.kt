/*
 * Converts processed-activity response DTOs into app models, both for a whole activity and for its
 * recorded track points. An activity is always marked SYNC. Nullable totals such as times,
 * distance, speeds, calories and max slope fall back to zero. Type, difficulty, visibility,
 * terrain and waypoint strings become enums through valueOf, so a name that matches no constant
 * throws IllegalArgumentException. Nested parts go through other mappers, and the list mappers map
 * element by element. For locations, the list index becomes each point's counter, so the first DTO
 * gets 0 and the third gets 2.
 */
package com.dalrarel.sbs.persistence.network.mappers

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.common.persistence.network.mappers.ObjectMapper
import com.dalrarel.common.persistence.network.mappers.toUser
import com.dalrarel.common.utils.Formats
import com.dalrarel.sbs.models.activity.ActivityBattConsumed
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.models.activity.ActivityProcessedLocation
import com.dalrarel.sbs.models.activity.ActivityStar
import com.dalrarel.sbs.models.activity.ActivityState
import com.dalrarel.sbs.models.activity.ActivityTypeEnum
import com.dalrarel.sbs.models.activity.WayPointEnum
import com.dalrarel.sbs.persistence.network.models.response.ActivityProcessedDTO
import com.dalrarel.sbs.persistence.network.models.response.ActivityProcessedLocationDTO

/**
 * Map Activity Processed DTO to Database
 */
fun ActivityProcessedDTO.toActivityProcessed() =
    ActivityProcessed(
        state = ActivityState.SYNC,
        id = this.id,
        publicId = this.publicId,
        activityName = this.name,
        description = this.description,
        activityTypeEnum = this.type?.let { ActivityTypeEnum.valueOf(it) },
        activityDifficulty = this.difficulty?.let { ActivityDifficultyEnum.valueOf(it) },
        activityVisibility = this.visibility?.let { ActivityVisibilityEnum.valueOf(it) },
        terrainType = this.terrainType?.let { ActivityTerrainTypeEnum.valueOf(it) },
        startDate = this.startDate,
        stopDate = this.stopDate,
        totalTime = this.totalTimeInSec ?: 0,
        rideTime = this.rideTimeInSec ?: 0,
        rideDistance = this.rideDistanceInMeters ?: 0,
        maxSpeed = (this.maxSpeedInKmH ?: 0.0f),
        avgSpeed = (this.avgSpeedInKmH ?: 0.0f),
        maxSpeedDistance = this.maximumSpeedDistanceInMeters,
        maxSpeedElevation = this.maxSpeedElevationInMeters,
        calories = (this.calories ?: 0.0f),
        startElevation = this.startElevationInMeters,
        minElevation = this.minElevationInMeters,
        maxElevation = this.maxElevationInMeters,
        cumulatedElevation = this.cumulatedElevation,
        avgPaceKm = this.avgPaceKmInSec,
        bestPaceKm = this.maxPaceKmInSec,
        avgPaceMi = this.avgPaceMiInSec,
        bestPaceMi = this.maxPaceMiInSec,
        elevationGain = this.elevationGainInMeters,
        elevationLoss = this.elevationLossInMeters,
        startLat = this.startLat,
        startLon = this.startLon,
        stopLat = this.stopLat,
        stopLon = this.stopLon,
        startAddress = this.startAddress,
        stopAddress = this.stopAddress,
        avgCadence = this.avgCadenceInRpm,
        maxCadence = this.maxCadenceInRpm,
        avgHeartRate = this.avgHeartRate,
        maxHeartRate = this.maxHeartRate,
        minHeartRate = this.minHeartRate,
        maxMotor = this.maxMotor,
        maxTorque = this.maxTorque,
        maxSlope = (this.maxSlope ?: 0.0f),
        stars = this.stars,
        starsCount = this.starsCount,
        favourite = this.favourite,
        objectModel = this.objectModel?.let { ObjectMapper.dtoToModel(it) },
        batteries = this.batteries?.map {
            // Each battery summary is copied field for field. A null battery list becomes an empty
            // mutable list, so this field is never null in the mapped activity.
            ActivityBattConsumed(
                consumedCapacity = it.consumedCapacity,
                consumedPercentage = it.consumedPercentage,
                nominalCapacity = it.nominalCapacity,
                batteryCycles = it.batteryCycles,
                avgConsumptionHour = it.avgConsumptionHour,
                avgConsumptionMeters = it.avgConsumptionMeters,
            )
        }?.toMutableList() ?: mutableListOf(),
        hrZones = this.hrZones?.let { it.toActivityHrZones() },
        assistLevels = this.levels?.let { it.toActivityAssistLevels() },
        thumbnail = this.resource,
        thumbnailDark = this.resourceDark,
        user = this.user?.let { it.toUser() },
        weather = this.weather?.let { WeatherResponseMapper.dtoToModel(it) },
        star = this.star?.let {
            // The star block is built only when the DTO has one. Its start date, if present, is
            // passed through Formats.formatDateRouteStartStopDate, while a missing date stays null
            // instead of being formatted.
            ActivityStar(
                stars = it.stars,
                description = it.description,
                startDate = it.startDate?.let { startDate ->
                    Formats.formatDateRouteStartStopDate(startDate)
                }
            )
        },
    )

/**
 * Map Activity Processed DTO List to DB List
 */
fun List<ActivityProcessedDTO>.toListActivityProcessed() = this.map { it.toActivityProcessed() }.toList()

/**
 * Map Activity Location DTO to DB
 */
fun ActivityProcessedLocationDTO.toActivityProcessedLocation(
    idx: Int,
) =
    ActivityProcessedLocation(
        counter = idx,
        ts = Formats.parseDateRouteStartStopDate(this.timestamp).time,
        la = this.latitude,
        lo = this.longitude,
        sp = this.speedData,
        gd = this.gpsDistanceInMeters ?: 0,
        ge = this.gpsElevationInMeters,
        aw = this.waypoint?.let { WayPointEnum.valueOf(it) },
        accuracyH = this.accuracyGpsInMeters,
        hh = this.hrm,
        ho = this.ho,
        ht = this.ht,
        hb = this.hb,
        hr = this.hr,
        hv = this.hv,
        or = this.objectRangeInMeters,
        oe = this.objectError?.toIntOrNull(),
        al = this.assistLevel,
        wp = this.engineMapPowerPct,
        cp = this.cadencePedalsInRpm,
        mt = this.motorTorquePct,
        rw = this.riderPower,
        tm = this.motorTemperature,

        ).apply {
        // Inside apply, plain this is the new location, so the label is needed to reach the DTO's
        // batteries. getOrNull returns null instead of throwing for a missing index. With a
        // two-entry list, batt1 and batt2 are set and batt3 is left as constructed; entries past
        // the third are ignored.
        this@toActivityProcessedLocation.batteries?.getOrNull(0)?.let {
            // All three slots use the same ActivityInstantBattMapper conversion, so battery order
            // in the DTO decides which slot each one lands in.
            batt1 = ActivityInstantBattMapper.dtoToModel(it)
        }
        // The second slot is filled only when the list has at least two entries.
        this@toActivityProcessedLocation.batteries?.getOrNull(1)?.let {
            batt2 = ActivityInstantBattMapper.dtoToModel(it)
        }
        // This is the third and last slot; a fourth battery or any later one has no field on the
        // location to go to.
        this@toActivityProcessedLocation.batteries?.getOrNull(2)?.let {
            batt3 = ActivityInstantBattMapper.dtoToModel(it)
        }
    }

/**
 * Map Activity Location DTO List to DB List
 */
fun List<ActivityProcessedLocationDTO>.toListActivityProcessedLocation() =
    mapIndexed { index, dto -> dto.toActivityProcessedLocation(index) }.toList()
