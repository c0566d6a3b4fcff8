/*
 * Adapts the user-object service to the domain repository interface. Each method makes one service
 * call inside wrapNetworkCall, which comes from the base class that is given the Moshi instance.
 * It then casts the response's data field to the expected DTO type and maps that DTO to a domain
 * model. Update request bodies are built here from the model or from the values passed in. The
 * methods share no state apart from the injected service.
 */
package com.dalrarel.sbs.persistence.network.repository.impl

import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.millage.StatsInstance
import com.dalrarel.common.models.user.User
import com.dalrarel.common.persistence.network.mappers.ObjectMapper
import com.dalrarel.common.persistence.network.mappers.toStats
import com.dalrarel.common.persistence.network.mappers.toUser
import com.dalrarel.common.persistence.network.models.response.ObjectDTO
import com.dalrarel.common.persistence.network.models.response.StatsDTO
import com.dalrarel.common.persistence.network.models.response.UserDTO
import com.dalrarel.common.persistence.network.repository.AbstractNetworkRepository
import com.dalrarel.sbs.persistence.network.mappers.UpdateObjectMapper
import com.dalrarel.sbs.persistence.network.models.request.UpdateObjectAliasDTO
import com.dalrarel.sbs.persistence.network.models.request.UpdateObjectDTO
import com.dalrarel.sbs.persistence.network.models.request.UpdateObjectLockDTO
import com.dalrarel.sbs.persistence.network.repository.IUserObjectNetwork
import com.dalrarel.sbs.persistence.network.service.IUserObjectsService
import com.squareup.moshi.Moshi

/**
 * moshi is only handed to the base class and is not kept as a field here.
 */
class UserObjectNetworkImpl(
    private val objectServiceUser: IUserObjectsService,
    moshi: Moshi,
) : AbstractNetworkRepository(moshi),
    IUserObjectNetwork {
    /**
     * Returns the current user's objects, converting the whole DTO list in one ObjectMapper call.
     */
    override suspend fun getMyObjects(): List<ObjectInstance> =
        wrapNetworkCall {
            val response = objectServiceUser.getMyObjects()
            ObjectMapper.dtoToModelList(response.data as List<ObjectDTO>)
        }

    override suspend fun getObjectDetail(serial: String): ObjectInstance =
        wrapNetworkCall {
            val response = objectServiceUser.getObjectDetail(serial)
            ObjectMapper.dtoToModel(response.data as ObjectDTO)
        }

    /**
     * Removes the given user from the object with this serial, and returns the service's user
     * record converted to a domain User.
     */
    override suspend fun deleteUserFromUser(
        serial: String,
        user: String,
    ): User =
        wrapNetworkCall {
            val response = objectServiceUser.deleteUserFromUser(serial, user)
            (response.data as UserDTO).toUser()
        }

    override suspend fun updateObject(
        objectInstance: ObjectInstance,
        isActivated: Boolean?,
    ): ObjectInstance =
        wrapNetworkCall {
            // The serial is sent as the object's id, and the rest of the model is turned into the
            // update body.
            val id: String = objectInstance.serial
            val object_: UpdateObjectDTO = UpdateObjectMapper.modelToUpdateObject(objectInstance)

            // The service's second parameter is left at its default value
            val response = objectServiceUser.updateObjectDetail(id, isActivated = isActivated, updateObject = object_)
            ObjectMapper.dtoToModel(response.data as ObjectDTO)
        }

    override suspend fun updateObjectAlias(
        objectInstance: ObjectInstance,
        newAlias: String,
    ): ObjectInstance =
        wrapNetworkCall {
            val id: String = objectInstance.serial
            // Only the alias goes in the body, and objectInstance supplies nothing but its serial.
            val aliasUpdateDTO = UpdateObjectAliasDTO(alias = newAlias)

            val response = objectServiceUser.updateObjectAlias(id, aliasUpdateDTO)
            ObjectMapper.dtoToModel(response.data as ObjectDTO)
        }

    override suspend fun getObjectStatsBySerial(serial: String): StatsInstance =
        wrapNetworkCall {
            // Stats come back as a StatsDTO and are converted with toStats rather than
            // ObjectMapper.
            val response = objectServiceUser.getObjectStatsBySerial(serial)
            (response.data as StatsDTO).toStats()
        }

    override suspend fun updateObjectLock(
        serial: String,
        lock: Boolean,
    ): ObjectInstance =
        wrapNetworkCall {
            // The lock flag is sent as statusLock, and the object that the service returns is
            // mapped back to a model.
            val statusBody = UpdateObjectLockDTO(statusLock = lock)
            val response = objectServiceUser.updateObjectLockStatus(serial, statusBody)
            ObjectMapper.dtoToModel(response.data as ObjectDTO)
        }
}
