/*
 * Stores and reads ObjectInstance records through a Room DAO, running each call on the IO
 * dispatcher and converting between model and Room forms with ObjectInstanceMapper. Reads return
 * only root entries, and a missing, empty or unmappable result becomes DBNoResultException. Saving
 * one instance writes its root row, then replaces its associated objects from objectTree keyed by
 * the root serial, then reads the root back. Saving a list first clears all stored instances, then
 * saves each one in order.
 */
package com.dalrarel.sbs.persistence.db.repository.objectinstance.impl

import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.persistence.commons.exception.database.DBNoResultException
import com.dalrarel.sbs.persistence.db.repository.objectinstance.IObjectInstanceDB
import com.dalrarel.sbs.persistence.db.room.dao.objectinstance.IObjectInstanceDAO
import com.dalrarel.sbs.persistence.db.room.mapper.ObjectInstanceMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ObjectInstanceDBImpl(private val objectInstanceDAO: IObjectInstanceDAO) :
    IObjectInstanceDB {
    override suspend fun deleteAll() {
        return withContext(Dispatchers.IO) {
            objectInstanceDAO.deleteAll()
        }
    }

    override suspend fun deleteBySerial(serial: String): Int {
        return withContext(Dispatchers.IO) {
            objectInstanceDAO.deleteBySerial(serial)
        }
    }

    override suspend fun findByUserIdOrderByDiagnosedAtDesc(userId: String): List<ObjectInstance> {
        return withContext(Dispatchers.IO) {
            // An empty DAO list is treated like null, so callers get DBNoResultException rather
            // than an empty list, and a null from the mapper throws the same way.
            ObjectInstanceMapper.roomToModel(
                objectInstanceDAO.findAllRootByUserIdOrderByDiagnosedAtDesc(
                    userId
                ).takeUnless { it.isNullOrEmpty() } ?: throw DBNoResultException("Not Found")
            ) ?: throw DBNoResultException("Not Found")
        }
    }

    override suspend fun findBySerial(serial: String): ObjectInstance {
        return withContext(Dispatchers.IO) {
            ObjectInstanceMapper.roomToModel(
                objectInstanceDAO.findRootBySerial(serial) ?: throw DBNoResultException(
                    "Not Found"
                )
            ) ?: throw DBNoResultException("Not Found")
        }
    }

    override suspend fun all(): List<ObjectInstance> {
        return withContext(Dispatchers.IO) {
            ObjectInstanceMapper.roomToModel(
                objectInstanceDAO.allRoot().takeUnless { it.isNullOrEmpty() }
                    ?: throw DBNoResultException("Not Found")
            ) ?: throw DBNoResultException("Not Found")
        }
    }

    override suspend fun save(
        userPublicId: String,
        objectInstanceList: List<ObjectInstance>
    ): List<ObjectInstance> {
        return withContext(Dispatchers.IO) {
            // The list save replaces everything: instances not in the list are gone afterwards,
            // and an empty list leaves storage empty.
            deleteAll()
            objectInstanceList.map { objectInstance ->
                save(userPublicId, objectInstance)
            }.toList()
        }
    }

    override suspend fun save(
        userPublicId: String,
        objectInstance: ObjectInstance
    ): ObjectInstance {
        return withContext(Dispatchers.IO) {
            // apply changes the instance passed in, so the caller's object also receives the
            // filled-in stateOfCharge.
            objectInstance.apply {
                // Without a stored charge, take the live battery charge if this is the current bike
                stateOfCharge = stateOfCharge ?: if (Ebike.objectModel.model?.serial == serial) {
                    Ebike.batteryPrimary.batteryData?.chargePercentage
                } else {
                    null
                }
            }.let { objectInstanceDAO.upsert(ObjectInstanceMapper.modelToRoom(it, userPublicId)) }
            // Old associated rows are removed before the tree is upserted, so children dropped
            // from objectTree do not linger, and a null objectTree leaves the root with none.
            objectInstanceDAO.deleteAllAssociatedObject(objectInstance.serial)
            objectInstance.objectTree?.map { ObjectInstanceMapper.modelToRoom(it, userPublicId, objectInstance.serial) }?.let { objectInstanceDAO.upsert(it) }
            // Returns the root as read back from storage, not the object passed in, with the
            // model's presets, which storage does not keep.
            ObjectInstanceMapper.roomToModel(
                objectInstanceDAO.findRootBySerial(objectInstance.serial)
                    ?: throw DBNoResultException("Not Found")
            )?.let { it.copy(objectModel = it.objectModel?.copy(presets = objectInstance.objectModel?.presets)) } ?: throw DBNoResultException("Not Found")
        }
    }
}
