/*
 * Asks whether the signed-in user has routes in the FINISH or STOPPED state. It reads the session
 * from the user repository and passes its publicId to the route repository, and the resulting
 * Boolean goes to onSuccess.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.sbs.models.route.RouteState
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo

class CheckPendingRoutesToBeSyncsInteract private constructor(
    private val routeRepo: IRouteRepo,
    private val userRepo: IUserRepo
) {

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): CheckPendingRoutesToBeSyncsInteract {
            return CheckPendingRoutesToBeSyncsInteract(
                DalrarelOneFactoryRouteRepo.getRouteRepo(application),
                DalrarelOneFactoryUserRepo.getUserRepo(application)
            )
        }
    }

    suspend fun execute(
        onSuccess: (Boolean) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // A failure in either the session lookup or the route query lands in the same catch, so
        // onError receives it and execute returns without calling onSuccess.
        try {
            val session = userRepo.getSession()

            routeRepo.hasRoutesByState(
                userId = session.publicId,
                state = listOf(RouteState.FINISH, RouteState.STOPPED)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
            return
        }.let {
            // Exceptions thrown from onSuccess are routed to onError as well.
            try {
                onSuccess(it)
            } catch (e: Exception) {
                e.printStackTrace()
                onError(e)
            }
        }
    }

}
