/*
 * Changes the user's email through the repository, confirming it with the password, and passes the
 * updated User or the caught exception to the caller's callbacks.
 */
package com.dalrarel.common.domain.interactor.user

import com.dalrarel.common.models.user.User
import com.dalrarel.common.persistence.api.user.IUserRepo

class ChangeEmailInteract private constructor(private val userRepo: IUserRepo) {
    suspend fun execute(params: Params, onSuccess: (User) -> Unit, onError: (Exception) -> Unit) {
        try {
            val result = userRepo.updateEmail(params.password, params.email)
            onSuccess(result)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    data class Params(val email: String, val password: String)

    companion object {
        @JvmStatic
        fun getInstance(userRepo: IUserRepo): ChangeEmailInteract
                = ChangeEmailInteract(userRepo)
    }
}
