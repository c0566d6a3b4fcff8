package com.dalrarel.sbs.persistence.db.room.mapper

import com.dalrarel.sbs.models.route.RouteBattConsumed
import com.dalrarel.sbs.persistence.db.room.entity.RouteBattConsumedRoom

/**
 * Mapper to convert [RouteBattConsumed] and [RouteBattConsumedRoom] objects between theirselves
 */
class RouteBattConsumedMapper {

    companion object {

        /**
         * Map a [RouteBattConsumedRoom] into a [RouteBattConsumed]
         * @param room [RouteBattConsumedRoom] that will be converted
         */
        @JvmStatic
        fun roomToModel(room: RouteBattConsumedRoom) = RouteBattConsumed(
                room.consumedCapacity, room.consumedPercentage, room.nominalCapacity, room.batteryCycles)

        /**
         * Map a [RouteBattConsumed] into a [RouteBattConsumedRoom]
         * @param idRoute Route's unique id that has this battery data
         * @param model [RouteBattConsumed] that will be converted
         */
        @JvmStatic
        fun modelToRoom(idRoute: String, model: RouteBattConsumed) = RouteBattConsumedRoom(
                idRoute = idRoute,
                consumedCapacity = model.consumedCapacity,
                consumedPercentage = model.consumedPercentage,
                nominalCapacity = model.nominalCapacity,
                batteryCycles = model.batteryCycles)

        /**
         * Map a [RouteBattConsumedRoom] list into a [RouteBattConsumed] list
         * @param roomList [RouteBattConsumedRoom] list that will be converted
         */
        fun roomListToModelList(roomList: List<RouteBattConsumedRoom>): List<RouteBattConsumed> {
            // Row order is kept and an empty list gives an empty list. The result is a new mutable
            // list, exposed only as List.
            return roomList.map(::roomToModel).toMutableList()
        }

        /**
         * Map a [RouteBattConsumed] list into a [RouteBattConsumedRoom] list
         * @param idRoute Route's unique id that has those batteries data
         * @param modelList [RouteBattConsumed] list that will be converted
         */
        fun modelListToRoomList(idRoute: String, modelList: List<RouteBattConsumed>): List<RouteBattConsumedRoom> {
            // Every row gets the given idRoute, so all rows belong to that one route. Order is
            // kept, and an empty list gives an empty list.
            return modelList.map { modelToRoom(idRoute, it) }.toMutableList()
        }
    }
}
