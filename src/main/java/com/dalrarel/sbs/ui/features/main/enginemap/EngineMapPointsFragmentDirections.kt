/*
 * Lists the navigation actions reachable from the engine map points screen. Each one forwards its
 * arguments unchanged to the function of the same name on MainNavHostContainerDirections and
 * returns that NavDirections as is. The private constructor leaves the companion as the only entry
 * point, so callers use these functions without creating an instance.
 */
package com.dalrarel.sbs.ui.features.main.enginemap

import android.bluetooth.le.ScanResult
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections

class EngineMapPointsFragmentDirections private constructor() {
  companion object {
    /**
     * scanResults defaults to null, so callers may open the add-bike screen without any scan
     * results.
     */
    fun actionGlobalAddBikeFragment(
      scanResults: Array<ScanResult>? = null,
    ): NavDirections = MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)

    fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

    fun actionGlobalEngineMapFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalEngineMapFragment()

    /**
     * isFromCreateRoute defaults to false; only routeId is required.
     */
    fun actionGlobalRouteDetailFragment(routeId: Int, isFromCreateRoute: Boolean = false):
        NavDirections =
        MainNavHostContainerDirections.actionGlobalRouteDetailFragment(routeId, isFromCreateRoute)

    /**
     * All three values are required and are passed through in the order contentId, title, content.
     */
    fun actionGlobalNewsDetailsFragment(
      contentId: Int,
      title: String,
      content: String
    ): NavDirections = MainNavHostContainerDirections.actionGlobalNewsDetailsFragment(contentId, title,
        content)

    /**
     * fileName is nullable and has no default, so callers must pass it explicitly, even when it is
     * null.
     */
    fun actionGlobalCreateRouteFragment(fileName: String?): NavDirections =
        MainNavHostContainerDirections.actionGlobalCreateRouteFragment(fileName)

    fun actionGlobalToContainerDetailActivityFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()

    fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false): NavDirections =
        MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

    /**
     * action defaults to -1 and reaches the monitor destination unchanged.
     */
    fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
        MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

    fun actionGlobalToHelpFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToHelpFragment()

    /**
     * serial is required and forwarded as is.
     */
    fun actionGlobalErrorOptionsEbikeFragment(
      serial: String,
    ): NavDirections =
        MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

    /**
     * title defaults to an empty string while content has no default and must be given.
     */
    fun actionGlobalTutorialDetailFragment(content: String, title: String = ""): NavDirections =
        MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content, title)
  }
}
