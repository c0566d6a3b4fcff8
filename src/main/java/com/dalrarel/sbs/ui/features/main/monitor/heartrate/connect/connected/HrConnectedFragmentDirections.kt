/*
 * Builds the argument-free navigation action from the connected heart-rate screen to the discover
 * screen, exposed only through the companion.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.connect.connected

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrarel.sbs.R

class HrConnectedFragmentDirections private constructor() {
  companion object {
    fun actionHrConnectedFragmentToHrDiscoverFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_hrConnectedFragment_to_hrDiscoverFragment)
  }
}
