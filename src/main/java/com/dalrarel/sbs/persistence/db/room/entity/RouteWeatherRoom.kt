package com.dalrarel.sbs.persistence.db.room.entity

/**
 * Room object to process a real time weather information
 * @param conditions sky conditions (clouds, rain, storm, etc)
 * @param main main weather information
 * @param wind wind weather information (speed, directions, gust)
 */
data class RouteWeatherRoom(
        val conditions: List<ConditionItemRoom>?,
        val main: MainInfoRoom,
        val wind: WindInfoRoom
)
