/*
 * Builds typed navigation requests leaving the You screen, each pairing an action id with any
 * arguments. Argument-free actions use ActionOnlyNavDirections. The hr-connect action carries a
 * hasAppBar flag through a private data class. The container-detail request hands off to the
 * graph-level directions.
 */
package com.dalrarel.sbs.ui.features.main.you

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrarel.sbs.R

class YouFragmentDirections private constructor() {
  public companion object {
    public fun actionYouFragmentToProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_youFragment_to_profileFragment)

    public fun actionYouFragmentToIntegrationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_youFragment_to_integrationsFragment)

    public fun actionYouFragmentToHrConnectFragment(hasAppBar: Boolean = true): NavDirections =
        ActionYouFragmentToHrConnectFragment(hasAppBar)

    /**
     * Delegates to YouNavGraphDirections, so the action id comes from the global graph action.
     */
    public fun actionGlobalToContainerDetailActivityFragment(routeId: Int, isMine: Boolean = true):
        NavDirections =
        com.dalrarel.sbs.YouNavGraphDirections.actionGlobalToContainerDetailActivityFragment(routeId,
        isMine)
  }

  private data class ActionYouFragmentToHrConnectFragment(
    public val hasAppBar: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_youFragment_to_hrConnectFragment

    /**
     * Builds a fresh Bundle on each read, storing the flag under the key "hasAppBar", true unless
     * given.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("hasAppBar", this.hasAppBar)
        return result
      }
  }
}
