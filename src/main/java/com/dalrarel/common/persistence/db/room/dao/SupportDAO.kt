/*
 * Gives Room DAOs findAll and count as raw queries over a table name found by reflection, and
 * builds upsert from the ignoring insert and replacing update of ISupportDAO.
 */
package com.dalrarel.common.persistence.db.room.dao

import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.lang.reflect.ParameterizedType

abstract class SupportDAO<T> : ISupportDAO<T> {

    override fun findAll(): List<T> {
        return findAll(SimpleSQLiteQuery("select * from ${getTableName()}"))
    }

    @RawQuery
    protected abstract fun findAll(query: SupportSQLiteQuery): List<T>

    override fun count(): Int {
        return count(SimpleSQLiteQuery("select count(*) from ${getTableName()}"))
    }

    @RawQuery
    protected abstract fun count(query: SupportSQLiteQuery): Int

    override fun upsert(entity: T) {
        val id = insert(entity)
        // -1 means the insert was ignored for a conflict, so the existing row is updated instead.
        if (id == -1L) {
            update(entity)
        }
    }

    override fun upsert(entityList: List<T>) {
        val ids = insert(entityList)

        val toUpdate = ArrayList<T>()

        // ids line up with entityList by index: ids [5, -1, 7] for [a, b, c] updates only b.
        for (i in ids.indices) {
            if (ids[i] == -1L) {
                toUpdate.add(entityList[i])
            }
        }

        if (toUpdate.isNotEmpty()) {
            update(toUpdate)
        }
    }

    // The table name is the simple name of the entity type bound on the DAO's superclass; a DAO
    // whose entity sets another tableName overrides this with it
    protected open fun getTableName(): String {
        // javaClass is Room's generated subclass, so its superclass is the DAO that extends
        // SupportDAO<Entity>.
        return ((javaClass.superclass!!.genericSuperclass as ParameterizedType)
            .actualTypeArguments.get(0) as Class<*>).simpleName
    }
}
