/*
 * Generic DAO contract for one entity type: annotated inserts, updates and a delete, plus
 * unannotated findAll, upsert and count that the implementing class must supply.
 */
package com.dalrarel.common.persistence.db.room.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface ISupportDAO<T> {

    fun findAll(): List<T>

    /**
     * IGNORE makes a conflicting insert return -1 as its row id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entity: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg entity: T): LongArray

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entityList: List<T>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entityList: List<T>)

    fun upsert(entity: T)

    fun upsert(entityList: List<T>)

    @Delete
    fun delete(entity: T)

    fun count(): Int
}
