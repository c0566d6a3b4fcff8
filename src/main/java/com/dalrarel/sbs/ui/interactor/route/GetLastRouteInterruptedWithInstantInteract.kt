/*
 * Finds the session user's most recent route, with its instants, whose state is one of five route
 * states, and passes it to onSuccess. The session is read first because its public id scopes the
 * query. A failure in either repository call, or in onSuccess itself, goes to onError. Unlike the
 * sibling interactors, nothing is printed.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.models.route.RouteState
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo

class GetLastRouteInterruptedWithInstantInteract private constructor(
    private val routeRepo: IRouteRepo,
    private val userRepo: IUserRepo
) {

    suspend fun execute(
        onSuccess: (Route)->Unit,
        onError: (Exception)->Unit
    ) {
        try {
            val session = userRepo.getSession()
            // States are matched by enum name strings, so renaming one of these constants changes
            // which stored routes match.
            val routeStates = listOf(RouteState.PLAYING.name, RouteState.PAUSED.name, RouteState.AUTOPAUSED.name, RouteState.STOPPED.name, RouteState.INTERRUPTED.name)
            val route = routeRepo.findLastRouteWithInstantsByStates(session.publicId, routeStates)
            // The inner catch routes exceptions thrown by onSuccess to onError as well.
            try {
                onSuccess.invoke(route)
            } catch(ex: Exception) {
                onError.invoke(ex)
            }
        } catch(ex: Exception) {
            onError.invoke(ex)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): GetLastRouteInterruptedWithInstantInteract {
            return GetLastRouteInterruptedWithInstantInteract(
                routeRepo = DalrarelOneFactoryRouteRepo.getRouteRepo(application),
                userRepo = DalrarelOneFactoryUserRepo.getUserRepo(application)
            )
        }
    }
}
