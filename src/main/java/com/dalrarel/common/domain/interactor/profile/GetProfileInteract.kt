/*
 * Loads the signed-in user's details by first reading the session's publicId and then fetching
 * that user from the repository. Any failure along the way becomes a null result.
 */
package com.dalrarel.common.domain.interactor.profile

import com.dalrarel.common.models.user.User
import com.dalrarel.common.persistence.api.user.IUserRepo

class GetProfileInteract private constructor(
    private val userRepo: IUserRepo,
) {

    // Returns null when the session or the user details can't be loaded
    suspend fun execute(): User? = try {
        userRepo.getDetails(userRepo.getSession().publicId)
    } catch (exception: Exception) {
        null
    }

    suspend inline fun execute(
        crossinline onSuccess: (User?) -> Unit,
        crossinline onError: (Exception) -> Unit,
    ) {
        try {
            val user = execute()
            // Load failures arrive here as null, so onError is reached only when onSuccess itself
            // throws.
            onSuccess(user)
        } catch (exception: Exception) {
            exception.printStackTrace()
            onError(exception)
        }
    }


    companion object {
        @JvmStatic
        fun getInstance(
            userRepo: IUserRepo,
        ) = GetProfileInteract(
            userRepo
        )
    }
}
