/*
 * Replaces the current user's avatar with the file named by Params, handing its URI and MIME type
 * to the repository, which returns the updated User. The first execute lets repository exceptions
 * propagate to the caller. The second catches every Exception, prints it and passes it to onError.
 */
package com.dalrarel.common.domain.interactor.profile

import com.dalrarel.common.models.user.User
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException

/**
 * Updates the avatar of the current user.
 **/
class UpdateAvatarInteract private constructor(
    private val userRepo: IUserRepo,
) {

    @Throws(
        RepoErrorException::class,
        RepoNoResultException::class,
    )
    suspend fun execute(
        params: Params,
    ): User {
        // Arguments are positional, URI before MIME type; swapping the two String fields would
        // still compile.
        return userRepo.updateAvatar(
            params.fileUri,
            params.mimeType,
        )
    }

    suspend fun execute(
        params: Params,
        onSuccess: (User) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        try {
            val fileUri = params.fileUri
            val fileType = params.mimeType
            onSuccess(userRepo.updateAvatar(fileUri, fileType))
        } catch (exception: Exception) {
            exception.printStackTrace()
            onError(exception)
        }
    }

    data class Params(
        val fileUri: String,
        val mimeType: String,
    )

    companion object {
        @JvmStatic
        fun getInstance(
            userRepo: IUserRepo,
        ) = UpdateAvatarInteract(
            userRepo
        )
    }
}
