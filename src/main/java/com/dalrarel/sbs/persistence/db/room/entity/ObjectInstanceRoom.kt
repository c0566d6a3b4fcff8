/*
 * Maps one object record to a Room table row, holding its identity, firmware and hardware, status
 * and diagnosis, last position, odometry, charge and capacity readings, the parent serial and the
 * issuing user's public id.
 */
package com.dalrarel.sbs.persistence.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Serial is the primary key, so each serial identifies one row; the embedded model is flattened
 * into columns prefixed model_, and diagnosedAt and userPublicId are stored as
 * deviceDiagnosisStart and issuerUser.
 */
@Entity(tableName = "objects")
data class ObjectInstanceRoom(
    @PrimaryKey
    var serial:String,
    var id: Int? = null,
    var alias: String? = null,
    var firmware: String? = null,
    var hardware: String? = null,
    val status: String? = null,
    val manufactureDate: String? = null,
    val activationDate: Date? = null,
    val diagnosed: Boolean? = null,
    @ColumnInfo(name = "deviceDiagnosisStart")
    val diagnosedAt: Date? = null,
    val macAddress: String? = null,
    val activeErrorCount: Int? = null,
    val coding: String? = null,
    var latitude:Double? = null,
    var longitude:Double? = null,
    var lastPositionDate:Date? = null,
    val diagnosisStatus: String? = null,
    var odometry:Long? = null,
    var range:Int? = null,
    var remainingCapacity:Float? = null,
    var stateOfCharge:Float? = null,
    var cycles:Int? = null,
    @Embedded(prefix = "model_")
    val model:ObjectModelRoom? = null,

    var parentSerial:String? = null,
    @ColumnInfo(name = "issuerUser")
    var userPublicId:String
)
