/*
 * Changes the user's password through the repository, passing the old, new and repeated values
 * unchanged, and reports the resulting User or the error through callbacks.
 */
package com.dalrarel.common.domain.interactor.user

import com.dalrarel.common.models.user.User
import com.dalrarel.common.persistence.api.user.IUserRepo

class ChangePasswordInteract private constructor (private val userRepo: IUserRepo) {
    suspend fun execute(params: Params, onSuccess: (User) -> Unit, onError: (Exception) -> Unit) {
        try {
            val result = userRepo.updatePassword(params.oldPassword, params.password, params.repeatPassword)
            onSuccess(result)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    data class Params(val oldPassword: String, val password: String, val repeatPassword: String)

    companion object {
        @JvmStatic
        fun getInstance(userRepo: IUserRepo): ChangePasswordInteract
                = ChangePasswordInteract(userRepo)
    }
}
