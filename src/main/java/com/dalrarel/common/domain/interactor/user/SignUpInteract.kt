/*
 * Registers a new user by passing the credentials and consent flags from Params to the user
 * repository's create call, then hands the created User to onSuccess. Any exception, including one
 * thrown by onSuccess, is printed and passed to onError.
 */
package com.dalrarel.common.domain.interactor.user

import com.dalrarel.common.models.user.User
import com.dalrarel.common.persistence.api.user.IUserRepo

class SignUpInteract private constructor(private val userRepo: IUserRepo) {

    // Public Method

    suspend fun execute(
        params: Params,
        onSuccess: (User) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // The named arguments send Params.acceptEmail as acceptMail. The four consent flags
        // default to false, so a flag the caller leaves out is sent as not accepted.
        try {
            // Profile fields are left at their defaults
            val user = userRepo.create(
                email = params.email,
                password = params.password,
                repeatPassword = params.repeatPassword,

                acceptConditions = params.acceptConditions,
                acceptMail = params.acceptEmail,
                acceptMailBrands = params.acceptMailBrands,
                acceptShare = params.acceptShare
            )

            onSuccess(user)
        } catch (ex: Exception) {
            ex.printStackTrace()
            onError(ex)
        }
    }

    // Subclasses

    data class Params(
        val email: String,
        val password: String,
        val repeatPassword: String,

        val acceptConditions: Boolean = false,
        val acceptShare: Boolean = false,
        val acceptEmail: Boolean = false,
        val acceptMailBrands: Boolean = false
    )

    // Companion

    companion object {
        @JvmStatic
        fun getInstance(userRepo: IUserRepo): SignUpInteract =
            SignUpInteract(userRepo)
    }
}
