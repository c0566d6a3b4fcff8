/*
 * Maps single telemetry instants between the Room entity and the domain model, and whole lists of
 * them for one route. Most fields are copied by name, and the waypoint enum is stored as its name
 * string. The three battery slots go through ActivityInstantBattMapper, and writing also adds the
 * route id and a float copy of gd. The list functions keep input order and return new mutable
 * lists.
 */
package com.dalrarel.sbs.persistence.db.room.mapper

import com.dalrarel.sbs.models.activity.ActivityInstant
import com.dalrarel.sbs.models.activity.WayPointEnum
import com.dalrarel.sbs.persistence.db.room.entity.ActivityInstantRoom

class ActivityInstantMapper {
    companion object {
        /**
         * aw is parsed with WayPointEnum.valueOf, so stored text that is not a constant name
         * throws. A null accRideTimeInMillis reads as 0L, and any other value is converted with
         * toLong().
         */
        @JvmStatic
        fun roomToModel(room: ActivityInstantRoom) = ActivityInstant(
            counter=room.counter,
            ts=room.ts,
            la =room.la,
            lo =room.lo,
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
            accRideTimeInMillis = room.accRideTimeInMillis?.toLong()?: 0L,
            al = room.al,
            wp = room.wp,
            cp = room.cp,
            mh = room.mh,
            mm = room.mm,
            mt = room.mt,
            rw = room.rw,
            tt = room.tt,
            tm = room.tm,
            mw = room.mw,
            batt1 = ActivityInstantBattMapper.roomToModel(room.batt1),
            batt2 = ActivityInstantBattMapper.roomToModel(room.batt2),
            batt3 = ActivityInstantBattMapper.roomToModel(room.batt3),
        )

        /**
         * distanceM is written from gd but never read back by roomToModel. As a Float it keeps
         * about 7 significant digits, so 12345678.9 is stored as 12345679.0. Null batteries are
         * saved as default rows (see ActivityInstantBattMapper), so they read back non-null.
         */
        @JvmStatic
        fun modelToRoom(idRoute: String, model: ActivityInstant) = ActivityInstantRoom(
            idRoute = idRoute,
            counter=model.counter,
            ts=model.ts,
            la =model.la,
            lo =model.lo,
            sp = model.sp,
            gd = model.gd,
            ge = model.ge,
            aw = model.aw?.name,
            ab = model.ab,
            mb = model.mb,
            accuracyH = model.accuracyH,
            qa = model.qa,
            hh = model.hh,
            ho = model.ho,
            ht = model.ht,
            hb = model.hb,
            hr = model.hr,
            hv = model.hv,
            or = model.or,
            oe = model.oe,
            vinNumber = model.vinNumber,
            odometryM = model.odometryM,
            accRideTimeInMillis = model.accRideTimeInMillis,
            // the distance value is stored as a float as well
            distanceM = model.gd.toFloat(),
            al = model.al,
            wp = model.wp,
            cp = model.cp,
            mh = model.mh,
            mm = model.mm,
            mt = model.mt,
            rw = model.rw,
            tt = model.tt,
            tm = model.tm,
            mw = model.mw,
            batt1 = ActivityInstantBattMapper.modelToRoom(model.batt1),
            batt2 = ActivityInstantBattMapper.modelToRoom(model.batt2),
            batt3 = ActivityInstantBattMapper.modelToRoom(model.batt3)
        )

        /**
         * Builds one ActivityInstant per row. The idRoute each row carries is not copied into the
         * model, so callers need to keep it to save the list back.
         */
        fun roomListToModelList(roomList: List<ActivityInstantRoom>) = roomList.map {
            roomToModel(it)
        }.toMutableList()

        /**
         * Every entity gets the same idRoute, which ties the whole list to one route. An empty
         * list yields an empty result.
         */
        fun modelListToRoomList(idRoute: String, modelList: List<ActivityInstant>) =
            modelList.map {
                modelToRoom(idRoute, it)
            }.toMutableList()
    }
}
