/*
 * Sends the route to the resume interactor; success is ignored, and ResumeRouteErrorHandler logs
 * failures with the exception.
 */
package com.dalrarel.sbs.managers.route

import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.route.ResumeRouteInteract

suspend fun resumeRoute(route: Route) {
    val interactor = ResumeRouteInteract.getInstance(DalrarelOneApp.INSTANCE)
    interactor.execute(
        ResumeRouteInteract.Params(route),
        ResumeRouteDoneHandler, ResumeRouteErrorHandler
    )
}
