/*
 * Holds everything recorded about one activity in a single mutable object: its state, timing,
 * distance and speed totals, optional sensor and location metrics, battery use, the sampled
 * instants, and links to the user, object model, weather and star. It only stores data, and any
 * code may reassign any field except startDate.
 */
package com.dalrarel.sbs.models.route

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.common.models.objects.ObjectModel
import com.dalrarel.common.models.user.User
import java.util.Date
import java.util.UUID

/**
 * Each new instance gets a fresh random uuidLocal and begins in RouteState.NOT_STARTED unless the
 * caller supplies values. Callers must always pass startDate and stopDate, and startDate cannot
 * change afterwards. The core totals start at zero, while the other metrics default to null, so
 * null can be told apart from a measured zero. Default lists are created anew for each instance,
 * so two routes never share batteries or allRouteInstants. This is a plain class, not a data
 * class, so equals and hashCode compare references.
 */
class Route(
        var uuidLocal: String = UUID.randomUUID().toString(),
        var state: RouteState = RouteState.NOT_STARTED,
        var objectVinNumber: String? = null,
        var activityName: String? = null,
        var description: String? = null,
        var deviceUuid: String? = null,
        var activityTypeEnum: ActivityTypeEnum? = null,
        var activityDifficulty: ActivityDifficultyEnum? = null,
        var activityVisibility: ActivityVisibilityEnum? = null,
        var terrainType: ActivityTerrainTypeEnum? = null,
        val startDate: Date,
        var stopDate: Date,
        var totalTime: Int = 0,
        var rideTime: Int = 0,
        var rideDistance: Int = 0,
        var avgSpeed: Float = 0f,
        var maxSpeed: Float = 0f,
        var maxSpeedDistance: Int? = null,
        var maxSpeedElevation: Float? = null,
        var calories: Float? = null,
        var startElevation: Float? = null,
        var cumulatedElevation: Float? = null,
        var avgPaceKm: Int? = null,
        var bestPaceKm: Int? = null,
        var avgPaceMi: Int? = null,
        var bestPaceMi: Int? = null,
        var elevationLoss: Float? = null,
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
        var hrZones: RouteHrZones? = null,
        var assistLevels: RouteAssistLevels? = null,
        var maxMotor: Float? = null,
        var maxTorque: Int? = null,
        var avgConsumption: Float? = null,
        var maxSlope: Float? = null,
        var maxSlopeDistance: Int? = null,
        var maxSlopeElevation: Float? = null,
        var consumedCapacity: Float? = null,
        var batteries: MutableList<RouteBattConsumed> = mutableListOf(),
        var objectModel: ObjectModel? = null,
        var allRouteInstants: MutableList<RouteInstant> = mutableListOf(),
        var userPublicId: String? = null,
        var user: User? = null,
        var weather: RouteWeather? = null,
        var star: RouteStar? = null,
)
