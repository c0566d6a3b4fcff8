/*
 * Renames an object instance for the current user: the session's publicId and the new alias go to
 * the object repository, which returns the updated instance. Only the callback variant is public.
 */
package com.dalrarel.sbs.ui.interactor.myobjects

import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.sbs.persistence.api.objects.IUserObjectRepo

class UpdateObjectInstanceAliasInteract private constructor(private val userObjectRepo: IUserObjectRepo, private val userRepo:IUserRepo) {

    /**
     * @throws Exception
     */
    private suspend fun execute(objectInstance: ObjectInstance, newAlias: String) : ObjectInstance {
        // The session is read first because the update is keyed by its publicId, and if this read
        // throws, no update is attempted.
        val session = userRepo.getSession()
        return userObjectRepo.updateObjectAlias(session.publicId, objectInstance, newAlias)
    }

    suspend fun execute(objectInstance: ObjectInstance, newAlias: String, onSuccess : (ObjectInstance) -> Unit, onError : (Exception)->Unit) {
        return try {
            val result = execute(objectInstance, newAlias)
            // onSuccess runs inside the try, so an Exception thrown by onSuccess itself also
            // reaches onError.
            onSuccess(result)
        } catch (ex : Exception) {
            onError(ex)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(userObjectRepo: IUserObjectRepo, userRepo: IUserRepo) : UpdateObjectInstanceAliasInteract {
            return UpdateObjectInstanceAliasInteract(userObjectRepo, userRepo)
        }
    }

}
