/*
 * Pairs an object instance with its child rows; Room fills objectTree with the rows whose
 * parentSerial equals this instance's serial.
 */
package com.dalrarel.sbs.persistence.db.room.entity

import androidx.room.Embedded
import androidx.room.Relation

class ObjectInstanceCompleteRoom constructor(
    @Embedded
    var objectInstance: ObjectInstanceRoom,
    @Relation(parentColumn = "serial", entityColumn = "parentSerial")
    var objectTree: List<ObjectInstanceRoom> = mutableListOf()
)
