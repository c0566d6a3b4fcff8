/*
 * Forwards to the global container detail action on YouNavGraphDirections, passing routeId and
 * isMine, which defaults to true.
 */
package com.dalrarel.sbs.ui.features.main.you.menu.integrations.strava_integration

import androidx.navigation.NavDirections
import com.dalrarel.sbs.YouNavGraphDirections

class StravaIntegrationOptionsSettingsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToContainerDetailActivityFragment(routeId: Int, isMine: Boolean = true):
        NavDirections = YouNavGraphDirections.actionGlobalToContainerDetailActivityFragment(routeId,
        isMine)
  }
}
