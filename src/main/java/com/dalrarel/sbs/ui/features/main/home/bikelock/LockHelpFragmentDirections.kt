/*
 * Builds navigation directions for the lock help screen. Each function delegates to the matching
 * global action on MainNavHostContainerDirections and returns its NavDirections unchanged, so
 * argument names, order and defaults mirror that class. No state is kept between calls.
 */
package com.dalrarel.sbs.ui.features.main.home.bikelock

import android.bluetooth.le.ScanResult
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections

/**
 * The private constructor blocks instantiation, so callers use only the companion functions.
 */
class LockHelpFragmentDirections private constructor() {
  companion object {
    /**
     * scanResults defaults to null, so the add-bike action can be built without any scan results.
     */
    public fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null): NavDirections
        = MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)

    public fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

    public fun actionGlobalEngineMapFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalEngineMapFragment()

    /**
     * isFromCreateRoute defaults to false, and routeId is passed through with no range check here.
     */
    public fun actionGlobalRouteDetailFragment(routeId: Int, isFromCreateRoute: Boolean = false):
        NavDirections = MainNavHostContainerDirections.actionGlobalRouteDetailFragment(routeId,
        isFromCreateRoute)

    /**
     * All three arguments are required and are forwarded in the same order: contentId, title,
     * content.
     */
    public fun actionGlobalNewsDetailsFragment(
      contentId: Int,
      title: String,
      content: String
    ): NavDirections = MainNavHostContainerDirections.actionGlobalNewsDetailsFragment(contentId,
        title, content)

    /**
     * fileName is nullable but has no default, so callers must pass it explicitly, even when the
     * value is null.
     */
    public fun actionGlobalCreateRouteFragment(fileName: String?): NavDirections =
        MainNavHostContainerDirections.actionGlobalCreateRouteFragment(fileName)

    public fun actionGlobalToContainerDetailActivityFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()

    /**
     * isFinish defaults to false when the caller omits it.
     */
    public fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false): NavDirections =
        MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

    /**
     * action defaults to -1 when the caller gives no value.
     */
    public fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
        MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

    public fun actionGlobalToHelpFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToHelpFragment()

    public fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections =
        MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

    /**
     * Only content is required, and title falls back to its default when omitted.
     */
    public fun actionGlobalTutorialDetailFragment(content: String, title: String = ""): NavDirections
        = MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content, title)
  }
}
