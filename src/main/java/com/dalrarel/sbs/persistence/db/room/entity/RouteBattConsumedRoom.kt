/*
 * Room entity for a route's battery consumption records, keyed by route id plus an index. Consumed
 * capacity, consumed percentage, nominal capacity and cycle count are all nullable.
 */
package com.dalrarel.sbs.persistence.db.room.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Deleting a route or changing its id_route cascades to these rows.
 */
@Entity(
    tableName = "routeBattConsumed",
    primaryKeys = ["id_route", "id_route_batt_consumed"],
    foreignKeys = [
        ForeignKey(
            entity = RouteRoom::class,
            parentColumns = arrayOf("id_route"),
            childColumns = arrayOf("id_route"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
data class RouteBattConsumedRoom(

    @ColumnInfo(name = "id_route")
    @NonNull
    val idRoute: String,

    @ColumnInfo(name = "id_route_batt_consumed")
    @NonNull
    val idRouteBattConsumed: Int = 0,

    @ColumnInfo(name = "consumed_capacity")
    val consumedCapacity: Float?,

    @ColumnInfo(name = "consumed_percentage")
    val consumedPercentage: Int?,

    @ColumnInfo(name = "nominal_capacity")
    val nominalCapacity: Float?,
    @ColumnInfo(name = "battery_cycles")
    val batteryCycles: Int?
)
