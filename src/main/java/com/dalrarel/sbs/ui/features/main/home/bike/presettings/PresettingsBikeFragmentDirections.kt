/*
 * Builds NavDirections for navigating away from the bike presettings screen. Only
 * actionPresettingsBikeFragmentToEngineMapFragment is specific to this screen, and it builds an
 * ActionOnlyNavDirections, which carries no arguments. Every other method hands its parameters and
 * defaults straight to the method of the same name on MainNavHostContainerDirections, so callers
 * here get what that class builds.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.presettings

import android.bluetooth.le.ScanResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections
import com.dalrarel.sbs.R

/**
 * The private constructor means callers use only the companion's methods.
 */
class PresettingsBikeFragmentDirections private constructor() {
  companion object {
    fun actionPresettingsBikeFragmentToEngineMapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_presettingsBikeFragment_to_engineMapFragment)

    /**
     * Omitting scanResults passes null on to the global action.
     */
    fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null): NavDirections =
        MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)

    fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

    /**
     * Unlike actionPresettingsBikeFragmentToEngineMapFragment, this goes through the global action
     * in MainNavHostContainerDirections rather than this screen's own action id.
     */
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

    fun actionGlobalPermissionHealthDialog(
      isFinish: Boolean = false): NavDirections =
        MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

    /**
     * When no action is given, -1 is passed to the monitor action.
     */
    fun actionGlobalToMonitorFragment(
      action: Int = -1): NavDirections =
        MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

    fun actionGlobalToHelpFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToHelpFragment()

    fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections =
        MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

    /**
     * When the title is omitted, an empty string is passed on with the content.
     */
    fun actionGlobalTutorialDetailFragment(
      content: String,
      title: String = ""
    ): NavDirections =
        MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content,
        title)
  }
}
