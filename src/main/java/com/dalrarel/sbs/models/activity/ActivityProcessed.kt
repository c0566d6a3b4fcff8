/*
 * Holds one processed activity record: identifiers, state, timing, distance, speed, elevation,
 * location, cadence, heart-rate, battery and weather figures, plus the recorded location points.
 * Nearly every field is mutable and defaulted or nullable, so a record can be filled in stepwise.
 * Only startDate and stopDate must be passed in, and startDate cannot be reassigned. The methods
 * and computed properties derive their values from allLocations and batteries each time they are
 * read, and store nothing.
 */
package com.dalrarel.sbs.models.activity

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.common.models.objects.ObjectModel
import com.dalrarel.common.models.user.User
import java.util.Date

class ActivityProcessed(
    var filter: String? = null,
    var state: ActivityState = ActivityState.NOT_STARTED,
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
    // Time
    val startDate: Date,
    var stopDate: Date,
    var totalTime: Int = 0,
    var rideTime: Int = 0,
    // Distances
    var rideDistance: Int = 0,
    var avgSpeed: Float = 0f,
    var maxSpeed: Float = 0f,
    var maxSpeedDistance: Int? = null,
    var maxSpeedElevation: Float? = null,
    var calories : Float? = null,
    // Elevation
    var startElevation: Float? = null,
    var minElevation: Float? = null,
    var maxElevation: Float? = null,
    var cumulatedElevation: Float? = null,
    var avgPaceKm: Int? = null,
    var bestPaceKm: Int? = null,
    var avgPaceMi: Int? = null,
    var bestPaceMi: Int? = null,
    var elevationGain : Float? = null,
    var elevationLoss : Float? = null,
    // Location
    var startLat: Double? = null,
    var startLon: Double? = null,
    var stopLat: Double? = null,
    var stopLon: Double? = null,
    var startAddress: String? = null,
    var stopAddress: String? = null,

    // Cadence
    var avgCadence: Int? = null,
    var maxCadence: Int? = null,
    var maxCadenceDistance: Int? = null,
    var maxCadenceElevation: Float? = null,

    // Heart rate
    var avgHeartRate: Float? = null,
    var maxHeartRate: Float? = null,
    var minHeartRate: Float? = null,
    var hrZones: ActivityHrZones? = null,

    // Assist level
    var assistLevels: ActivityAssistLevels? = null,

    // Other
    var maxMotor: Float? = null,
    var maxTorque: Int? = null,
    var avgConsumption: Float? = null,

    var maxSlope : Float? = null,
    var maxSlopeDistance : Int? = null,
    var maxSlopeElevation : Float? = null,

    // Extras
    var stars: Float? = null,
    var starsCount: Int? = null,
    var favourite: Boolean? = null,
    var consumedCapacity: Float? = null,
    var batteries : List<ActivityBattConsumed> = arrayListOf(),

    var objectModel: ObjectModel? = null,

    var allLocations : MutableList<ActivityProcessedLocation> = arrayListOf(),

    var userPublicId: String? = null,
    var user: User? = null,
    var weather: ActivityWeather? = null,
    var thumbnail: String? = null,
    var thumbnailDark: String? = null,
    var star: ActivityStar? = null
){

    // Returns true only when calories is set and above zero. A null value counts as zero, so it
    // gives false.
    fun hasHeartRateData() : Boolean = (calories ?: 0f) > 0f

    // Uses only the first and last entries of allLocations and ignores startDate and stopDate, so
    // it relies on the list being in time order.
    fun getDurationInHours() : Float {
        return if(allLocations.size >= 2){
            // Dividing by 3,600,000 converts milliseconds to hours. For example, a 5,400,000 ms
            // span gives 1.5.
            val timeMillis = allLocations.last().ts - allLocations.first().ts

            (timeMillis.toFloat() / 3600000f)
        }else{
            // With fewer than two points there is no span to measure, so the duration is zero.
            0f
        }
    }

    // Batteries with a null consumedCapacity are skipped. If none has a value, the result is null
    // rather than 0.0.
    val totalConsumption: Double? get() =
        batteries.mapNotNull { it.consumedCapacity }.takeIf { it.isNotEmpty() }?.sumOf { it.toDouble() }

    // Adds the avgConsumptionMeters of every battery that has one. If no battery has a value, the
    // result is null.
    val avgConsumption_2: Double? get() =
        batteries.mapNotNull { it.avgConsumptionMeters }.takeIf { it.isNotEmpty() }?.sumOf { it.toDouble() }
}
