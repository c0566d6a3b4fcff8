/*
 * Holds twelve integer presets: eco, power, boost and custom for each of sport, urban and
 * efficient.
 */
package com.dalrarel.sbs.persistence.db.room.entity

data class ObjectModelPresetsRoom(

    var sportEco: Int,
    var sportPower: Int,
    var sportBoost: Int,
    var sportCustom: Int,

    var urbanEco: Int,
    var urbanPower: Int,
    var urbanBoost: Int,
    var urbanCustom: Int,

    var efficientEco: Int,
    var efficientPower: Int,
    var efficientBoost: Int,
    var efficientCustom: Int
)
