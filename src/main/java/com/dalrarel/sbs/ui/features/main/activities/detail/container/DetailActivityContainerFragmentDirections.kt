/*
 * Builds the NavDirections this screen navigates with. Two local actions lead to the map route
 * dialog and to creating a route from an activity. Global actions are delegated to
 * ActivitiesNavGraphDirections. Each local action is a private data class that pairs a navigation
 * action id with a Bundle built from its one argument, so callers see only the companion factory
 * functions. The private constructor stops the outer class from being instantiated.
 */
package com.dalrarel.sbs.ui.features.main.activities.detail.container

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrarel.sbs.ActivitiesNavGraphDirections
import com.dalrarel.sbs.R

class DetailActivityContainerFragmentDirections private constructor() {
    private data class ActionContainerDetailActivityFragmentToDetailMapRouteDialogFragment(
        val routeId: Int
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_containerDetailActivityFragment_to_detailMapRouteDialogFragment

        /**
         * Builds a fresh Bundle on every read, so editing a returned Bundle never changes the
         * action.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("routeId", this.routeId)
                return result
            }
    }

    private data class
            ActionContainerDetailActivityFragmentToCreateRouteFromActivityFragment(
        val activityId: Int
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_containerDetailActivityFragment_to_createRouteFromActivityFragment

        // Passes the id under the key "activityId", not the "routeId" key used by the map action.
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("activityId", this.activityId)
                return result
            }
    }

    companion object {
        fun actionContainerDetailActivityFragmentToDetailMapRouteDialogFragment(
            routeId: Int
        ): NavDirections = ActionContainerDetailActivityFragmentToDetailMapRouteDialogFragment(routeId)

        fun actionContainerDetailActivityFragmentToCreateRouteFromActivityFragment(
            activityId: Int
        ): NavDirections = ActionContainerDetailActivityFragmentToCreateRouteFromActivityFragment(activityId)

        /**
         * Global actions pass straight through to ActivitiesNavGraphDirections unchanged.
         */
        fun actionGlobalActivitiesHistoryFragment(): NavDirections =
            ActivitiesNavGraphDirections.actionGlobalActivitiesHistoryFragment()

        fun actionGlobalActivitiesByCalendarFragment(): NavDirections =
                ActivitiesNavGraphDirections.actionGlobalActivitiesByCalendarFragment()

        /**
         * Forwards routeId and isMine, with isMine defaulting to true as in
         * DetailActivityContainerFragmentArgs.
         */
        fun actionGlobalContainerDetailActivityFragment(
            routeId: Int,
            isMine: Boolean = true
        ): NavDirections = ActivitiesNavGraphDirections.actionGlobalContainerDetailActivityFragment(
            routeId, isMine
        )
    }
}
