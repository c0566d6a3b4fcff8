/*
 * Removes the Strava link from the current user through the user repository and reports the
 * updated User or the failure through callbacks; getInstance builds the repository from the
 * application.
 */
package com.dalrarel.sbs.ui.interactor.strava

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.user.User
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo

class UnlinkAccountInteract private constructor(private val userRepo: IUserRepo) {

    companion object {
        @JvmStatic
        fun getInstance(app: IApplicationAware): UnlinkAccountInteract {
            return UnlinkAccountInteract(DalrarelOneFactoryUserRepo.getUserRepo(app))
        }
    }

    suspend fun execute(onSuccess: (User)->(Unit), onError: (Exception) -> (Unit)) {
        try {
            val user = userRepo.unlinkStravaAccountFromCurrentUser()
            // An exception from onSuccess is caught here and goes to onError as well.
            onSuccess(user)
        } catch (exc: Exception) {
            onError(exc)
        }
    }
}
