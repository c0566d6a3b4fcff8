/*
 * Offers factory functions for the app-wide navigation actions that can be reached from the
 * tutorial detail screen. Each function passes its arguments unchanged to the matching function of
 * MainNavHostContainerDirections and returns the NavDirections built there. The type keeps no
 * state and adds no arguments of its own.
 */
package com.dalrarel.sbs.ui.features.main.settings.tutorial

import android.bluetooth.le.ScanResult

import androidx.navigation.NavDirections

import com.dalrarel.sbs.MainNavHostContainerDirections

@Suppress("DEPRECATION", "IfThenToSafeAccess", "NAME_SHADOWING", "RedundantNullableReturnType", "SpellCheckingInspection", "UNCHECKED_CAST", "UnnecessaryVariable")
class TutorialDetailFragmentDirections private constructor() {
  companion object {
    /**
     * scanResults defaults to null, so the add-bike action can be built without scan data.
     */
    fun actionGlobalAddBikeFragment(
      scanResults: Array<ScanResult>? = null
    ): NavDirections = MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)
    fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()
    fun actionGlobalEngineMapFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalEngineMapFragment()
    /**
     * isFromCreateRoute stays false unless the caller sets it.
     */
    fun actionGlobalRouteDetailFragment(
      routeId: Int,
      isFromCreateRoute: Boolean = false
    ): NavDirections = MainNavHostContainerDirections.actionGlobalRouteDetailFragment(routeId,
        isFromCreateRoute)
    fun actionGlobalNewsDetailsFragment(
      contentId: Int,
      title: String,
      content: String
    ): NavDirections = MainNavHostContainerDirections.actionGlobalNewsDetailsFragment(contentId, title,
        content)
    fun actionGlobalCreateRouteFragment(fileName: String?): NavDirections =
        MainNavHostContainerDirections.actionGlobalCreateRouteFragment(fileName)
    fun actionGlobalToContainerDetailActivityFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()
    fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false): NavDirections =
        MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)
    /**
     * When no action is given, -1 is passed on as the action argument.
     */
    fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
        MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)
    fun actionGlobalToHelpFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToHelpFragment()
    fun actionGlobalErrorOptionsEbikeFragment(
      serial: String
    ): NavDirections = MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)
    /**
     * Here title defaults to an empty string, while the menu-to-detail action in
     * TutorialMenuFragmentDirections takes a nullable title.
     */
    fun actionGlobalTutorialDetailFragment(
      content: String,
      title: String = ""
    ): NavDirections = MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content,
        title)
  }
}
