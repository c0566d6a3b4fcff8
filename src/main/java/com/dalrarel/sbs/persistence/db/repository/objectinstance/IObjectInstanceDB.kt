/*
 * Declares suspend storage operations for ObjectInstance records that are tied to a user and
 * looked up by serial. Reads declare DBNoResultException and writes declare DBErrorException.
 */
package com.dalrarel.sbs.persistence.db.repository.objectinstance

import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.persistence.commons.exception.database.DBErrorException
import com.dalrarel.common.persistence.commons.exception.database.DBNoResultException

interface IObjectInstanceDB {
    @Throws(DBErrorException::class)
    suspend fun save(userPublicId: String, objectInstance: ObjectInstance): ObjectInstance

    /**
     * The list overload takes one userPublicId for every object in the list and returns a List, in
     * the same way the single-object save returns its object.
     */
    @Throws(DBErrorException::class)
    suspend fun save(
        userPublicId: String,
        objectInstanceList: List<ObjectInstance>
    ): List<ObjectInstance>

    @Throws(DBNoResultException::class)
    suspend fun all(): List<ObjectInstance>

    @Throws(DBNoResultException::class)
    suspend fun findByUserIdOrderByDiagnosedAtDesc(userId: String): List<ObjectInstance>

    @Throws(DBNoResultException::class)
    suspend fun findBySerial(serial: String): ObjectInstance

    @Throws(DBErrorException::class)
    suspend fun deleteAll()

    /**
     * Unlike deleteAll, which returns nothing, this returns an Int from the delete by serial.
     */
    @Throws(DBErrorException::class)
    suspend fun deleteBySerial(serial: String): Int
}
