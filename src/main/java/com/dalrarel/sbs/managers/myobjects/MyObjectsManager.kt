/*
 * Caches the user's object list in a StateFlow that is null until something has been loaded.
 * fetchAndCacheObjectsList replaces the whole list, deleteObject drops a serial only after the
 * delete succeeds, and addIfNotPresent appends by serial. Alias updates go straight to their
 * interactor and leave the cache as it is.
 */
package com.dalrarel.sbs.managers.myobjects

import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.persistence.api.objects.IUserObjectRepo
import com.dalrarel.sbs.ui.interactor.myobjects.DeleteObjectInteract
import com.dalrarel.sbs.ui.interactor.myobjects.GetMyObjectsInteract
import com.dalrarel.sbs.ui.interactor.myobjects.UpdateObjectInstanceAliasInteract

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Singleton manager responsible for handling operations related to user objects.
 * Provides methods to fetch, update, and delete objects, as well as reactive access
 * to the list of user objects via StateFlow. Ensures thread-safe updates to the
 * internal objects list and acts as a central hub for object data interactions.
 */
object MyObjectsManager {
    /**
     * All three interactors are resolved when this object is initialized. Both repos must already
     * be registered in ServiceLocator under their class's toString() key by then.
     */
    private val getMyObjectsInteract: GetMyObjectsInteract = GetMyObjectsInteract.getInstance(

        ServiceLocator[IUserObjectRepo::class.toString()] as IUserObjectRepo,
        ServiceLocator[IUserRepo::class.toString()] as IUserRepo

    )

    private val updateObjectAliasInteract: UpdateObjectInstanceAliasInteract =
        UpdateObjectInstanceAliasInteract.getInstance(

            ServiceLocator[IUserObjectRepo::class.toString()] as IUserObjectRepo,
            ServiceLocator[IUserRepo::class.toString()] as IUserRepo

        )

    private val deleteObjectInteract: DeleteObjectInteract = DeleteObjectInteract.getInstance(

        ServiceLocator[IUserRepo::class.toString()] as IUserRepo,
        ServiceLocator[IUserObjectRepo::class.toString()] as IUserObjectRepo

    )

    private val _myObjects =
        MutableStateFlow<List<ObjectInstance>?>(value = null)
    val myObjects: StateFlow<List<ObjectInstance>?> = _myObjects.asStateFlow()

    /**
     * Returns the fresh list without touching the cache.
     */
    suspend fun fetchObjectsList():
            List<ObjectInstance> {

        return getMyObjectsInteract.execute()
    }

    suspend fun fetchAndCacheObjectsList() {
        val list = fetchObjectsList()

        updateObjectsList(
            objectsList = list
        )
    }

    fun addIfNotPresent(objectInstance: ObjectInstance) {
        // Only appends when a list is already cached and holds no object with the same serial
        if (_myObjects.value?.indexOfFirst { it.serial == objectInstance.serial } == -1) {

            // Example: with [A1, B2] cached, adding C3 gives [A1, B2, C3], while adding B2 again
            // changes nothing.
            updateObjectsList(
                objectsList = _myObjects.value.orEmpty() + objectInstance
            )
        }
    }

    suspend fun deleteObject(
        params: DeleteObjectInteract.Params,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        // The entry is removed only on success, and before the caller's onSuccess runs, so that
        // callback already sees the list without the serial.
        deleteObjectInteract.execute(
            params = params,
            onSuccess = {
                removeObjectFromList(
                    serial = params.serial
                )

                onSuccess()
            },
            onError = onError
        )
    }

    suspend fun updateObjectAlias(
        objectInstance: ObjectInstance,
        newAlias: String,
        onSuccess: (ObjectInstance) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // The cached list is not updated here, whatever the outcome.
        updateObjectAliasInteract.execute(
            objectInstance = objectInstance,
            newAlias = newAlias,
            onSuccess = onSuccess,
            onError = onError
        )
    }

    fun removeObjectFromList(serial: String) {
        // With nothing loaded there is nothing to remove, so the cache stays null.
        if (myObjects.value == null) return

        // Removes every entry with this serial. An unknown serial yields an equal list, and
        // StateFlow does not emit a value equal to the current one.
        myObjects.value!!.filter {
            it.serial != serial
        }.let {

            updateObjectsList(objectsList = it)
        }
    }

    fun updateObjectsList(objectsList: List<ObjectInstance>) {
        // Replaces the whole list rather than merging it into the old one.
        _myObjects.update { objectsList }
    }
}
