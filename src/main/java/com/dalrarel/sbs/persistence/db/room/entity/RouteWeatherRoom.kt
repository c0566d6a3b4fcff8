package com.dalrarel.sbs.persistence.db.room.entity

import androidx.room.Embedded

/**
 * Room object to process a real time weather information
 * @param conditions sky conditions (clouds, rain, storm, etc)
 * @param main main weather information
 * @param wind wind weather information (speed, directions, gust)
 */
data class RouteWeatherRoom(
        val conditions: List<ConditionItemRoom>?,
        @Embedded
        val main: MainInfoRoom,
        @Embedded
        val wind: WindInfoRoom
)
