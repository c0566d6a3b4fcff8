/*
 * Sends a route to StopRouteInteract, which is obtained as a shared instance bound to the
 * application, with success and error handlers.
 */
package com.dalrarel.sbs.managers.route

import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.route.StopRouteInteract

suspend fun stopRoute(route : Route) {
    // Results return only through the logging callbacks.
    val stopRouteInteract: StopRouteInteract = StopRouteInteract.getInstance(DalrarelOneApp.INSTANCE)
    val params = StopRouteInteract.Params(route)
    // Nothing is returned here, and any failure is only logged by the error handler.
    stopRouteInteract.execute(
        params,
        StopRouteOkCallback,
        StopRouteErrorCallback
    )
}
