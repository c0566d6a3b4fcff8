/*
 * Factory methods for navigating from the history screen, each forwarding to the matching global
 * action on the activities navigation graph. The private constructor means it is used only through
 * its companion.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.history

import androidx.navigation.NavDirections
import com.dalrarel.sbs.ActivitiesNavGraphDirections

class ActivitiesHistoryFragmentDirections private constructor() {
    companion object {
        fun actionGlobalActivitiesHistoryFragment(): NavDirections =
            ActivitiesNavGraphDirections.actionGlobalActivitiesHistoryFragment()

        fun actionGlobalActivitiesByCalendarFragment(): NavDirections =
            ActivitiesNavGraphDirections.actionGlobalActivitiesByCalendarFragment()

        /**
         * isMine defaults to true, so callers must pass false explicitly for items not owned by
         * the user.
         */
        fun actionGlobalContainerDetailActivityFragment(routeId: Int, isMine: Boolean = true): NavDirections =
            ActivitiesNavGraphDirections.actionGlobalContainerDetailActivityFragment(
                routeId = routeId,
                isMine = isMine
            )
    }
}
