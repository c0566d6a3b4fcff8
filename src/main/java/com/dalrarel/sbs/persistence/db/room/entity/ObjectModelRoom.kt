/*
 * Holds an object model's descriptive fields as one Room row shape. Its type, brand and presets
 * are stored as prefixed columns of that same row.
 */
package com.dalrarel.sbs.persistence.db.room.entity

import androidx.room.Embedded

data class ObjectModelRoom(
    var id: Int,
    var protocol: Int? = null,
    var modelName: String? = null,
    var modelYear: Int? = null,
    var firmware: String? = null,
    var hardware: String? = null,
    var diagnosable: Boolean? = null,
    var master: Boolean? = null,
    var odometry: Boolean? = null,
    @Embedded(prefix = "type_")
    val objectType: ObjectModelTypeRoom? = null,
    var resource: String? = null,
    var thumbnail: String? = null,
    @Embedded(prefix = "brand_")
    val brand: ObjectModelBrandRoom? = null,
    val segment: String? = null,
    val driveSystem: String? = null,
    @Embedded(prefix = "presets_")
    val objectPresets:  PresetsRoom? = null
)
