/*
 * Provides the navigation actions available from the route details screen as NavDirections
 * factories. Local actions either wrap an argument-free action id in ActionOnlyNavDirections or,
 * for the monitor screen, use a private data class that bundles an int "action" argument. Every
 * global action delegates to MainNavHostContainerDirections and passes its arguments through
 * unchanged. Callers hand the returned NavDirections to a NavController, and the private
 * constructor leaves the companion as the only entry point.
 */
package com.dalrarel.sbs.ui.features.main.routes.details

import android.bluetooth.le.ScanResult
import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dalrarel.sbs.MainNavHostContainerDirections
import com.dalrarel.sbs.R

class RouteDetailsFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same action value compare equal, and arguments builds
   * a new Bundle on every read.
   */
  private data class ActionRouteDetailFragmentToMonitorFragment(
    val action: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_routeDetailFragment_to_monitorFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The value is always written, even when it is the default -1, so the destination always
        // receives it under this key.
        result.putInt("action", this.action)
        return result
      }
  }

  companion object {
    fun actionContainerDetailActivityFragmentToDetailMapRouteDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_containerDetailActivityFragment_to_detailMapRouteDialogFragment)

    fun actionRouteDetailFragmentToRouteListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_routeDetailFragment_to_RouteListFragment)

    /**
     * The default of -1 mirrors the data class default, so both ways of building this action give
     * the same arguments.
     */
    fun actionRouteDetailFragmentToMonitorFragment(action: Int = -1): NavDirections =
        ActionRouteDetailFragmentToMonitorFragment(action)

    /**
     * Null is the default and is forwarded as is when no scan results are supplied.
     */
    fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null): NavDirections =
        MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)

    fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

    fun actionGlobalEngineMapFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalEngineMapFragment()

    /**
     * Opens route details through the global action, and isFromCreateRoute defaults to false just
     * as in RouteDetailsFragmentArgs.
     */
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
     * This uses the same default action of -1 as the local monitor action, but goes through the
     * global action id instead of the one tied to this screen.
     */
    fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
        MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

    fun actionGlobalToHelpFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToHelpFragment()

    fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections =
        MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

    /**
     * title defaults to an empty string when only content is given.
     */
    fun actionGlobalTutorialDetailFragment(content: String, title: String = ""): NavDirections =
        MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content, title)
  }
}
