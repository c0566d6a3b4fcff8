/*
 * Asks the interactor for the last interrupted route; the found handler acts only when no route is
 * loaded, and the error handler clears routeInterrupted.
 */
package com.dalrarel.sbs.managers.route

import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.route.GetLastRouteInterruptedWithInstantInteract

suspend fun checkIfThereIsARouteInterrupted() {
    val interactor = GetLastRouteInterruptedWithInstantInteract.getInstance(DalrarelOneApp.INSTANCE)
    interactor.execute(RouteInterruptedFoundHandler, RouteInterruptedErrorHandler)
}
