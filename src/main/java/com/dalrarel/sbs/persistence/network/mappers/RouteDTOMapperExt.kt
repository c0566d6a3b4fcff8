/*
 * Extension functions that turn a Route into its upload DTO and turn route statistics DTOs back
 * into models. toUploadRouteDTO flattens a Route and delegates weather and instants to their own
 * mappers. The assist-level and heart-rate-zone converters fill a newly constructed container one
 * slot at a time. Slots whose DTO is absent are never assigned, so they keep whatever default the
 * container's constructor gives them.
 */
package com.dalrarel.sbs.persistence.network.mappers

import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.models.route.RouteAssistLevel
import com.dalrarel.sbs.models.route.RouteAssistLevels
import com.dalrarel.sbs.models.route.RouteHrZone
import com.dalrarel.sbs.models.route.RouteHrZones
import com.dalrarel.sbs.persistence.network.models.request.RouteBatteryConsumedDetailDTO
import com.dalrarel.sbs.persistence.network.models.request.RouteRatingDTO
import com.dalrarel.sbs.persistence.network.models.request.UploadRouteDTO
import com.dalrarel.sbs.persistence.network.models.response.RouteAssistLevelsDTO
import com.dalrarel.sbs.persistence.network.models.response.RouteHrZonesDTO

fun Route.toUploadRouteDTO(): UploadRouteDTO {
    // Enum fields are sent by their constant name. Each entry in batteries becomes one
    // consumed-battery detail, in the same order.
    return UploadRouteDTO(
        vin = this.objectVinNumber,
        deviceUuid = this.deviceUuid,
        activityName = this.activityName,
        description = this.description,
        activityDifficulty = this.activityDifficulty?.name,
        activityVisibility = this.activityVisibility?.name,
        activityTerrainType = this.terrainType?.name,
        startDate = this.startDate,
        stopDate = this.stopDate,
        avgPaceKm = this.avgPaceKm,
        avgPaceMile = this.avgPaceMi,
        bestPaceKm = this.bestPaceKm,
        bestPaceMile = this.bestPaceMi,
        maxMotor = this.maxMotor,
        maxTorque = this.maxTorque,
        consumedBatteries = this.batteries.map {
            RouteBatteryConsumedDetailDTO(
                it.consumedPercentage,
                it.consumedCapacity,
                it.nominalCapacity,
                it.batteryCycles,
            )
        },
        weather = this.weather?.let { WeatherResponseMapper.modelToDto(it) },
        rating = if (this.star?.stars == null && this.star?.description == null) {
            // The rating is omitted only when both stars and description are null, which includes
            // a Route with no star at all. For example, 4 stars with no description still sends
            // RouteRatingDTO(4, null).
            null
        } else {
            RouteRatingDTO(this.star?.stars, this.star?.description)
        },
        instants = RouteInstantMapper.modelToDto(this.allRouteInstants)
    )
}

/**
 * Six level fields, 0 through 5, map one-to-one onto assistLevel0 to assistLevel5. Each copies
 * distance, time, elevation gain, elevation loss and calories.
 */
fun RouteAssistLevelsDTO.toRouteAssistLevels(): RouteAssistLevels {
    val assistLevels = RouteAssistLevels()
    this.level0?.let {
        assistLevels.assistLevel0 = RouteAssistLevel(
            it.rideDistance,
            it.rideTime,
            it.elevationGain,
            it.elevationLoss,
            it.calories
        )
    }
    this.level1?.let {
        assistLevels.assistLevel1 = RouteAssistLevel(
            it.rideDistance,
            it.rideTime,
            it.elevationGain,
            it.elevationLoss,
            it.calories
        )
    }
    this.level2?.let {
        assistLevels.assistLevel2 = RouteAssistLevel(
            it.rideDistance,
            it.rideTime,
            it.elevationGain,
            it.elevationLoss,
            it.calories
        )
    }
    this.level3?.let {
        assistLevels.assistLevel3 = RouteAssistLevel(
            it.rideDistance,
            it.rideTime,
            it.elevationGain,
            it.elevationLoss,
            it.calories
        )
    }
    this.level4?.let {
        assistLevels.assistLevel4 = RouteAssistLevel(
            it.rideDistance,
            it.rideTime,
            it.elevationGain,
            it.elevationLoss,
            it.calories
        )
    }
    this.level5?.let {
        assistLevels.assistLevel5 = RouteAssistLevel(
            it.rideDistance,
            it.rideTime,
            it.elevationGain,
            it.elevationLoss,
            it.calories
        )
    }
    return assistLevels
}

/**
 * Five zones map one-to-one onto hrZone1 to hrZone5, each with average bpm, percentage and time.
 * For example, a DTO with only hrZone2 set produces a RouteHrZones in which only hrZone2 is
 * assigned.
 */
fun RouteHrZonesDTO.toRouteHrZones(): RouteHrZones {
    val routeHrZones = RouteHrZones()

    this.hrZone1?.let {
        routeHrZones.hrZone1 = RouteHrZone(it.avgBpm, it.percentage, it.time)
    }
    this.hrZone2?.let {
        routeHrZones.hrZone2 = RouteHrZone(it.avgBpm, it.percentage, it.time)
    }
    this.hrZone3?.let {
        routeHrZones.hrZone3 = RouteHrZone(it.avgBpm, it.percentage, it.time)
    }
    this.hrZone4?.let {
        routeHrZones.hrZone4 = RouteHrZone(it.avgBpm, it.percentage, it.time)
    }
    this.hrZone5?.let {
        routeHrZones.hrZone5 = RouteHrZone(it.avgBpm, it.percentage, it.time)
    }
    return routeHrZones
}
