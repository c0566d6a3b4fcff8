/*
 * Lets the route map dialog use the global actions of the activities navigation graph, each
 * function passing straight through to ActivitiesNavGraphDirections. The private constructor
 * leaves only the companion functions usable.
 */
package com.dalrarel.sbs.ui.features.main.routes.details.map

import androidx.navigation.NavDirections
import com.dalrarel.sbs.ActivitiesNavGraphDirections

class RouteMapDialogFragmentDirections private constructor() {
  companion object {
    fun actionGlobalActivitiesHistoryFragment(): NavDirections =
        ActivitiesNavGraphDirections.actionGlobalActivitiesHistoryFragment()

    fun actionGlobalActivitiesByCalendarFragment(): NavDirections =
        ActivitiesNavGraphDirections.actionGlobalActivitiesByCalendarFragment()

    /**
     * isMine is true when the caller leaves it out.
     */
    fun actionGlobalContainerDetailActivityFragment(routeId: Int, isMine: Boolean = true):
        NavDirections = ActivitiesNavGraphDirections.actionGlobalContainerDetailActivityFragment(routeId,
        isMine)
  }
}
