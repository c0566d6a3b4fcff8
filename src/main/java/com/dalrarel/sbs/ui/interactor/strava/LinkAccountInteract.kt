/*
 * Links a Strava account to the current user by passing an authorization code to the user
 * repository, then reports the updated User or the failure through callbacks instead of a return
 * value.
 */
package com.dalrarel.sbs.ui.interactor.strava

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.user.User
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo

class LinkAccountInteract private constructor(private val userRepo: IUserRepo) {

    data class Params(val authCode: String)

    companion object {
        @JvmStatic
        fun getInstance(app: IApplicationAware): LinkAccountInteract {
            return LinkAccountInteract(DalrarelOneFactoryUserRepo.getUserRepo(app))
        }
    }

    suspend fun execute(params: Params, onSuccess: (User)->(Unit), onError: (Exception) -> (Unit)) {
        try {
            val user = userRepo.linkStravaAccountForCurrentUser(params.authCode)
            // This call sits inside the try, so an exception thrown by onSuccess itself is also
            // caught and handed to onError.
            onSuccess(user)
        } catch (exc: Exception) {
            onError(exc)
        }
    }
}
