/*
 * Holds the nullable current, minimum and maximum temperatures plus humidity, which
 * ActivityWeatherRoom embeds as columns.
 */
package com.dalrarel.sbs.persistence.db.room.entity

data class MainInfoRoom(
    val temp: Float?,
    val humidity: Float?,
    val tempMin: Float?,
    val tempMax: Float?
)
