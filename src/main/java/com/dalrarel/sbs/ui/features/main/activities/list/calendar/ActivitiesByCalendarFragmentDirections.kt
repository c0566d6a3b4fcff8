/*
 * Gathers navigation actions in a companion object behind a private constructor, so the class
 * itself is never instantiated. Each action just returns the matching global action from
 * ActivitiesNavGraphDirections.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.calendar

import androidx.annotation.CheckResult
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.dalrarel.sbs.ActivitiesNavGraphDirections

class ActivitiesByCalendarFragmentDirections private constructor(
) {

    companion object {

        /**
         * Action global actions.
         */

        @CheckResult
        fun actionGlobalActivitiesHistoryFragment(): NavDirections =
            ActivitiesNavGraphDirections.actionGlobalActivitiesHistoryFragment()

        @CheckResult
        fun actionGlobalActivitiesByCalendarFragment(): NavDirections =
            ActivitiesNavGraphDirections.actionGlobalActivitiesByCalendarFragment()

        /**
         * Passes routeId and isMine through unchanged. isMine defaults to true when a caller
         * leaves it out.
         */
        @CheckResult
        fun actionGlobalContainerDetailActivityFragment(
            @IdRes routeId: Int,
            isMine : Boolean = true
        ): NavDirections = ActivitiesNavGraphDirections.actionGlobalContainerDetailActivityFragment(
            routeId,
            isMine
        )
    }
}
