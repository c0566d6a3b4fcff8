/*
 * Describes one weather condition by a nullable numeric id and an icon string.
 */
package com.dalrarel.sbs.persistence.db.room.entity

data class ConditionItemRoom(
    val id: Int?,
    val icon: String?
)
