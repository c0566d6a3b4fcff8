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
        rowId = null,
        state = ActivityState.SYNC,
        backendId = this.id,
        publicId = this.publicId,
        name = this.name,
        description = this.description,
        type = this.type?.let { ActivityTypeEnum.valueOf(it) },
        difficulty = this.difficulty?.let { ActivityDifficultyEnum.valueOf(it) },
        visibility = this.visibility?.let { ActivityVisibilityEnum.valueOf(it) },
        terrainType = this.terrainType?.let { ActivityTerrainTypeEnum.valueOf(it) },
        startDate = this.startDate,
        stopDate = this.stopDate,
        totalTimeInSecs = this.totalTimeInSec ?: 0,
        rideTimeInSecs = this.rideTimeInSec ?: 0,
        rideDistanceInMeters = this.rideDistanceInMeters ?: 0,
        maxSpeedInKmH = (this.maxSpeedInKmH ?: 0.0f),
        avgSpeedInKmH = (this.avgSpeedInKmH ?: 0.0f),
        maximumSpeedDistanceInMeters = this.maximumSpeedDistanceInMeters,
        maxSpeedElevationInMeters = this.maxSpeedElevationInMeters,
        calories = (this.calories ?: 0.0f),
        startElevationInMeters = this.startElevationInMeters,
        minElevationInMeters = this.minElevationInMeters,
        maxElevationInMeters = this.maxElevationInMeters,
        cumulatedElevation = this.cumulatedElevation,
        avgPaceKmInSec = this.avgPaceKmInSec,
        maxPaceKmInSec = this.maxPaceKmInSec,
        avgPaceMiInSec = this.avgPaceMiInSec,
        maxPaceMiInSec = this.maxPaceMiInSec,
        elevationGainInMeters = this.elevationGainInMeters,
        elevationLossInMeters = this.elevationLossInMeters,
        startLat = this.startLat,
        stopLon = this.stopLon,
        startAddress = this.startAddress,
        stopAddress = this.stopAddress,
        avgCadenceInRpm = this.avgCadenceInRpm,
        maxCadenceInRpm = this.maxCadenceDistanceInMeters,
        avgHeartRate = this.avgHeartRate,
        maxHeartRate = this.maxHeartRate,
        minHeartRate = this.minHeartRate,
        maxAssistLevel = this.maxMotor,
        maxTorqueInNm = this.maxTorque,
        maxSlope = (this.maxSlope ?: 0.0f),
        stars = this.stars,
        totalStars = this.starsCount,
        favourite = this.favourite,
        objectModel = this.objectModel?.let { ObjectMapper.dtoToModel(it) },
        batteries = this.batteries?.map {
            // Each battery DTO becomes one ActivityBattConsumed, in response order. A null
            // batteries list becomes an empty mutable list, so this field is never null.
            ActivityBattConsumed(
                serial = it.consumedCapacity,
                pct = it.consumedPercentage,
                cap = it.nominalCapacity,
                regenChargeHours = it.batteryCycles,
                driveConsumptionHours = it.avgConsumptionHour,
                driveConsumptionKm = it.avgConsumptionMeters,
            )
        }?.toMutableList() ?: mutableListOf(),
        hrZones = this.hrZones?.let { it.toActivityHrZones() },
        assistLevels = this.levels?.let { it.toActivityAssistLevels() },
        trackImage = this.resource,
        trackImageDark = this.resourceDark,
        tags = mutableListOf(),
        user = this.user?.let { it.toUser() },
        weather = this.weather?.let { WeatherResponseMapper.dtoToModel(it) },
        forCreateComment = this.star?.let {
            // Built only when the response carries a star, otherwise null. Its startDate is
            // re-formatted through Formats.formatDateRouteStartStopDate, and a missing date stays
            // null instead of being formatted.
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
        orderNumber = idx,
        timestamp = Formats.parseDateRouteStartStopDate(this.timestamp).time,
        latitude = this.latitude,
        longitude = this.longitude,
        speed = this.speedData,
        gpsDistanceInMeters = this.gpsDistanceInMeters ?: 0,
        gpsElevationInMeters = this.gpsElevationInMeters,
        waypoint = this.waypoint?.let { WayPointEnum.valueOf(it) },
        accuracyGpsInMeters = this.accuracyGpsInMeters,
        hrm = this.hrm,
        ho = this.ho,
        ht = this.ht,
        hb = this.hb,
        hr = this.hr,
        hv = this.hv,
        objectRangeInMeters = this.objectRangeInMeters,
        objectError = this.objectError?.toIntOrNull(),
        assistLevel = this.assistLevel,
        engineMapPowerPct = this.engineMapPowerPct,
        cadencePedalsInRpm = this.cadencePedalsInRpm,
        motorTorquePct = this.motorTorquePct,
        riderPower = this.riderPower,
        motorTemperature = this.motorTemperature,

        ).apply {
        // Only the first three battery entries are mapped, into batt1, batt2 and batt3 by
        // position. Any further entries are dropped. getOrNull avoids an index exception on a
        // shorter list. A null or short list leaves the remaining slots as the constructor set
        // them; for example, two batteries fill batt1 and batt2 and leave batt3 unassigned. The
        // labelled receiver is needed because inside apply, this is the new
        // ActivityProcessedLocation, not the DTO.
        this@toActivityProcessedLocation.batteries?.getOrNull(0)?.let {
            batt1 = ActivityInstantBattMapper.dtoToModel(it)
        }
        // The second entry, if present, goes to batt2.
        this@toActivityProcessedLocation.batteries?.getOrNull(1)?.let {
            batt2 = ActivityInstantBattMapper.dtoToModel(it)
        }
        // The third entry, if present, goes to batt3. Index 3 and beyond are never read.
        this@toActivityProcessedLocation.batteries?.getOrNull(2)?.let {
            batt3 = ActivityInstantBattMapper.dtoToModel(it)
        }
    }

/**
 * Map Activity Location DTO List to DB List
 */
fun List<ActivityProcessedLocationDTO>.toListActivityProcessedLocation() =
    mapIndexed { index, dto -> dto.toActivityProcessedLocation(index) }.toList()
