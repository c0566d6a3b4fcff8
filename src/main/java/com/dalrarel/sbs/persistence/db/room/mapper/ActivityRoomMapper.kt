/*
 * Converts activity records between the Room entity stored in the local database and the app's
 * Activity model, in both directions. Enum fields are stored as their constant names: modelToRoom
 * writes name, and roomToModel parses it back with valueOf. Nested weather and star data are
 * passed to ActivityWeatherMapper and ActivityStarMapper. roomListToModelList applies roomToModel
 * to each row. All functions sit on the companion, so they need no instance and keep no state.
 */
package com.dalrarel.sbs.persistence.db.room.mapper

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.ActivityState
import com.dalrarel.sbs.models.activity.ActivityTypeEnum
import com.dalrarel.sbs.persistence.db.room.entity.ActivityRoom

class ActivityRoomMapper {
    companion object {
        /**
         * Builds an Activity field by field from a stored row. state must be non-null and exactly
         * match an ActivityState constant name, or valueOf throws IllegalArgumentException. The
         * nullable enum columns stay null when absent, but an unknown name throws in the same way.
         * Visibility is the one exception to null pass-through: a row with no visibility reads
         * back as PRIVATE. The entity's weather column is spelled wheater.
         */
        @JvmStatic
        fun roomToModel(room: ActivityRoom): Activity {
            return Activity(
                uuidLocal = room.uuidLocal,
                state = ActivityState.valueOf(room.state),
                deviceUuid = room.deviceUuid,
                objectVinNumber = room.objectVinNumber,
                activityName = room.activityName,
                description = room.description,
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
                maxCadenceElevation = room.maxCadenceElevation,
                maxCadenceDistance = room.maxCadenceDistance,
                maxMotor = room.maxMotor,
                maxTorque = room.maxTorque,
                userPublicId = room.userPublicId,
                weather = room.wheater?.let { ActivityWeatherMapper.roomToModel(it) },
                star = room.star?.let { ActivityStarMapper.roomToModel(it) }
            )
        }

        /**
         * Inverse of roomToModel. Each enum is stored by its name, so renaming a constant makes
         * previously saved rows fail to parse on the next read. A null visibility is written as
         * null and comes back from roomToModel as PRIVATE, so that field does not survive a round
         * trip unchanged. Weather and star are converted only when present.
         */
        @JvmStatic
        fun modelToRoom(model: Activity): ActivityRoom {
            return ActivityRoom(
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
                wheater = model.weather?.let { ActivityWeatherMapper.modelToRoom(it) },
                maxMotor = model.maxMotor,
                maxTorque = model.maxTorque,
                userPublicId = model.userPublicId,
                star = model.star?.let { ActivityStarMapper.modelToRoom(it) }
            )
        }

        fun roomListToModelList(roomList: List<ActivityRoom>): MutableList<Activity> {
            return roomList.map { activityRoom ->
                roomToModel(
                    activityRoom
                )
            }.toMutableList()
        }
    }
}
