/*
 * Room result pairing one route row with its instants and battery records, matched on id_route;
 * both lists start empty.
 */
package com.dalrarel.sbs.persistence.db.room.entity

import androidx.room.Embedded
import androidx.room.Relation

class RouteCompleteRoom {

    @Embedded
    lateinit var routeRoom: RouteRoom

    @Relation(parentColumn = "id_route", entityColumn = "id_route")
    var routeInstants: List<RouteInstantRoom> = ArrayList()

    @Relation(parentColumn = "id_route", entityColumn = "id_route")
    var routeBatteries: List<RouteBattConsumedRoom> = ArrayList()


}
