/*
 * Checks a password's format through the user repository and reports the outcome through callbacks
 * rather than a return value.
 */
package com.dalrarel.common.domain.interactor.user

import com.dalrarel.common.persistence.api.user.IUserRepo

class ValidatePasswInteract private constructor(private val userRepo: IUserRepo) {

    companion object {
        @JvmStatic
        fun getInstance(userRepo: IUserRepo) =
            ValidatePasswInteract(userRepo)
    }

    data class Params(val password: String)

    suspend fun execute(
        params: Params,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) {

        /**
         * The check counts as passed only if validatePasswordFormat returns without throwing; any
         * exception is printed and handed to onError.
         */
        try {
            userRepo.validatePasswordFormat(params.password)

            onSuccess()

        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

}
