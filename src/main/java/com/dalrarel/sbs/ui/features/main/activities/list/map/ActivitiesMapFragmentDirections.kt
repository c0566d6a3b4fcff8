/*
 * Offers the navigation actions open to the map screen by forwarding to the activities graph's
 * global actions; the private constructor leaves only the companion functions.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.map

import androidx.navigation.NavDirections
import com.dalrarel.sbs.ActivitiesNavGraphDirections

class ActivitiesMapFragmentDirections private constructor() {

    companion object {

        fun actionGlobalActivitiesHistoryFragment(): NavDirections = ActivitiesNavGraphDirections.actionGlobalActivitiesHistoryFragment()

        fun actionGlobalActivitiesByCalendarFragment(): NavDirections = ActivitiesNavGraphDirections.actionGlobalActivitiesByCalendarFragment()

        /**
         * isMine defaults to true here, but the map fragment always passes it explicitly.
         */
        fun actionGlobalContainerDetailActivityFragment(
            routeId: Int,
            isMine: Boolean = true
        ): NavDirections = ActivitiesNavGraphDirections.actionGlobalContainerDetailActivityFragment(
            routeId, isMine
        )

    }

}
