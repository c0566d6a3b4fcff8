/*
 * Holds one recorded activity as mutable constructor properties covering metadata, timing,
 * elevation, position, cadence, heart rate, motor, battery and social data, with defaults so that
 * only startDate and stopDate must be supplied. A few members derive values instead of storing
 * them: the ride span from the first and last entries of allLocations, and battery totals from the
 * batteries list. These getters recompute on every access, so they follow later changes to those
 * lists.
 */
package com.dalrarel.sbs.models.route

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.common.models.objects.ObjectModel
import com.dalrarel.common.models.user.User
import java.util.Date

/**
 * Fully processed activity, including all calculated stats and display data.
 */
class ActivityProcessed(
    // Navigation Info
    var filter: String? = null,
    var state: RouteState = RouteState.NOT_STARTED,

    // General Info
    var id: Int? = null,
    var publicId: String? = null,
    var stravaId: String? = null,
    var objectVinNumber: String? = null,
    var activityName: String? = null,
    var description: String? = null,
    var deviceUuid: String? = null,
    var activityTypeEnum: ActivityTypeEnum? = null,
    var activityDifficulty: ActivityDifficultyEnum? = null,
    var activityVisibility: ActivityVisibilityEnum? = null,
    var terrainType: ActivityTerrainTypeEnum? = null,

    // Timing Data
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

    // Elevation
    var startElevation: Float? = null,
    var minElevation: Float? = null,
    var maxElevation: Float? = null,
    var cumulatedElevation: Float? = null,
    var avgPaceKm: Int? = null,
    var bestPaceKm: Int? = null,
    var avgPaceMi: Int? = null,
    var bestPaceMi: Int? = null,
    var elevationGain: Float? = null,
    var elevationLoss: Float? = null,


    // - Route Points
    var startLat: Double? = null,
    var startLon: Double? = null,
    var stopLat: Double? = null,
    var stopLon: Double? = null,
    var startAddress: String? = null,
    var stopAddress: String? = null,

    //    - Cadence
    var avgCadence: Int? = null,
    var maxCadence: Int? = null,
    var maxCadenceDistance: Int? = null,
    var maxCadenceElevation: Float? = null,

    // - Heart Rate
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
    var stars: Float? = null,
    var starsCount: Int? = null,
    var favourite: Boolean? = null,
    var consumedCapacity: Float? = null,

    var batteries: List<RouteBattConsumed> = arrayListOf(),
    var objectModel: ObjectModel? = null,
    var allLocations: MutableList<ActivityProcessedLocation> = arrayListOf(),

    var userPublicId: String? = null,
    var user: User? = null,
    var weather: RouteWeather? = null,
    var thumbnail: String? = null,
    var thumbnailDark: String? = null,
    var star: RouteStar? = null,
) {
    // -------------------------
    // Heart Rate Analysis
    // -------------------------

    fun hasHeartRateData(): Boolean = (calories != null && calories!! > 0)

    // -------------------------
    // Duration
    // -------------------------

    val durationInHours: Float
        get() = if (allLocations.size < 2) {
            // The guard stops first() and last() from throwing on an empty list; a single point
            // would give zero anyway.
            0f
        } else {
            (allLocations.last().ts - allLocations.first().ts) / 3_600_000f
        }

    // -------------------------
    // Consumption
    // -------------------------

    val totalConsumption: Double?
        get() {
            // Batteries whose consumedCapacity is null are skipped rather than counted as zero, so
            // capacities 120, null and 80 sum to 200.0.
            val values = batteries.mapNotNull { it.consumedCapacity }
            // Returning null when no battery reports a value, including when batteries is empty,
            // keeps an unknown total apart from a real 0.0.
            return if (values.isNotEmpty()) values.sumOf { it.toDouble() } else null
        }

    // Sum of the batteries' average consumption per meter, or null when none is known
    fun getAvgConsumption(): Double? {
        // Entries with a null per-meter value are dropped, as in totalConsumption.
        val values = batteries.mapNotNull { it.avgConsumptionMeters }
        // The values are added, not averaged, so 0.02 and 0.03 give 0.05. Converting each Float to
        // Double can show small rounding digits.
        return if (values.isNotEmpty()) values.sumOf { it.toDouble() } else null
    }
}
