/*
 * Holds the two arguments of the route details screen, routeId and isFromCreateRoute, and converts
 * them to and from a Bundle or a SavedStateHandle under the same key strings. toBundle and
 * toSavedStateHandle always write both keys. fromBundle and fromSavedStateHandle read them back,
 * throw IllegalArgumentException when routeId is absent, and fall back to false when
 * isFromCreateRoute is absent. The key strings must stay identical across all four methods.
 */
package com.dalrarel.sbs.ui.features.main.routes.details

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RouteDetailsFragmentArgs(
  val routeId: Int,
  val isFromCreateRoute: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("routeId", this.routeId)
    result.putBoolean("isFromCreateRoute", this.isFromCreateRoute)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("routeId", this.routeId)
    result.set("isFromCreateRoute", this.isFromCreateRoute)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RouteDetailsFragmentArgs {
      // The class loader is set before reading, because Bundle needs it to unparcel values of app
      // classes.
      bundle.classLoader = RouteDetailsFragmentArgs::class.java.classLoader
      val __routeId : Int
      // Presence is checked first because getInt returns 0 for a missing key, which would silently
      // give route id 0.
      if (bundle.containsKey("routeId")) {
        __routeId = bundle.getInt("routeId")
      } else {
        throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
      }
      val __isFromCreateRoute : Boolean
      if (bundle.containsKey("isFromCreateRoute")) {
        __isFromCreateRoute = bundle.getBoolean("isFromCreateRoute")
      } else {
        __isFromCreateRoute = false
      }
      return RouteDetailsFragmentArgs(__routeId, __isFromCreateRoute)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RouteDetailsFragmentArgs {
      val __routeId : Int?
      if (savedStateHandle.contains("routeId")) {
        // A SavedStateHandle can hold an explicit null under a key, so presence and non-null are
        // checked separately. A routeId stored as null throws instead of defaulting.
        __routeId = savedStateHandle["routeId"]
        if (__routeId == null) {
          throw IllegalArgumentException("Argument \"routeId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
      }
      val __isFromCreateRoute : Boolean?
      if (savedStateHandle.contains("isFromCreateRoute")) {
        __isFromCreateRoute = savedStateHandle["isFromCreateRoute"]
        if (__isFromCreateRoute == null) {
          throw IllegalArgumentException("Argument \"isFromCreateRoute\" of type boolean does not support null values")
        }
      } else {
        // An absent flag defaults to false, matching the constructor default, while a flag present
        // but null still throws above.
        __isFromCreateRoute = false
      }
      return RouteDetailsFragmentArgs(__routeId, __isFromCreateRoute)
    }
  }
}
