/*
 * Room fills activityRoom from the session columns and each list with the child rows whose idRoute
 * equals the session's. A session without children gets empty lists, not null.
 */
package com.dalrarel.sbs.persistence.db.room.entity

import androidx.room.Embedded
import androidx.room.Relation

class ActivityCompleteRoom{
    @Embedded
    lateinit var activityRoom: ActivityRoom

    @Relation(
        entity = ActivityInstantRoom::class,
        parentColumn = "idRoute",
        entityColumn = "idRoute"
    )
    var activityInstants: List<ActivityInstantRoom> = mutableListOf()

    @Relation(
        entity = ActivityBattConsumedRoom::class,
        parentColumn = "idRoute",
        entityColumn = "idRoute"
    )
    var activityBatteries: List<ActivityBattConsumedRoom> = mutableListOf()
}
