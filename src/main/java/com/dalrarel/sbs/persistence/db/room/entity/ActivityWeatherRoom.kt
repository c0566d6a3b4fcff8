package com.dalrarel.sbs.persistence.db.room.entity

/**
 * conditions may be null, but main and wind must always be supplied.
 */
data class ActivityWeatherRoom(
    val conditions: List<ConditionItemRoom>?,
    val main: MainInfoRoom,
    val wind: WindInfoRoom
)
