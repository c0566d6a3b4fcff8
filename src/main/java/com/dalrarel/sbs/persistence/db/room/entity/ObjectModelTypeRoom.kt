/*
 * Describes an object type; ObjectModelRoom embeds it under the type_ prefix, so its id becomes
 * type_id.
 */
package com.dalrarel.sbs.persistence.db.room.entity

data class ObjectModelTypeRoom(

    var id: Int,
    var name: String? = null,
    var alias: String? = null,
    var resource: String? = null,
    var activityMinSpeed: Double? = null,
    var activityMinDistance: Double? = null



)
