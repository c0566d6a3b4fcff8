/*
 * Exposes the activities graph's global actions from this screen by delegating each call to
 * ActivitiesNavGraphDirections, so callers never reference that graph class directly.
 */
package com.dalrarel.sbs.ui.features.main.routes.create

import androidx.navigation.NavDirections
import com.dalrarel.sbs.ActivitiesNavGraphDirections

class CreateRouteFromActivityFragmentDirections private constructor() {
    companion object {
        fun actionGlobalActivitiesHistoryFragment(): NavDirections = ActivitiesNavGraphDirections.actionGlobalActivitiesHistoryFragment()
        fun actionGlobalActivitiesByCalendarFragment(): NavDirections = ActivitiesNavGraphDirections.actionGlobalActivitiesByCalendarFragment()
        /**
         * isMine is true when a caller passes only routeId.
         */
        fun actionGlobalContainerDetailActivityFragment(
            routeId: Int,
            isMine: Boolean = true,
        ): NavDirections = ActivitiesNavGraphDirections.actionGlobalContainerDetailActivityFragment(routeId, isMine)
    }
}
