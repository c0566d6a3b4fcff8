/*
 * Asks the user repository to delete an account using the optional password in Params. It offers a
 * throwing suspend call and a callback variant built on top of it.
 */
package com.dalrarel.common.domain.interactor.user

import com.dalrarel.common.models.user.User
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException

class DeleteAccountInteract private constructor(private val userRepo: IUserRepo) {

    // Public Method

    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun execute(params: Params) =
        userRepo.delete(params.password)

    suspend fun execute(
        params: Params,
        onSuccess: (User) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            // onSuccess runs inside the try, so an exception thrown by the callback itself is also
            // printed and handed to onError.
            onSuccess(execute(params))
        } catch (ex: Exception) {
            ex.printStackTrace()
            onError(ex)
        }
    }

    // Subclasses

    data class Params(
        val password: String? = null
    )

    // Companion

    companion object {
        @JvmStatic
        fun getInstance(userRepo: IUserRepo): DeleteAccountInteract =
            DeleteAccountInteract(userRepo)
    }
}
