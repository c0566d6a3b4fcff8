/*
 * Converts between the stored RouteInstantRoom row and the RouteInstant model, field by field,
 * through companion functions so callers need no instance. modelToRoom needs the owning route's id
 * because the model carries none, and the list versions apply the single converters to each
 * element in order, returning new mutable lists. A round trip is not exact: roomToModel ignores
 * idRoute and distanceM, and turns a null accRideTimeInMillis into 0. The three battery fields are
 * handed to RouteInstantBattMapper in both directions.
 */
package com.dalrarel.sbs.persistence.db.room.mapper

import com.dalrarel.sbs.models.route.RouteInstant
import com.dalrarel.sbs.models.route.WayPointEnum
import com.dalrarel.sbs.persistence.db.room.entity.RouteInstantRoom

class RouteInstantMapper {
    companion object {
        @JvmStatic
        fun roomToModel(room: RouteInstantRoom): RouteInstant {
            return RouteInstant(
                accRideTimeInMillis = room.accRideTimeInMillis ?: 0L,
                counter = room.counter,
                ts = room.ts,
                la = room.la,
                lo = room.lo,
                sp = room.sp,
                gd = room.gd,
                ge = room.ge,
                aw = room.aw?.let { WayPointEnum.valueOf(it) },
                ab = room.ab,
                mb = room.mb,
                accuracyH = room.accuracyH,
                qa = room.qa,
                hh = room.hh,
                ho = room.ho,
                ht = room.ht,
                hb = room.hb,
                hr = room.hr,
                hv = room.hv,
                or = room.or,
                oe = room.oe,
                vinNumber = room.vinNumber,
                odometryM = room.odometryM,
                al = room.al,
                wp = room.wp,
                cp = room.cp,
                mh = room.mh,
                mm = room.mm,
                mt = room.mt,
                tt = room.tt,
                tm = room.tm,
                mw = room.mw,
                batt1 = RouteInstantBattMapper.roomToModel(room.batt1),
                batt2 = RouteInstantBattMapper.roomToModel(room.batt2),
                batt3 = RouteInstantBattMapper.roomToModel(room.batt3)
            )
        }

        @JvmStatic
        fun modelToRoom(idRoute: String, model: RouteInstant): RouteInstantRoom {
            return RouteInstantRoom(
                idRoute = idRoute,
                counter = model.counter,
                ts = model.ts,
                la = model.la,
                lo = model.lo,
                sp = model.sp,
                gd = model.gd,
                ge = model.ge,
                aw = model.aw?.name,
                accuracyH = model.accuracyH,
                // the stored float value is taken from gd
                distanceM = model.gd.toFloat(),
                accRideTimeInMillis = model.accRideTimeInMillis,
                qa = model.qa,
                or = model.or,
                oe = model.oe,
                vinNumber = model.vinNumber,
                odometryM = model.odometryM,
                mb = model.mb,
                ab = model.ab,
                al = model.al,
                wp = model.wp,
                cp = model.cp,
                mh = model.mh,
                mm = model.mm,
                mt = model.mt,
                tt = model.tt,
                mw = model.mw,
                tm = model.tm,
                hh = model.hh,
                ho = model.ho,
                ht = model.ht,
                hb = model.hb,
                hr = model.hr,
                hv = model.hv,
                batt1 = RouteInstantBattMapper.modelToRoom(model.batt1),
                batt2 = RouteInstantBattMapper.modelToRoom(model.batt2),
                batt3 = RouteInstantBattMapper.modelToRoom(model.batt3)
            )
        }

        fun roomListToModelList(roomList: List<RouteInstantRoom>): MutableList<RouteInstant> {
            return roomList.map { roomToModel(it) }.toMutableList()
        }

        /**
         * Every element gets the same idRoute; an empty modelList gives an empty mutable list.
         */
        fun modelListToRoomList(
            idRoute: String,
            modelList: List<RouteInstant>
        ): MutableList<RouteInstantRoom> {
            return modelList.map { modelToRoom(idRoute, it) }.toMutableList()
        }
    }
}
