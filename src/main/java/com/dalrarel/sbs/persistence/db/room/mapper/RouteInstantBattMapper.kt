package com.dalrarel.sbs.persistence.db.room.mapper

import com.dalrarel.sbs.models.route.RouteInstantBatt
import com.dalrarel.sbs.persistence.db.room.entity.RouteInstantBattRoom

/**
 * Mapper to convert [RouteInstantBatt] and [RouteInstantBattRoom] objects
 */
class RouteInstantBattMapper {

    /**
     * The two directions treat null differently. roomToModel returns null for null, but
     * modelToRoom returns a default RouteInstantBattRoom, so the stored side is never null.
     */
    companion object {

        /**
         * Map a [RouteInstantBattRoom] into a [RouteInstantBatt]
         * @param room [RouteInstantBattRoom] to be mapped
         */
        @JvmStatic
        fun roomToModel(room: RouteInstantBattRoom?)
                = room?.let { RouteInstantBatt(room.vl, room.tm, room.po,
                                            cc = room.cc, sc = room.sc, bc = room.bc,
                                            ch = room.ch, cm = room.cm) }

        /**
         * Map a [RouteInstantBatt] into a [RouteInstantBattRoom]
         * @param model [RouteInstantBatt] to be mapped
         */
        @JvmStatic
        fun modelToRoom(model: RouteInstantBatt?)
                = model?.let { RouteInstantBattRoom(model.vl, model.tm, model.po, model.cc,
                                                    model.sc, model.bc, model.ch,
                                                    model.cm) } ?: RouteInstantBattRoom()
    }
}
