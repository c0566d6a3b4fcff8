/*
 * Removes the current user's avatar through the user repository and returns the updated User.
 * Callers either use the throwing execute directly or pass callbacks that receive the result or
 * any caught exception. Instances come only from getInstance, since the constructor is private.
 */
package com.dalrarel.common.domain.interactor.profile

import com.dalrarel.common.models.user.User
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException

/**
 * Deletes the avatar of the current user.
 **/
class DeleteAvatarInteract private constructor(
    private val userRepo: IUserRepo,
) {

    @Throws(
        RepoErrorException::class,
        RepoNoResultException::class,
    )
    suspend fun execute(): User {
        return userRepo.deleteAvatar()
    }

    suspend fun execute(
        onSuccess: (User) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        try {
            // Because onSuccess runs inside the try, an exception thrown by the callback itself is
            // also routed to onError.
            onSuccess(userRepo.deleteAvatar())
        } catch (exception: Exception) {
            exception.printStackTrace()
            onError(exception)
        }
    }


    companion object {
        @JvmStatic
        fun getInstance(
            userRepo: IUserRepo,
        ) = DeleteAvatarInteract(
            userRepo
        )
    }
}
