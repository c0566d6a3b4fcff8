/*
 * Holds a nullable wind speed and a nullable degree value.
 */
package com.dalrarel.sbs.persistence.db.room.entity

data class WindInfoRoom (
        val speed: Float?,
        val deg: Int?
)
