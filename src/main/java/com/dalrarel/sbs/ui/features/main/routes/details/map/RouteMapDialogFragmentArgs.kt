/*
 * Carries the route map dialog's one required integer, routeId, between a navigation Bundle or
 * SavedStateHandle and a typed value. The two writers and the two readers all use the same
 * "routeId" key, so a change to that key must be made in all four places. Either reader throws
 * IllegalArgumentException when the key is absent, because the argument has no default.
 */
package com.dalrarel.sbs.ui.features.main.routes.details.map

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RouteMapDialogFragmentArgs(
        val routeId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("routeId", this.routeId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["routeId"] = this.routeId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RouteMapDialogFragmentArgs {
            bundle.classLoader = RouteMapDialogFragmentArgs::class.java.classLoader
            val __routeId : Int
            // The containsKey check is needed because Bundle.getInt returns 0 for a missing key,
            // which would otherwise pass as a valid routeId of 0.
            if (bundle.containsKey("routeId")) {
                __routeId = bundle.getInt("routeId")
            } else {
                throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
            }
            return RouteMapDialogFragmentArgs(__routeId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RouteMapDialogFragmentArgs {
            val __routeId : Int?
            if (savedStateHandle.contains("routeId")) {
                __routeId = savedStateHandle["routeId"]
                // A key that is present but maps to null is rejected too, because routeId is a
                // non-null Int.
                if (__routeId == null) {
                    throw IllegalArgumentException("Argument \"routeId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
            }
            return RouteMapDialogFragmentArgs(__routeId)
        }
    }
}
