/*
 * Sets the lock flag of the object with the given serial for the session's user. Repository
 * failures come back as a failed Result, but getSession runs outside the try, so its errors
 * propagate.
 */
package com.dalrarel.sbs.ui.interactor.myobjects

import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.sbs.persistence.api.objects.IUserObjectRepo

class UpdateObjectInstanceLockInteract(
    private val userObjectRepo: IUserObjectRepo, private val userRepo: IUserRepo
) {
    suspend fun execute(serial: String, lock: Boolean): Result<ObjectInstance> {
        val session = this.userRepo.getSession()
        return try {
            Result.success(this.userObjectRepo.updateObjectLock(session.publicId, serial, lock))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
