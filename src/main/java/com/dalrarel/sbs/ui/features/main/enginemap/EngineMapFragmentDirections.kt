/*
 * Exposes global navigation actions for the engine-map destination by delegating each one to
 * MainNavHostContainerDirections with the same arguments and defaults. It holds no state. Each
 * function returns a NavDirections that a NavController can navigate with, and the arguments pass
 * through unchanged.
 */
package com.dalrarel.sbs.ui.features.main.enginemap

import android.bluetooth.le.ScanResult
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * functions.
 */
class EngineMapFragmentDirections private constructor() {
  companion object {
    /**
     * scanResults defaults to null, so the add-bike destination can be opened without scan
     * results.
     */
    public fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null):
        NavDirections = MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)

    public fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

    public fun actionGlobalEngineMapFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalEngineMapFragment()

    /**
     * routeId is required, while isFromCreateRoute defaults to false unless the caller sets it.
     */
    public fun actionGlobalRouteDetailFragment(routeId: Int, isFromCreateRoute: Boolean = false):
        NavDirections = MainNavHostContainerDirections.actionGlobalRouteDetailFragment(routeId,
        isFromCreateRoute)

    public fun actionGlobalNewsDetailsFragment(
      contentId: Int,
      title: String,
      content: String,
    ): NavDirections = MainNavHostContainerDirections.actionGlobalNewsDetailsFragment(contentId,
        title, content)

    public fun actionGlobalCreateRouteFragment(fileName: String): NavDirections =
        MainNavHostContainerDirections.actionGlobalCreateRouteFragment(fileName)

    public fun actionGlobalToContainerDetailActivityFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()

    public fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false): NavDirections =
        MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

    /**
     * action defaults to -1 when no value is given and is passed on as it is.
     */
    public fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
        MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

    public fun actionGlobalToHelpFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToHelpFragment()

    public fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections =
        MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

    public fun actionGlobalTutorialDetailFragment(content: String, title: String = ""): NavDirections
        = MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content, title)
  }
}
