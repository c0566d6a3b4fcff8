/*
 * Turns RouteProcessed models into RouteDataItem rows for the routes list. A MeasuresManager built
 * from the user and preferences repositories formats the distance and the elevation. The app's
 * night mode picks which thumbnail resource is used.
 */
package com.dalrarel.sbs.ui.features.main.routes

import androidx.lifecycle.ViewModel
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.sbs.models.route.RouteProcessed
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.routes.adapter.RouteDataItem
import kotlin.math.roundToInt

abstract class SupportRoutesViewModel : ViewModel() {

    /**
     * Each route is mapped on its own, and a fresh MeasuresManager lookup is made per route.
     */
    protected fun mapRouteToItemsView(routeProcessed: Set<RouteProcessed>) =
        routeProcessed.map { mapRouteToRouteDataItem(it) }.toMutableSet()

    private fun mapRouteToRouteDataItem(routeProcessed: RouteProcessed): RouteDataItem {
        val measuresManager = MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                userRepo = DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                preferencesRepo = DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
            )
        )
        // The distance in meters is truncated to Int before formatting. The result pair holds the
        // unit first and the value text second.
        val distance = measuresManager.formatDistanceFromMeters(routeProcessed.totalDistance.toInt())
        // When elevationGain is null, the no-value formatter supplies the pair instead. Its value
        // text is then parsed like any other value, so it must be numeric.
        val elevation = routeProcessed.elevationGain?.let {
            measuresManager.formatElevationFromMeters(it)
        } ?: measuresManager.formatElevationWhenNoValue()
        // The elevation value may use a comma as decimal separator
        val elevationValue = if (elevation.second.contains(",")) elevation.second.replace(",", ".").toDouble().roundToInt() else elevation.second.toDouble().roundToInt()
        // The id falls back to 0 when null. The elevation value is shown as a whole number, so a
        // value text of "12,6" becomes 12.6 and then "13".
        return RouteDataItem(
            id = routeProcessed.id ?: 0,
            title = routeProcessed.routeName,
            totalTime = routeProcessed.totalTime.toInt(),
            date = routeProcessed.createdAt,
            thumbnailMap = if (DalrarelOneApp.INSTANCE.isNightMode) routeProcessed.resourceDark else routeProcessed.resource,
            distanceValue = distance.second,
            distanceUnit = distance.first,
            elevationGainValue = "$elevationValue",
            elevationGainUnit = elevation.first
        )
    }

}
