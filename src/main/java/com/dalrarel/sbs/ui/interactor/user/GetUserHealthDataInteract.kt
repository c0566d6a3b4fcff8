/*
 * Reads the current user's session from the repository and either returns it directly or delivers
 * it through success and error callbacks.
 */
package com.dalrarel.sbs.ui.interactor.user

import com.dalrarel.common.models.user.UserSession
import com.dalrarel.common.persistence.api.user.IUserRepo

class GetUserHealthDataInteract private constructor(private val userRepo: IUserRepo) {

    companion object {
        @JvmStatic
        fun getInstance(userRepo: IUserRepo): GetUserHealthDataInteract {
            return GetUserHealthDataInteract(userRepo)
        }
    }

    /**
     * Exceptions from getSession propagate to the caller; only the callback overload below catches
     * them.
     */
    suspend fun execute() = userRepo.getSession()

    /**
     * Failures are printed and then passed to onError.
     */
    suspend fun execute(onSuccess: (UserSession)->(Unit), onError: (Exception) -> (Unit)) {
        try {
            onSuccess(execute())
        } catch (exc: Exception) {
            exc.printStackTrace()
            onError(exc)
        }
    }

}
