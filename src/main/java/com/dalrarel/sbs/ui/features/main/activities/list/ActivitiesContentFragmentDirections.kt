/*
 * Exposes the navigation graph's global actions under this fragment's name by delegating each call
 * to ActivitiesNavGraphDirections; the private constructor leaves only the companion functions as
 * entry points.
 */
package com.dalrarel.sbs.ui.features.main.activities.list

import androidx.navigation.NavDirections
import com.dalrarel.sbs.ActivitiesNavGraphDirections

class ActivitiesContentFragmentDirections private constructor() {
  companion object {
    
    fun actionGlobalActivitiesHistoryFragment(): NavDirections = ActivitiesNavGraphDirections.actionGlobalActivitiesHistoryFragment()
    
    fun actionGlobalActivitiesByCalendarFragment(): NavDirections = ActivitiesNavGraphDirections.actionGlobalActivitiesByCalendarFragment()
    
    /**
     * isMine defaults to true when callers pass only the route id.
     */
    fun actionGlobalContainerDetailActivityFragment(
      routeId: Int,
      isMine: Boolean = true,
    ): NavDirections = ActivitiesNavGraphDirections.actionGlobalContainerDetailActivityFragment(
        routeId,
        isMine
      )
  }
}
