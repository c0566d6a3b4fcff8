/*
 * Uploads every route of the current session's user that is in the FINISH or STOPPED state, after
 * calling SyncRouteWork.stopAll. getInstance builds the interactor from factory repos and the
 * application context. execute reports the number of routes found through onSuccess, or passes any
 * exception to onError.
 */
package com.dalrarel.sbs.ui.interactor.route

import android.content.Context
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.models.route.RouteState
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.worker.SyncRouteWork
import kotlin.jvm.JvmStatic

/**
 * The constructor is private, so instances come only from getInstance.
 */
class SyncPendingRoutesInteract private constructor(
    private val routeRepo: IRouteRepo,
    private val userRepo: IUserRepo,
    private val context: Context
) {
    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): SyncPendingRoutesInteract {
            return SyncPendingRoutesInteract(
                routeRepo = DalrarelOneFactoryRouteRepo.getRouteRepo(application),
                userRepo = DalrarelOneFactoryUserRepo.getUserRepo(application),
                context = application.appContext
            )
        }
    }

    suspend fun execute(onSuccess: ((totalRoutes: Int) -> Unit), onError: ((Exception) -> Unit)) {
        try {
            // Cancel scheduled route sync work before uploading the finished and stopped routes
            SyncRouteWork.stopAll(context)
            // The session's publicId limits the query to that user's routes.
            val session = userRepo.getSession()
            val routes: List<Route> = routeRepo.findRoutesByState(
                publicIdUser = session.publicId,
                states = listOf(RouteState.FINISH, RouteState.STOPPED)
            )
            // Uploads run one after another in list order; if one throws, the rest are skipped and
            // onSuccess is not called.
            routes.forEach {
                routeRepo.upload(it.uuidLocal)
            }
            // Reports the count of routes found, e.g. 3 routes gives 3; an empty list still
            // succeeds with 0.
            onSuccess.invoke(routes.size)
        } catch (ex: Exception) {
            ex.printStackTrace()
            onError.invoke(ex)
        }
    }

}
