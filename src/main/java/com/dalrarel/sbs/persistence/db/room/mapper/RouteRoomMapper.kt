/*
 * Converts between the stored RouteRoom row and the Route model, handing weather and star ratings
 * to RouteWeatherMapper and RouteStarMapper when they are present. Enum fields are stored as
 * constant names and parsed back with valueOf, so names already in the database must keep matching
 * the enum constants. Only the row-to-model direction has a list version, which maps each row in
 * order.
 */
package com.dalrarel.sbs.persistence.db.room.mapper

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.sbs.models.route.ActivityTypeEnum
import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.models.route.RouteState
import com.dalrarel.sbs.persistence.db.room.entity.RouteRoom

class RouteRoomMapper {
    companion object {
        @JvmStatic
        fun roomToModel(room: RouteRoom): Route {
            return Route(
                uuidLocal = room.uuidLocal,
                state = RouteState.valueOf(room.state),
                objectVinNumber = room.objectVinNumber,
                activityName = room.activityName,
                description = room.description,
                deviceUuid = room.deviceUuid,
                activityTypeEnum = room.activityType?.let { ActivityTypeEnum.valueOf(it) },
                activityDifficulty = room.activityDifficulty?.let { ActivityDifficultyEnum.valueOf(it) },
                activityVisibility = room.activityVisibility?.let { ActivityVisibilityEnum.valueOf(it) } ?: ActivityVisibilityEnum.PRIVATE,
                terrainType = room.terrainType?.let { ActivityTerrainTypeEnum.valueOf(it) },
                startDate = room.startDate,
                stopDate = room.stopDate,
                totalTime = room.totalTime,
                rideTime = room.rideTime,
                rideDistance = room.rideDistance,
                avgSpeed = room.avgSpeed,
                maxSpeed = room.maxSpeed,
                maxSpeedDistance = room.maxSpeedDistance,
                maxSpeedElevation = room.maxSpeedElevation,
                avgPaceKm = room.avgPaceKm,
                bestPaceKm = room.bestPaceKm,
                avgPaceMi = room.avgPaceMi,
                bestPaceMi = room.bestPaceMi,
                startLat = room.startLat,
                startLon = room.startLon,
                stopLat = room.stopLat,
                stopLon = room.stopLon,
                avgCadence = room.avgCadence,
                maxCadence = room.maxCadence,
                maxCadenceDistance = room.maxCadenceDistance,
                maxCadenceElevation = room.maxCadenceElevation,
                maxMotor = room.maxMotor,
                maxTorque = room.maxTorque,
                userPublicId = room.userPublicId,
                weather = room.wheater?.let { RouteWeatherMapper.roomToModel(it) },
                star = room.star?.let { RouteStarMapper.roomToModel(it) },
            )
        }

        @JvmStatic
        fun modelToRoom(model: Route): RouteRoom {
            return RouteRoom(
                uuidLocal = model.uuidLocal,
                state = model.state.name,
                deviceUuid = model.deviceUuid,
                objectVinNumber = model.objectVinNumber,
                activityName = model.activityName,
                description = model.description,
                activityType = model.activityTypeEnum?.name,
                activityDifficulty = model.activityDifficulty?.name,
                activityVisibility = model.activityVisibility?.name,
                terrainType = model.terrainType?.name,
                startDate = model.startDate,
                stopDate = model.stopDate,
                totalTime = model.totalTime,
                rideTime = model.rideTime,
                rideDistance = model.rideDistance,
                avgSpeed = model.avgSpeed,
                maxSpeed = model.maxSpeed,
                maxSpeedDistance = model.maxSpeedDistance,
                maxSpeedElevation = model.maxSpeedElevation,
                avgPaceKm = model.avgPaceKm,
                bestPaceKm = model.bestPaceKm,
                avgPaceMi = model.avgPaceMi,
                bestPaceMi = model.bestPaceMi,
                startLat = model.startLat,
                startLon = model.startLon,
                stopLat = model.stopLat,
                stopLon = model.stopLon,
                avgCadence = model.avgCadence,
                maxCadence = model.maxCadence,
                maxCadenceDistance = model.maxCadenceDistance,
                maxCadenceElevation = model.maxCadenceElevation,
                maxMotor = model.maxMotor,
                maxTorque = model.maxTorque,
                wheater = model.weather?.let { RouteWeatherMapper.modelToRoom(it) },
                star = model.star?.let { RouteStarMapper.modelToRoom(it) },
                userPublicId = model.userPublicId
            )
        }

        fun roomListToModelList(roomList: List<RouteRoom>): MutableList<Route> {
            return roomList.map { roomToModel(it) }.toMutableList()
        }
    }
}
