/*
 * Describes one stored route as a single row of the Room table "route", keyed by uuidLocal, which
 * is written to the column id_route. Weather and star values are folded into the same row as extra
 * columns, and the start and stop dates need a Room type converter to be stored.
 */
package com.dalrarel.sbs.persistence.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Room builds the table columns from these constructor parameters. A nullable embedded object is
 * read back as null when all of its columns are null.
 */
@Entity(tableName = "route")
data class RouteRoom(
    @PrimaryKey
    @ColumnInfo(name = "id_route")
    val uuidLocal: String,
    var state: String,
    var deviceUuid: String? = null,
    var objectVinNumber: String? = null,
    var activityName: String?,
    var description: String? = null,
    var activityType: String? = null,
    var activityDifficulty: String? = null,
    var activityVisibility: String? = null,
    var terrainType: String? = null,
    val startDate: Date,
    val stopDate: Date,
    val totalTime: Int,
    val rideTime: Int,
    val rideDistance: Int,
    var avgSpeed: Float,
    var maxSpeed: Float,
    var maxSpeedDistance: Int? = null,
    var maxSpeedElevation: Float? = null,
    var avgPaceKm: Int? = null,
    var bestPaceKm: Int? = null,
    var avgPaceMi: Int? = null,
    var bestPaceMi: Int? = null,
    var startLat: Double? = null,
    var startLon: Double? = null,
    var stopLat: Double? = null,
    var stopLon: Double? = null,
    var avgCadence: Int? = null,
    var maxCadence: Int? = null,
    var maxCadenceDistance: Int? = null,
    var maxCadenceElevation: Float? = null,
    @Embedded
    var wheater: RouteWeatherRoom? = null,
    var maxMotor: Float? = null,
    var maxTorque: Int? = null,
    var userPublicId: String? = null,
    @Embedded
    var star: RouteStarRoom? = null
)
