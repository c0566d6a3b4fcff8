package com.dalrarel.sbs.persistence.db.room.entity

/**
 * Not a data class, so equality is by identity; objectTree defaults to empty.
 */
class ObjectInstanceCompleteRoom constructor(
    var objectInstance: ObjectInstanceRoom,
    var objectTree: List<ObjectInstanceRoom> = mutableListOf()
)
