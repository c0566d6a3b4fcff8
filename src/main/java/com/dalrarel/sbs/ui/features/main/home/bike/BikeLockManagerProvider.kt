/*
 * Supplies the bike lock manager as a no-argument function value.
 */
package com.dalrarel.sbs.ui.features.main.home.bike

import com.dalrarel.sbs.managers.bikelock.BikeLockManager
import com.dalrarel.sbs.managers.bikelock.DefaultBikeLockManager

/**
 * Provides the shared bike lock manager instance.
 */
object BikeLockManagerProvider : () -> BikeLockManager {
    override fun invoke(): BikeLockManager {
        // No caching here; each call defers to getInstance.
        return DefaultBikeLockManager.getInstance()
    }
}
