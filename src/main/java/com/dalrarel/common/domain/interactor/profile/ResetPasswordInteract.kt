/*
 * Asks the repository to reset the password for the e-mail in Params and reports the outcome
 * through callbacks. Instances are created via getInstance.
 */
package com.dalrarel.common.domain.interactor.profile

import com.dalrarel.common.persistence.api.user.IUserRepo

/**
 * Resets the password of the user with the given e-mail.
 **/
class ResetPasswordInteract private constructor(
    private val userRepo: IUserRepo,
) {

    suspend fun execute(
        params: Params,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit,
    ) {
        try {
            userRepo.resetPassword(params.email)
            // onSuccess runs only after resetPassword returns without throwing; the e-mail is
            // passed as given, with no check here.
            onSuccess()
        } catch (exception: Exception) {
            exception.printStackTrace()
            onError(exception)
        }
    }

    data class Params(
        val email: String,
    )

    companion object {
        @JvmStatic
        fun getInstance(
            userRepo: IUserRepo,
        ) = ResetPasswordInteract(
            userRepo
        )
    }
}
