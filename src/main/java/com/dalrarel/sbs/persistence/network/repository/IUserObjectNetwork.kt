package com.dalrarel.sbs.persistence.network.repository

import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.millage.StatsInstance
import com.dalrarel.common.models.user.User
import com.dalrarel.common.persistence.commons.exception.network.NetworkException

interface IUserObjectNetwork {
    /**
     * gets the objects assigned to the app
     */
    @Throws(NetworkException::class)
    suspend fun getMyObjects(): List<ObjectInstance>

    /**
     * gets the detail of the object with the given serial number
     */
    @Throws(NetworkException::class)
    suspend fun getObjectDetail(serial: String): ObjectInstance

    /**
     * gets the stats of the object by its serial number
     */
    @Throws(NetworkException::class)
    suspend fun getObjectStatsBySerial(serial: String): StatsInstance

    /**
     * updates the object alias
     */
    @Throws(NetworkException::class)
    suspend fun updateObjectAlias(
        objectInstance: ObjectInstance,
        newAlias: String
    ): ObjectInstance

    /**
     * isActivated defaults to null, so an object can be updated without giving an activation
     * state.
     */
    @Throws(NetworkException::class)
    suspend fun updateObject(
        objectInstance: ObjectInstance,
        isActivated: Boolean? = null
    ): ObjectInstance

    /**
     * Sets the lock of the object with this serial and returns the resulting object.
     */
    @Throws(NetworkException::class)
    suspend fun updateObjectLock(
        serial: String,
        lock: Boolean
    ): ObjectInstance

    /**
     * Unlike the other updates, this returns a User rather than an ObjectInstance.
     */
    @Throws(NetworkException::class)
    suspend fun deleteUserFromUser(
        serial: String,
        user: String
    ): User
}
