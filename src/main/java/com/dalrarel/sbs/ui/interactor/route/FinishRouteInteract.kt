/*
 * Marks a route finished, saves it and schedules its background sync. It then announces the sync
 * on RxBus and calls onSuccess with the same route object. The steps run in that order, so a
 * failing update stops the sync from being scheduled. Any exception is logged to Firebase
 * Crashlytics, printed and passed to onError.
 */
package com.dalrarel.sbs.ui.interactor.route

import android.content.Context
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.models.route.RouteState
import com.dalrarel.sbs.models.route.RouteSyncScheduled
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo
import com.dalrarel.sbs.worker.SyncRouteWork

class FinishRouteInteract private constructor(
    private val routeRepo: IRouteRepo,
    private val appContext: Context
) {

    suspend fun execute(routeToSave: Route, onSuccess: (Route) -> Unit, onError: (Exception) -> Unit) {
        try {
            // This changes the caller's object, so the state stays FINISH even if the update then
            // throws.
            routeToSave.state = RouteState.FINISH
            routeRepo.update(routeToSave)

            SyncRouteWork.scheduleFor(appContext, idRouteLocal = routeToSave.uuidLocal)

            // The event is published only after SyncRouteWork has been asked to schedule the sync,
            // keyed by the same local uuid.
            RxBus.publish(RouteSyncScheduled(idRouteLocal = routeToSave.uuidLocal))
            onSuccess(routeToSave)

        } catch (e: Exception) {
            Firebase.crashlytics.log("Error Route from Finish Route Interact")
            Firebase.crashlytics.recordException(e)
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware) = FinishRouteInteract(
            routeRepo = DalrarelOneFactoryRouteRepo.getRouteRepo(application),
            appContext = application.appContext
        )
    }

}
