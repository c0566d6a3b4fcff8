/*
 * Exposes global navigation actions for the engineering-mode screen. Each one passes its arguments
 * unchanged to the method of the same name on MainNavHostContainerDirections and returns that
 * NavDirections. Defaults declared here, such as isFromCreateRoute and isFinish set to false and
 * action set to -1, are filled in before the call, so callers may leave those arguments out.
 */
package com.dalrarel.sbs.ui.features.main.engineering_mode

import android.bluetooth.le.ScanResult
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections

/**
 * The constructor is private, so only the companion's functions are used and no instance is made.
 */
class EngineeringModeFragmentDirections private constructor() {
  companion object {
    /**
     * scanResults may be null and is null by default; the array is passed on as given.
     */
    fun actionGlobalAddBikeFragment(
      scanResults: Array<ScanResult>? = null
    ): NavDirections = MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)

    fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

    fun actionGlobalEngineMapFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalEngineMapFragment()

    fun actionGlobalRouteDetailFragment(routeId: Int, isFromCreateRoute: Boolean = false):
        NavDirections = MainNavHostContainerDirections.actionGlobalRouteDetailFragment(routeId,
        isFromCreateRoute)

    fun actionGlobalNewsDetailsFragment(
      contentId: Int,
      title: String,
      content: String
    ): NavDirections = MainNavHostContainerDirections.actionGlobalNewsDetailsFragment(contentId,
        title, content)

    fun actionGlobalCreateRouteFragment(fileName: String?): NavDirections =
        MainNavHostContainerDirections.actionGlobalCreateRouteFragment(fileName)

    fun actionGlobalToContainerDetailActivityFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()

    fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false): NavDirections =
        MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

    /**
     * -1 is passed through whenever the caller gives no action.
     */
    fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
        MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

    fun actionGlobalToHelpFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToHelpFragment()

    fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections =
        MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

    /**
     * content is required, while title may be left out.
     */
    fun actionGlobalTutorialDetailFragment(content: String, title: String = ""): NavDirections =
        MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content, title)
  }
}
