/*
 * Looks up a single object of the signed-in user by serial: execute reads the session, passes its
 * publicId and the serial to findBySerial, and delivers the result or any caught exception through
 * the callbacks.
 */
package com.dalrarel.sbs.ui.interactor.myobjects

import android.util.Log
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.sbs.persistence.api.objects.IUserObjectRepo
import kotlin.jvm.JvmStatic

/**
 * Interactor used to fetch a object instance by a given serial number
 */
class GetMyObjectsSerialInteract private constructor(
    private val objectsRepoUser: IUserObjectRepo,
    private val userRepo: IUserRepo
) {

    suspend fun execute(serial: String, onSuccess: (ObjectInstance) -> Unit, onError: (Exception) -> Unit) {
        try {

            val user = userRepo.getSession()
            Log.d("ObjectRepo", "findBySerial CALLED")
            // If getSession throws, findBySerial is never called and that exception goes to
            // onError.
            val result = objectsRepoUser.findBySerial(user.publicId, serial)
            // Because onSuccess runs inside the try, an exception it throws also reaches onError.
            onSuccess.invoke(result)

        } catch (e: Exception) {
            onError.invoke(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(objectsRepoUser: IUserObjectRepo, userRepo: IUserRepo): GetMyObjectsSerialInteract {
            return GetMyObjectsSerialInteract(
                objectsRepoUser, userRepo
            )
        }
    }

}
