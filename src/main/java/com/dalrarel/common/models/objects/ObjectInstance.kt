/*
 * Holds one object's identity, hardware, status, position, odometry and battery readings as a
 * serializable data class. Only serial must be given; every other field defaults to null.
 * Instances can nest child instances through objectTree.
 */
package com.dalrarel.common.models.objects

import java.io.Serializable
import java.util.Date

/**
 * The generated equals, hashCode and toString cover every constructor field, including objectTree,
 * so they recurse through nested instances.
 */
data class ObjectInstance(
    val id: Int? = null,
    var alias: String? = null,
    var serial: String,
    var typeAlias: String? = null,
    val firmware: String? = null,
    val hardware: String? = null,
    val errorStatus: Int? = null,
    val status: ObjectInstanceStatusEnum? = null,
    val manufactureDate: String? = null,
    val activationDate: Date? = null,
    val diagnosed: Boolean? = null,
    val diagnosedAt: Date? = null,
    val macAddress: String? = null,


    val activeErrorCount: Int? = null,
    val coding: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var lastPositionDate: Date? = null,
    val diagnosisStatus: ObjectInstanceDiagnosisStatus? = null,
    var odometry: Long? = null,

    var cycles: Int? = null,
    var range: Int? = null,
    var remainingCapacity: Float? = null,
    var nominalCapacity: Float? = null,
    var stateOfCharge: Float? = null,

    val objectModel: ObjectModel? = null,
    var objectTree: MutableList<ObjectInstance>? = null,
): Serializable{
}
