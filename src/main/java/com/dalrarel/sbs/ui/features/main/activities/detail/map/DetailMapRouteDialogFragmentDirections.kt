/*
 * Exposes three global navigation actions from this dialog, each delegating to
 * ActivitiesNavGraphDirections. The private constructor leaves the companion functions as the only
 * entry points.
 */
package com.dalrarel.sbs.ui.features.main.activities.detail.map

import androidx.navigation.NavDirections

import com.dalrarel.sbs.ActivitiesNavGraphDirections

class DetailMapRouteDialogFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalActivitiesHistoryFragment(): NavDirections =
        ActivitiesNavGraphDirections.actionGlobalActivitiesHistoryFragment()

    public fun actionGlobalActivitiesByCalendarFragment(): NavDirections =
        ActivitiesNavGraphDirections.actionGlobalActivitiesByCalendarFragment()

    /**
     * isMine is true unless a caller passes false.
     */
    public fun actionGlobalContainerDetailActivityFragment(routeId: Int, isMine: Boolean = true):
        NavDirections = ActivitiesNavGraphDirections.actionGlobalContainerDetailActivityFragment(
        routeId, isMine)
  }
}
