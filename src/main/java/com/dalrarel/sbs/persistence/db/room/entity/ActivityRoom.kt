/*
 * Defines the Room row for one recorded activity session in the activity_session table, holding
 * timing, distance, speed, pace, position, cadence and motor figures. The two embedded objects add
 * their fields as extra columns of this same row, not as separate tables. Room can persist the
 * Date fields only if a Date converter is registered on the database.
 */
package com.dalrarel.sbs.persistence.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The key property uuidLocal is stored in a column named idRoute, so raw SQL must use idRoute. The
 * embedded classes have no column prefix, so their field names must not clash with the columns
 * here.
 */
@Entity(tableName = "activity_session")
data class ActivityRoom (
    @PrimaryKey
    @ColumnInfo(name = "idRoute")
    val uuidLocal: String,
    var state: String,
    var deviceUuid: String? = null,
    var objectVinNumber: String? = null,
    var activityName:  String?,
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
    var wheater: ActivityWeatherRoom? = null,
    var maxMotor: Float? = null,
    var maxTorque: Int? = null,
    var userPublicId: String? = null,
    @Embedded
    var star: ActivityStarRoom? = null


)
