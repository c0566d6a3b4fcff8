/*
 * Rebuilds a full Activity from an ActivityCompleteRoom, which bundles the activity row with its
 * instant and battery rows. Scalar fields are copied from activityRoom and stored strings are
 * parsed back into enums. The child lists and the optional weather and star objects are handed to
 * the other mappers in this package. Only the Room-to-model direction is offered here.
 */
package com.dalrarel.sbs.persistence.db.room.mapper

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.ActivityState
import com.dalrarel.sbs.models.activity.ActivityTypeEnum
import com.dalrarel.sbs.persistence.db.room.entity.ActivityCompleteRoom

class ActivityCompleteMapper {
    companion object {
        @JvmStatic
        fun roomToModel(room: ActivityCompleteRoom): Activity {
            // Enum strings are parsed with valueOf, which throws IllegalArgumentException when the
            // stored text is not an exact constant name. state has no null guard. The other enums
            // map null to null, except visibility, which falls back to PRIVATE, so a row saved
            // without visibility reads back as private. Weather is read from the field spelled
            // wheater and, like star, stays null when absent.
            return Activity(
                uuidLocal = room.activityRoom.uuidLocal,
                state = ActivityState.valueOf(room.activityRoom.state),
                deviceUuid =  room.activityRoom.deviceUuid,
                objectVinNumber =  room.activityRoom.objectVinNumber,
                activityName =  room.activityRoom.activityName,
                description =  room.activityRoom.description,
                activityTypeEnum =  room.activityRoom.activityType?.let { ActivityTypeEnum.valueOf(it) },
                activityDifficulty =  room.activityRoom.activityDifficulty?.let { ActivityDifficultyEnum.valueOf(it) },
                activityVisibility =  room.activityRoom.activityVisibility?.let { ActivityVisibilityEnum.valueOf(it) }?: ActivityVisibilityEnum.PRIVATE,
                terrainType =  room.activityRoom.terrainType?.let { ActivityTerrainTypeEnum.valueOf(it) },
                startDate =  room.activityRoom.startDate,
                stopDate =  room.activityRoom.stopDate,
                totalTime =  room.activityRoom.totalTime,
                rideTime =  room.activityRoom.rideTime,
                rideDistance =  room.activityRoom.rideDistance,
                avgSpeed =  room.activityRoom.avgSpeed,
                maxSpeed =  room.activityRoom.maxSpeed,
                maxSpeedDistance =  room.activityRoom.maxSpeedDistance,
                maxSpeedElevation =  room.activityRoom.maxSpeedElevation,
                avgPaceKm =  room.activityRoom.avgPaceKm,
                bestPaceKm =  room.activityRoom.bestPaceKm,
                avgPaceMi =  room.activityRoom.avgPaceMi,
                bestPaceMi =  room.activityRoom.bestPaceMi,
                startLat =  room.activityRoom.startLat,
                startLon =  room.activityRoom.startLon,
                stopLat =  room.activityRoom.stopLat,
                stopLon =  room.activityRoom.stopLon,
                avgCadence =  room.activityRoom.avgCadence,
                maxCadence =  room.activityRoom.maxCadence,
                maxCadenceDistance =  room.activityRoom.maxCadenceDistance,
                maxCadenceElevation =  room.activityRoom.maxCadenceElevation,
                maxMotor =  room.activityRoom.maxMotor,
                maxTorque =  room.activityRoom.maxTorque,
                allActivityInstants = ActivityInstantMapper.roomListToModelList(room.activityInstants),
                batteries=ActivityBattConsumedMapper.roomListToModelList(room.activityBatteries),
                userPublicId = room.activityRoom.userPublicId,

                weather =  room.activityRoom.wheater?.let { ActivityWeatherMapper.roomToModel(it) },
                star =  room.activityRoom.star?.let { ActivityStarMapper.roomToModel(it) },
            )
        }

        /**
         * Despite the name, each element goes through the full roomToModel, so the result holds
         * complete activities with their instants and batteries, in input order.
         */
        fun instantsRoomListToModelList(roomList: List<ActivityCompleteRoom>) = roomList.map {
            roomToModel(it)
        }.toMutableList()

        /**
         * Gives exactly the same result as instantsRoomListToModelList: one complete Activity per
         * row.
         */
        fun batteriesRoomListToModelList(roomList: List<ActivityCompleteRoom>) = roomList.map {
            roomToModel(it)
        }.toMutableList()
    }
}
