/*
 * Builds navigation directions from this screen to the activity detail destination, packing a
 * route id and an isMine flag into the Bundle that the destination reads.
 */
package com.dalrarel.sbs.ui.features.main.you

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrarel.sbs.R
import com.dalrarel.sbs.YouNavGraphDirections

/**
 * The private constructor means these directions are obtained only through the companion
 * factories.
 */
class YouActivitiesFragmentDirections private constructor() {
  private data class ActionYouActivitiesFragmentToContainerDetailActivityFragment(
    val routeId: Int,
    val isMine: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_youActivitiesFragment_to_containerDetailActivityFragment

    override val arguments: Bundle
      get() {
        // These keys must match the argument names declared for the destination, and isMine is
        // true when the caller omits it.
        val result = Bundle()
        result.putInt("routeId", this.routeId)
        result.putBoolean("isMine", this.isMine)
        return result
      }
  }

  companion object {
    fun actionYouActivitiesFragmentToContainerDetailActivityFragment(routeId: Int,
        isMine: Boolean = true): NavDirections =
        ActionYouActivitiesFragmentToContainerDetailActivityFragment(routeId, isMine)

    /**
     * Forwards to the nav graph's global action rather than this screen's local action;
     * onItemClick uses this factory.
     */
    fun actionGlobalToContainerDetailActivityFragment(routeId: Int, isMine: Boolean = true):
        NavDirections = YouNavGraphDirections.actionGlobalToContainerDetailActivityFragment(routeId,
        isMine)
  }
}
