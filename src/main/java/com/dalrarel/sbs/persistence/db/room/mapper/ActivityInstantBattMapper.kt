/*
 * Copies the eight battery snapshot fields between the model and its Room entity. The two
 * directions treat null differently: reading keeps null as null, while writing never returns null.
 */
package com.dalrarel.sbs.persistence.db.room.mapper

import com.dalrarel.sbs.models.activity.ActivityInstantBatt
import com.dalrarel.sbs.persistence.db.room.entity.ActivityInstantBattRoom

class ActivityInstantBattMapper {
    companion object {
        @JvmStatic
        fun roomToModel(room: ActivityInstantBattRoom?): ActivityInstantBatt? {
            return if(room != null) {
                ActivityInstantBatt(
                    vl = room.vl,
                    tm = room.tm,
                    po=room.po,
                    sc=room.sc,
                    bc = room.bc,
                    cc = room.cc,
                    ch = room.ch,
                    cm = room.cm
                )
            } else null
        }

        @JvmStatic
        fun modelToRoom(model: ActivityInstantBatt?): ActivityInstantBattRoom {
            // A null model becomes a default-constructed entity rather than null, so an instant
            // saved without a battery reads back with one that holds the entity's default values.
            return if(model != null)
                ActivityInstantBattRoom(
                    vl = model.vl,
                    tm = model.tm,
                    po=model.po,
                    sc=model.sc,
                    bc = model.bc,
                    cc = model.cc,
                    ch = model.ch,
                    cm = model.cm
                )
            else
                ActivityInstantBattRoom()
        }
    }
}
