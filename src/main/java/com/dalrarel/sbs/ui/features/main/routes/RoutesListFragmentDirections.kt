/*
 * Builds the navigation directions used when leaving the routes list, each pairing an action id
 * with an argument Bundle. Two private data classes hold the local actions to route creation and
 * to route detail, and the companion functions are the only way to get them. The global actions
 * are passed straight on to MainNavHostContainerDirections with their arguments unchanged.
 */
package com.dalrarel.sbs.ui.features.main.routes

import android.bluetooth.le.ScanResult
import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections
import com.dalrarel.sbs.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class RoutesListFragmentDirections private constructor() {
  private data class ActionRoutesListFragmentToCreateRouteFragment(
    val fileName: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_routesListFragment_to_createRouteFragment

    /**
     * Each read builds a new Bundle, so changing one returned Bundle does not affect later reads.
     * A null fileName is still written under the "fileName" key, with a null value.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fileName", this.fileName)
        return result
      }
  }

  private data class ActionRoutesListFragmentToRouteDetailFragment(
    val routeId: Int,
    val isFromCreateRoute: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_routesListFragment_to_routeDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both values are written under their own names. For example, routeId 7 with the default
        // flag gives routeId=7 and isFromCreateRoute=false.
        result.putInt("routeId", this.routeId)
        result.putBoolean("isFromCreateRoute", this.isFromCreateRoute)
        return result
      }
  }

  companion object {
    /**
     * isFromCreateRoute defaults to false, so callers only pass it when they need true.
     */
    fun actionRoutesListFragmentToRouteDetailFragment(routeId: Int, isFromCreateRoute: Boolean =
        false): NavDirections = ActionRoutesListFragmentToRouteDetailFragment(routeId,
        isFromCreateRoute)

    fun actionRoutesListFragmentToCreateRouteFragment(fileName: String?): NavDirections =
        ActionRoutesListFragmentToCreateRouteFragment(fileName)

    /**
     * When no scan results are given, null is passed on as the argument.
     */
    fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null): NavDirections =
        MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)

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
     * When no action is given, -1 is passed on unchanged.
     */
    fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
        MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

    fun actionGlobalToHelpFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToHelpFragment()

    fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections =
        MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

    fun actionGlobalTutorialDetailFragment(content: String, title: String = ""):
        NavDirections = MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content,
        title)
  }
}
