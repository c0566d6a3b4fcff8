/*
 * Turns an Activity into the upload DTO and turns the server's assist-level and heart-rate-zone
 * DTOs into domain models. Enum-valued fields go out as their names. Weather and the recorded
 * instants are handed to WeatherResponseMapper and ActivityInstantMapper. On the inbound side, a
 * fresh container is filled only with the entries the DTO actually carries.
 */
package com.dalrarel.sbs.persistence.network.mappers

import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.ActivityAssistLevel
import com.dalrarel.sbs.models.activity.ActivityAssistLevels
import com.dalrarel.sbs.models.activity.ActivityHrZone
import com.dalrarel.sbs.models.activity.ActivityHrZones
import com.dalrarel.sbs.persistence.network.models.request.ActivityBatteryConsumedDetailDTO
import com.dalrarel.sbs.persistence.network.models.request.ActivityRatingDTO
import com.dalrarel.sbs.persistence.network.models.request.UploadActivityDTO
import com.dalrarel.sbs.persistence.network.models.response.ActivityAssistLevelsDTO
import com.dalrarel.sbs.persistence.network.models.response.ActivityHrZonesDTO

/**
 * Null enums stay null rather than becoming a name. Each battery becomes one consumed-detail DTO,
 * in list order. The rating is sent only when stars or description is non-null, so a star object
 * with both fields null uploads as no rating at all. Locations come from every entry of
 * allActivityInstants.
 */
fun Activity.toUploadActivityDTO(): UploadActivityDTO =
    UploadActivityDTO(
        objectVinNumber, deviceUuid, activityName, description, activityDifficulty?.name,
        activityVisibility?.name, terrainType?.name, startDate, stopDate,
        avgPaceKm, avgPaceMi, bestPaceKm, bestPaceMi,
        maxMotor, maxTorque,
        batteries.map { ActivityBatteryConsumedDetailDTO(it.consumedPercentage, it.consumedCapacity,
            it.nominalCapacity, it.batteryCycles) },
        weather?.let { WeatherResponseMapper.modelToDto(it) },
        (star?.takeIf { it.stars != null || it.description != null }?.let {
            ActivityRatingDTO(it.stars, it.description)
        }),
        locations = ActivityInstantMapper.modelToDto(allActivityInstants))

/**
 * Each of level0 to level5 is copied only when present, and the five values keep the same order. A
 * level missing from the DTO keeps whatever ActivityAssistLevels() starts with. For example, a DTO
 * holding only level2 yields a result with just assistLevel2 set from it.
 */
fun ActivityAssistLevelsDTO.toActivityAssistLevels(): ActivityAssistLevels {
    val al = ActivityAssistLevels()
    level0?.let { al.assistLevel0 =
        ActivityAssistLevel(it.rideDistance, it.rideTime, it.elevationGain, it.elevationLoss, it.calories)
    }
    level1?.let { al.assistLevel1 =
        ActivityAssistLevel(it.rideDistance, it.rideTime, it.elevationGain, it.elevationLoss, it.calories)
    }
    level2?.let { al.assistLevel2 =
        ActivityAssistLevel(it.rideDistance, it.rideTime, it.elevationGain, it.elevationLoss, it.calories)
    }
    level3?.let { al.assistLevel3 =
        ActivityAssistLevel(it.rideDistance, it.rideTime, it.elevationGain, it.elevationLoss, it.calories)
    }
    level4?.let { al.assistLevel4 =
        ActivityAssistLevel(it.rideDistance, it.rideTime, it.elevationGain, it.elevationLoss, it.calories)
    }
    level5?.let { al.assistLevel5 =
        ActivityAssistLevel(it.rideDistance, it.rideTime, it.elevationGain, it.elevationLoss, it.calories)
    }
    return al
}

/**
 * This follows the same pattern as the assist levels, for zones 1 to 5. A null zone in the DTO
 * leaves the matching field as constructed by ActivityHrZones().
 */
fun ActivityHrZonesDTO.toActivityHrZones(): ActivityHrZones {
    val hz = ActivityHrZones()
    hrZone1?.let { hz.hrZone1 =
        ActivityHrZone(it.avgBpm, it.percentage, it.time)
    }
    hrZone2?.let { hz.hrZone2 =
        ActivityHrZone(it.avgBpm, it.percentage, it.time)
    }
    hrZone3?.let { hz.hrZone3 =
        ActivityHrZone(it.avgBpm, it.percentage, it.time)
    }
    hrZone4?.let { hz.hrZone4 =
        ActivityHrZone(it.avgBpm, it.percentage, it.time)
    }
    hrZone5?.let { hz.hrZone5 =
        ActivityHrZone(it.avgBpm, it.percentage, it.time)
    }
    return hz
}
