/*
 * Numbers a route instant and passes it to UpdateRouteWhenNewLocationInteract for saving. It holds
 * RouteManager's shared lock while doing so. After a successful save, RouteCountIncrementCallback
 * raises the persisted total, and the next instant is numbered from that total.
 */
package com.dalrarel.sbs.managers.route

import android.util.Log
import com.dalrarel.common.utils.Formats
import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.models.route.RouteInstant
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.route.UpdateRouteWhenNewLocationInteract
import java.util.Date

suspend fun updateRouteWhenNewLocation(route : Route, routeInstanceToSave : RouteInstant) {
    RouteManager.sharedPersistedLock.acquire()
    try {
        // The next number follows the persisted total, so with 4 saved this instant becomes 5.
        // Failed saves leave the total unchanged, so the number repeats.
        routeInstanceToSave.counter = RouteManager.countTotalRouteInstantsPersisted + 1
        Log.d(
            "VMM RouteManager",
            "inside monitor section -> " + routeInstanceToSave.counter + " / " + Formats.formatDateToComplete24h(
                Date(routeInstanceToSave.ts)
            )
        )
        val updateRouteWhenNewLocationInteract : UpdateRouteWhenNewLocationInteract =
            UpdateRouteWhenNewLocationInteract.getInstance(DalrarelOneApp.INSTANCE)
        val params : UpdateRouteWhenNewLocationInteract.Params = UpdateRouteWhenNewLocationInteract.Params(
            route,
            routeInstanceToSave
        )
        updateRouteWhenNewLocationInteract.execute(
            params,
            RouteCountIncrementCallback,
            UpdateRouteErrorCallback
        )
    } finally {
        // The finally block frees the lock even if building or starting the save throws.
        RouteManager.sharedPersistedLock.release()
    }
}
