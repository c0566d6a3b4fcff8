/*
 * Holds one activity record as a plain mutable class. It groups its identity and lifecycle state,
 * descriptive enums, start and stop dates, time and distance counters, and optional speed,
 * elevation, pace, GPS, cadence, heart-rate, motor, slope and battery figures, plus lists of
 * instants and consumed batteries. There is no logic here; other code fills in and reads the
 * fields.
 */
package com.dalrarel.sbs.models.activity

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.common.models.objects.ObjectModel
import com.dalrarel.common.models.user.User
import java.util.Date
import java.util.UUID

/**
 * Callers must supply both dates, and startDate is the only read-only property, so it cannot be
 * reassigned after construction. Each new instance gets a fresh random uuidLocal, starts in
 * NOT_STARTED, zero time, distance and speed, and null for every optional statistic. The two lists
 * default to a new ArrayList per instance, so separate activities never share one list. As this is
 * not a data class, equals and hashCode compare identity rather than field values.
 */
class Activity(
    var uuidLocal: String = UUID.randomUUID().toString(),

    var state: ActivityState = ActivityState.NOT_STARTED,

    var objectVinNumber: String? = null,

    var activityName: String? = null,

    var description: String? = null,

    var deviceUuid: String? = null,

    var activityTypeEnum: ActivityTypeEnum? = null,

    var activityDifficulty: ActivityDifficultyEnum? = null,

    var activityVisibility: ActivityVisibilityEnum? = null,

    var terrainType: ActivityTerrainTypeEnum? = null,

    // Dates
    val startDate: Date,

    var stopDate: Date,

    // Time
    var totalTime: Int = 0,

    var rideTime: Int = 0,

    // Ride
    var rideDistance: Int = 0,

    var avgSpeed: Float = 0f,

    var maxSpeed: Float = 0f,

    var maxSpeedDistance: Int? = null,

    var maxSpeedElevation: Float? = null,

    var calories: Float? = null,

    //Elevation
    var startElevation: Float? = null,

    var cumulatedElevation: Float? = null,

    // Pace
    var avgPaceKm: Int? = null,

    var bestPaceKm: Int? = null,

    var avgPaceMi: Int? = null,

    var bestPaceMi: Int? = null,

    var elevationLoss: Float? = null,

    // GPS position
    var startLat: Double? = null,

    var startLon: Double? = null,

    var stopLat: Double? = null,

    var stopLon: Double? = null,

    var startAddress: String? = null,

    var stopAddress: String? = null,

    var avgCadence: Int? = null,

    var maxCadence: Int? = null,

    var maxCadenceDistance: Int? = null,

    var maxCadenceElevation: Float? = null,

    var avgHeartRate: Float? = null,

    var maxHeartRate: Float? = null,

    var minHeartRate: Float? = null,

    var hrZones: ActivityHrZones? = null,

    var assistLevels: ActivityAssistLevels? = null,

    var maxMotor: Float? = null,

    var maxTorque: Int? = null,

    var avgConsumption: Float? = null,

    var maxSlope: Float? = null,

    var maxSlopeDistance: Int? = null,

    var maxSlopeElevation: Float? = null,

    var consumedCapacity: Float? = null,

    var batteries: MutableList<ActivityBattConsumed> = ArrayList(),

    var objectModel: ObjectModel? = null,

    var allActivityInstants: MutableList<ActivityInstant> = ArrayList(),

    var userPublicId: String? = null,

    var user: User? = null,

    var weather: ActivityWeather? = null,

    var star: ActivityStar? = null
)
