/*
 * Asks the user repository to send an activation email to the address in Params, and reports the
 * outcome only through callbacks.
 */
package com.dalrarel.common.domain.interactor.user

import com.dalrarel.common.persistence.api.user.IUserRepo

class SendEmailActiveInteract private constructor(private val userRepo: IUserRepo) {

    // Public Method

    suspend fun execute(
        params: Params,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            userRepo.sendEmailActivate(params.email)
            // onSuccess fires only after sendEmailActivate returns normally; any exception skips
            // it and goes to onError.
            onSuccess()
        } catch (ex: Exception) {
            ex.printStackTrace()
            onError(ex)
        }
    }

    // Subclasses

    data class Params(
        val email: String
    )

    // Companion

    companion object {
        @JvmStatic
        fun getInstance(userRepo: IUserRepo): SendEmailActiveInteract =
            SendEmailActiveInteract(userRepo)
    }
}
