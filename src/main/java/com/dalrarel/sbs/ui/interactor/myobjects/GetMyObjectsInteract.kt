/*
 * Loads every object linked to the signed-in user by reading the session first and then querying
 * the object repo with its publicId. Two execute forms share this path: one returns the list and
 * lets exceptions propagate, while the other hands either the list or the caught exception to
 * callbacks.
 */
package com.dalrarel.sbs.ui.interactor.myobjects

import android.util.Log
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.sbs.persistence.api.objects.IUserObjectRepo
import kotlin.jvm.JvmStatic

/**
 * Interactor used to fetch all user linked objects
 */
class GetMyObjectsInteract private constructor(
    private val objectsRepoUser: IUserObjectRepo,
    private val userRepo: IUserRepo
) {

    /**
     * Any failure from getSession or from the query reaches the caller unchanged.
     */
    suspend fun execute(): List<ObjectInstance> {

        val user = userRepo.getSession()
        return objectsRepoUser.getObjectsForUser(user.publicId)

    }

    suspend fun execute(onSuccess: (List<ObjectInstance>) -> Unit, onError: (Exception) -> Unit) {
        try {

            val user = userRepo.getSession()
            Log.d("ObjectRepo", "getObjectsForUser CALLED")
            val result = objectsRepoUser.getObjectsForUser(user.publicId)
            // An exception thrown inside onSuccess is also caught, and it is then passed to
            // onError.
            onSuccess.invoke(result)

        } catch (e: Exception) {
            onError.invoke(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(objectsRepoUser: IUserObjectRepo, userRepo: IUserRepo): GetMyObjectsInteract {
            return GetMyObjectsInteract(
                objectsRepoUser, userRepo
            )
        }
    }

}
