/*
 * Declares the repository contract for a user's objects: listing, lookup by serial, stats, lock,
 * alias and tree updates, and deletion. Every operation is a suspend function, and most declare
 * through @Throws the exceptions that Java callers must handle.
 */
package com.dalrarel.sbs.persistence.api.objects

import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.millage.StatsInstance
import com.dalrarel.common.persistence.commons.exception.database.DBErrorException
import com.dalrarel.common.persistence.commons.exception.network.NetworkException
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException

interface IUserObjectRepo {

    suspend fun getObjectsForUser(userPublicId: String): List<ObjectInstance>

    @Throws(RepoErrorException::class)
    suspend fun findBySerial(userPublicId: String, serial: String): ObjectInstance

    @Throws(RepoErrorException::class)
    suspend fun getObjectStatsBySerial(serial: String): StatsInstance

    /**
     * Unlike the other operations that declare exceptions, the lock update declares database and
     * network exceptions rather than RepoErrorException.
     */
    @Throws(DBErrorException::class, NetworkException::class)
    suspend fun updateObjectLock(userPublicId: String, serial: String, lock: Boolean): ObjectInstance

    @Throws(RepoErrorException::class)
    suspend fun updateWithObjectTree(userPublicId: String, obj: ObjectInstance, isActivated: Boolean? = null): ObjectInstance

    @Throws(RepoErrorException::class)
    suspend fun delete(userId: String, serial: String)

    suspend fun updateObjectAlias(userPublicId: String, obj: ObjectInstance, alias: String): ObjectInstance

}
