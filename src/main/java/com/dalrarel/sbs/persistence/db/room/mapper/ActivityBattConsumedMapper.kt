/*
 * Translates battery-consumption records between the Room entity and the domain model, one at a
 * time or as lists. The single-item functions copy the four capacity and cycle fields one to one.
 * The list functions run each element through them, keep input order and return a new mutable
 * list, so an empty input gives an empty list.
 */
package com.dalrarel.sbs.persistence.db.room.mapper

import com.dalrarel.sbs.models.activity.ActivityBattConsumed
import com.dalrarel.sbs.persistence.db.room.entity.ActivityBattConsumedRoom

class ActivityBattConsumedMapper {
    companion object {
        @JvmStatic
        fun roomToModel(room: ActivityBattConsumedRoom) = ActivityBattConsumed(
            consumedCapacity = room.consumedCapacity,
            consumedPercentage = room.consumedPercentage,
            nominalCapacity = room.nominalCapacity,
            batteryCycles = room.batteryCycles
        )

        /**
         * idRoute is stored to link the row to its activity. roomToModel drops
         * it, so the model alone cannot be saved back without the id.
         */
        @JvmStatic
        fun modelToRoom(idRoute: String, model: ActivityBattConsumed) = ActivityBattConsumedRoom(
            idRoute = idRoute,

            consumedCapacity = model.consumedCapacity,
            consumedPercentage = model.consumedPercentage,
            nominalCapacity = model.nominalCapacity,
            batteryCycles = model.batteryCycles
        )

        fun roomListToModelList(roomList: List<ActivityBattConsumedRoom>) = roomList.map {
            roomToModel(it)
        }.toMutableList()

        /**
         * Every row built here gets the same idRoute, so one call stores the batteries of a single
         * activity.
         */
        fun modelListToRoomList(idRoute: String, modelList: List<ActivityBattConsumed>) =
            modelList.map {
                modelToRoom(idRoute, it)
            }.toMutableList()
    }
}
