/*
 * Carries a single required routeId string into the save screen and converts it both ways between
 * a Bundle or SavedStateHandle and this typed object. toBundle and toSavedStateHandle write the
 * value under the key "routeId", and fromBundle and fromSavedStateHandle read it back from that
 * key, so the key must stay identical in all four places. Both readers throw
 * IllegalArgumentException for a missing key or a null value rather than return an object.
 */
package com.dalrarel.sbs.ui.features.main.activities.finish

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SaveActivityFragmentArgs(
  val routeId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("routeId", this.routeId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("routeId", this.routeId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SaveActivityFragmentArgs {
      // The bundle's class loader is set to this class's loader before reading, so stored values
      // are unmarshalled with the app's classes.
      bundle.setClassLoader(SaveActivityFragmentArgs::class.java.classLoader)
      val __routeId : String?
      if (bundle.containsKey("routeId")) {
        __routeId = bundle.getString("routeId")
        if (__routeId == null) {
          throw IllegalArgumentException("Argument \"routeId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
      }
      return SaveActivityFragmentArgs(__routeId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SaveActivityFragmentArgs {
      val __routeId : String?
      if (savedStateHandle.contains("routeId")) {
        __routeId = savedStateHandle["routeId"]
        if (__routeId == null) {
          throw IllegalArgumentException("Argument \"routeId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
      }
      return SaveActivityFragmentArgs(__routeId)
    }
  }
}
