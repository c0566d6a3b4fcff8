/*
 * Supplies the navigation directions the add-bike screen can follow, as factory functions on a
 * companion object of a class that cannot be instantiated. Only the action back to the home screen
 * is built here, directly from a resource id and with no arguments. Every other function is a
 * global action that forwards its arguments unchanged to MainNavHostContainerDirections and
 * returns whatever that produces. Callers hand the result to a navigation controller, so argument
 * checking and the destination itself are decided by the shared container directions.
 */
package com.dalrarel.sbs.ui.features.main.home.add_bike

import android.bluetooth.le.ScanResult

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dalrarel.sbs.MainNavHostContainerDirections
import com.dalrarel.sbs.R

/**
 * The private constructor leaves the companion functions as the only way to get directions from
 * this class.
 */
class HomeAddBikeFragmentDirections private constructor() {
    companion object {
        /**
         * Returns a plain action with no arguments, so the home destination receives nothing from
         * this screen.
         */
        fun actionAddBikeToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addBike_to_homeFragment)

        /**
         * The null default lets callers open the add-bike screen without scan results, and the
         * array is passed on as given.
         */
        fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null) =
            MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)

        fun actionGlobalHrOptionsSettingsFragment() =
            MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

        fun actionGlobalEngineMapFragment() =
            MainNavHostContainerDirections.actionGlobalEngineMapFragment()

        /**
         * isFromCreateRoute defaults to false, so only callers that pass true mark the detail
         * screen as reached from route creation.
         */
        fun actionGlobalRouteDetailFragment(routeId: Int, isFromCreateRoute: Boolean = false) =
            MainNavHostContainerDirections.actionGlobalRouteDetailFragment(
                routeId,
                isFromCreateRoute
            )

        fun actionGlobalNewsDetailsFragment(contentId: Int, title: String, content: String) =
            MainNavHostContainerDirections.actionGlobalNewsDetailsFragment(
                contentId,
                title,
                content
            )

        fun actionGlobalCreateRouteFragment(fileName: String?) =
            MainNavHostContainerDirections.actionGlobalCreateRouteFragment(fileName)

        fun actionGlobalToContainerDetailActivityFragment() =
            MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()

        fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false) =
            MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

        /**
         * When no action is given, the -1 default is what the monitor destination receives.
         */
        fun actionGlobalToMonitorFragment(action: Int = -1) =
            MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

        fun actionGlobalToHelpFragment() = MainNavHostContainerDirections.actionGlobalToHelpFragment()

        fun actionGlobalErrorOptionsEbikeFragment(serial: String) =
            MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

        fun actionGlobalTutorialDetailFragment(content: String, title: String = "") =
            MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content, title)
    }
}
