/*
 * A callable action that hides the activity's center-and-free-map button, then starts navigation
 * on that activity.
 */
package com.dalrarel.sbs.ui.features.main.monitor.navigation.mapboxActivity

import android.view.View

class HideCenterButtonAndStartNavigation(private val activity: NavigationPageActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.centerAndFreeMapButton.visibility = View.GONE
        activity.startNavigation()
    }
}
