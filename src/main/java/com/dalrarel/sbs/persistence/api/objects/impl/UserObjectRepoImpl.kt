/*
 * Serves a user's object instances by calling the network API first and then writing each result
 * into the local database. The value returned by the database save is what callers receive. Only
 * the two reads fall back to database lookups, and only when the network layer throws
 * NetworkException. The writes and the stats lookup have no fallback. Almost every failure,
 * including a failed fallback, is rewrapped as RepoErrorException; the lock update is the
 * exception and lets errors pass through unchanged.
 */
package com.dalrarel.sbs.persistence.api.objects.impl

import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.millage.StatsInstance
import com.dalrarel.common.persistence.commons.exception.database.DBErrorException
import com.dalrarel.common.persistence.commons.exception.network.NetworkException
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.sbs.persistence.api.objects.IUserObjectRepo
import com.dalrarel.sbs.persistence.db.repository.objectinstance.IObjectInstanceDB
import com.dalrarel.sbs.persistence.network.repository.IUserObjectNetwork

/**
 * The implementation towards the fallback mechanism between network and db.
 * @param userObjectNetwork The network interface to interact with the upstream API.
 * @param objectDB Database interface to access locally stored/entities.
 */
class UserObjectRepoImpl(
    private val userObjectNetwork: IUserObjectNetwork,
    private val objectDB: IObjectInstanceDB
) : IUserObjectRepo {
    override suspend fun getObjectsForUser(userPublicId: String): List<ObjectInstance> {
        return try {
            // The inner catch handles only NetworkException, so a failed database save is not
            // answered from the cache; it goes straight to the outer catch.
            try {
                val list = userObjectNetwork.getMyObjects()
                objectDB.save(userPublicId, list)
            } catch (e: NetworkException) {
                // Network unavailable: fall back to the locally stored objects
                objectDB.findByUserIdOrderByDiagnosedAtDesc(userPublicId)
            }
        } catch (e: Exception) {
            // This outer catch also covers a failed fallback query, so callers see one exception
            // type whether the network or the database failed.
            throw RepoErrorException(e)
        }
    }

    @Throws(RepoErrorException::class)
    override suspend fun findBySerial(userPublicId: String, serial: String): ObjectInstance {
        return try {
            try {
                val instance = userObjectNetwork.getObjectDetail(serial)
                objectDB.save(userPublicId, instance)
            } catch (e: NetworkException) {
                // Network unavailable: fall back to the locally stored object
                objectDB.findBySerial(serial)
            }
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    @Throws(RepoErrorException::class)
    override suspend fun updateWithObjectTree(
        userPublicId: String,
        obj: ObjectInstance,
        isActivated: Boolean?
    ): ObjectInstance {
        return try {
            // The database is written only after the network update succeeds, so a network failure
            // leaves the local copy as it was.
            val instance = userObjectNetwork.updateObject(obj, isActivated)
            objectDB.save(userPublicId, instance)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun updateObjectAlias(
        userPublicId: String,
        obj: ObjectInstance,
        alias: String
    ): ObjectInstance {
        return try {
            val instance = userObjectNetwork.updateObjectAlias(obj, alias)
            objectDB.save(userPublicId, instance)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    @Throws(RepoErrorException::class)
    override suspend fun delete(userId: String, serial: String) {
        try {
            // The remote deletion runs first, and the local row is removed only if it succeeded.
            // If the local delete then fails, the remote deletion has already happened and the
            // error is still rethrown.
            userObjectNetwork.deleteUserFromUser(serial, userId)
            objectDB.deleteBySerial(serial)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    @Throws(RepoErrorException::class)
    override suspend fun getObjectStatsBySerial(serial: String): StatsInstance {
        try {
            // Stats come only from the network and are never stored, so they are unavailable
            // offline.
            return userObjectNetwork.getObjectStatsBySerial(serial)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    @Throws(DBErrorException::class, NetworkException::class)
    override suspend fun updateObjectLock(
        userPublicId: String,
        serial: String,
        lock: Boolean
    ): ObjectInstance {
        // There is no try block here, so network and database exceptions reach the caller
        // unwrapped, as the @Throws annotation declares.
        val instance = userObjectNetwork.updateObjectLock(serial, lock)
        return objectDB.save(userPublicId, instance)
    }
}
