/*
 * Builds navigation requests for two argument-free global actions and for one that opens a
 * container detail screen with a route id and an ownership flag. Callers use only the companion
 * factories, which return NavDirections; the Navigation component reads the action id and argument
 * Bundle from them when navigating.
 */
package com.dalrarel.sbs

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ActivitiesNavGraphDirections private constructor() {
  private data class ActionGlobalContainerDetailActivityFragment(
    public val routeId: Int,
    public val isMine: Boolean = true
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_global_containerDetailActivityFragment

    /**
     * Each read builds a new Bundle. The destination looks values up by the keys routeId and
     * isMine, so a key renamed here alone leaves that argument unread. isMine defaults to true
     * when the caller omits it.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("routeId", this.routeId)
        result.putBoolean("isMine", this.isMine)
        return result
      }
  }

  public companion object {
    public fun actionGlobalActivitiesHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_activitiesHistoryFragment)

    public fun actionGlobalActivitiesByCalendarFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_activitiesByCalendarFragment)

    public fun
        actionGlobalContainerDetailActivityFragment(routeId: Int, isMine: Boolean = true):
        NavDirections = ActionGlobalContainerDetailActivityFragment(routeId, isMine)
  }
}
