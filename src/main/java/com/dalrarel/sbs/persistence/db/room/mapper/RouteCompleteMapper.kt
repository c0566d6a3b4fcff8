/*
 * Builds a Route domain model from a stored route record together with its battery and instant
 * rows. roomToModel copies the scalar fields of routeRoom, turns stored enum names back into enum
 * values with valueOf, and hands the battery list, the instant list, the weather and the star to
 * their own mappers. A null visibility becomes PRIVATE, while other null enum names and a null
 * weather or star stay null. The two list functions apply roomToModel to each element in input
 * order.
 */
package com.dalrarel.sbs.persistence.db.room.mapper

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.sbs.models.route.ActivityTypeEnum
import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.models.route.RouteState
import com.dalrarel.sbs.persistence.db.room.entity.RouteCompleteRoom

/**
 * Mapper that converts [RouteCompleteRoom] to [Route]
 */
class RouteCompleteMapper {

    companion object {

        /**
         * Map a [RouteCompleteRoom] into a [Route]
         * @param room [RouteCompleteRoom] that will be converted
         */
        @JvmStatic
        fun roomToModel(room: RouteCompleteRoom) = Route(
                room.routeRoom.uuidLocal,
                RouteState.valueOf(room.routeRoom.state),
                room.routeRoom.objectVinNumber,
                room.routeRoom.activityName,
                room.routeRoom.description,
                room.routeRoom.deviceUuid,
                room.routeRoom.activityType?.let { ActivityTypeEnum.valueOf(it) },
                room.routeRoom.activityDifficulty?.let { ActivityDifficultyEnum.valueOf(it) },
                room.routeRoom.activityVisibility?.let { ActivityVisibilityEnum.valueOf(it) }?:
                            ActivityVisibilityEnum.PRIVATE,
                room.routeRoom.terrainType?.let { ActivityTerrainTypeEnum.valueOf(it) },
                room.routeRoom.startDate,
                room.routeRoom.stopDate,
                room.routeRoom.totalTime,
                room.routeRoom.rideTime,
                room.routeRoom.rideDistance,
                room.routeRoom.avgSpeed,
                // Parameters not listed below keep the defaults of Route
                maxSpeedDistance = room.routeRoom.maxSpeedDistance,
                maxSpeedElevation = room.routeRoom.maxSpeedElevation,
                avgPaceKm = room.routeRoom.avgPaceKm,
                bestPaceKm = room.routeRoom.bestPaceKm,
                avgPaceMi = room.routeRoom.avgPaceMi,
                bestPaceMi = room.routeRoom.bestPaceMi,
                startLat = room.routeRoom.startLat,
                startLon = room.routeRoom.startLon,
                stopLat = room.routeRoom.stopLat,
                stopLon = room.routeRoom.stopLon,
                avgCadence = room.routeRoom.avgCadence,
                maxCadence = room.routeRoom.maxCadence,
                maxCadenceDistance = room.routeRoom.maxCadenceDistance,
                maxCadenceElevation = room.routeRoom.maxCadenceElevation,
                maxMotor = room.routeRoom.maxMotor,
                maxTorque = room.routeRoom.maxTorque,
                batteries = RouteBattConsumedMapper.roomListToModelList(room.routeBatteries).toMutableList(),
                allRouteInstants = RouteInstantMapper.roomListToModelList(room.routeInstants),
                userPublicId = room.routeRoom.userPublicId,
                weather = room.routeRoom.wheater?.let { RouteWeatherMapper.roomToModel(it) },
                star = room.routeRoom.star?.let{ RouteStarMapper.roomToModel(it) }
        )

        /**
         * Map a [RouteCompleteRoom] list into a [Route] list
         * @param roomList [RouteCompleteRoom] list that will be converted
         */
        fun instantsRoomListToModelList(roomList: List<RouteCompleteRoom>):List<Route>
        {
            // state has no null check, and valueOf throws IllegalArgumentException for a name that
            // is not a RouteState constant, so one such record aborts the whole list; an empty
            // input gives an empty list.
            return roomList.map(::roomToModel).toMutableList()
        }

        /**
         * Map a [RouteCompleteRoom] list into a [Route] list
         * @param roomList [RouteCompleteRoom] list that will be converted
         */
        fun batteriesRoomListToModelList(roomList: List<RouteCompleteRoom>):List<Route>
        {
            // Gives the same result as instantsRoomListToModelList: for example, two records in
            // give two routes out in the same order, and each Route's batteries come from its own
            // routeBatteries rows.
            return roomList.map(::roomToModel).toMutableList()
        }
    }
}
