/*
 * Builds NavDirections for navigation that starts from the home fragment. The two local actions
 * wrap their action ids in ActionOnlyNavDirections with no arguments. Every global action
 * delegates to MainNavHostContainerDirections and passes its arguments through unchanged. Optional
 * arguments get their defaults here, so callers can omit them.
 */
package com.dalrarel.sbs.ui.features.main.home

import android.bluetooth.le.ScanResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections
import com.dalrarel.sbs.R

/**
 * The private constructor prevents instances, so callers use only the companion functions.
 */
class HomeFragmentDirections private constructor() {
  companion object {
    /**
     * Uses the same action id that HomeFragment passes to navigate when the object list is not
     * empty.
     */
    public fun actionHomeFragmentToHomeBikesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_homeBikesFragment)

    /**
     * Uses the same action id that HomeFragment passes to navigate when the object list is empty.
     */
    public fun actionHomeFragmentToAddBikeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_addBikeFragment)

    /**
     * scanResults defaults to null, so callers can open the add-bike screen without passing any
     * Bluetooth scan results.
     */
    public fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null): NavDirections
        = MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)

    public fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

    public fun actionGlobalEngineMapFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalEngineMapFragment()

    public fun actionGlobalRouteDetailFragment(routeId: Int, isFromCreateRoute: Boolean = false):
        NavDirections =
        MainNavHostContainerDirections.actionGlobalRouteDetailFragment(routeId, isFromCreateRoute)

    public fun actionGlobalNewsDetailsFragment(
      contentId: Int,
      title: String,
      content: String
    ): NavDirections = MainNavHostContainerDirections.actionGlobalNewsDetailsFragment(contentId,
        title, content)

    public fun actionGlobalCreateRouteFragment(fileName: String): NavDirections =
        MainNavHostContainerDirections.actionGlobalCreateRouteFragment(fileName)

    public fun actionGlobalToContainerDetailActivityFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()

    public fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false):
        NavDirections =
        MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

    /**
     * If action is omitted, -1 is forwarded to the global monitor action as is.
     */
    public fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
        MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

    public fun actionGlobalToHelpFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToHelpFragment()

    public fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections =
        MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

    public fun actionGlobalTutorialDetailFragment(content: String, title: String = ""):
        NavDirections = MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content,
        title)
  }
}
