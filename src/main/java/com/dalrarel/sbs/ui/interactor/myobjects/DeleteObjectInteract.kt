/*
 * Deletes one object linked to the signed-in user: execute reads the session from the user repo,
 * then asks the object repo to delete by the session's userId and the given serial, and reports
 * the outcome through the callbacks.
 */
package com.dalrarel.sbs.ui.interactor.myobjects

import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.sbs.persistence.api.objects.IUserObjectRepo
import kotlin.jvm.JvmStatic

/**
 * Interactor used to delete a user linked object by its serial
 */
class DeleteObjectInteract private constructor(
    private val objectsRepoUser: IUserObjectRepo,
    private val userRepo: IUserRepo
) {


    data class Params(
        val serial: String
    )

    suspend fun execute(params: Params, onSuccess: () -> Unit, onError: (Exception) -> Unit) {
        try {

            val user = userRepo.getSession()
            // The user key here is userId converted to a string, not the publicId that the fetch
            // interactors pass.
            objectsRepoUser.delete(user.userId.toString(), params.serial)

            onSuccess.invoke()

        } catch (e: Exception) {
            onError.invoke(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(userRepo: IUserRepo, objectsRepoUser: IUserObjectRepo): DeleteObjectInteract {
            return DeleteObjectInteract(
                objectsRepoUser, userRepo
            )
        }
    }

}
