/*
 * Gives typed navigation directions from the integrations screen, with a single argument-free
 * action to the Strava integration screen.
 */
package com.dalrarel.sbs.ui.features.main.you.menu.integrations

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrarel.sbs.R

class IntegrationsFragmentDirections private constructor() {
  companion object {
    fun actionIntegrationsFragmentToStravaIntegrationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_integrationsFragment_to_stravaIntegrationsFragment)
  }
}
