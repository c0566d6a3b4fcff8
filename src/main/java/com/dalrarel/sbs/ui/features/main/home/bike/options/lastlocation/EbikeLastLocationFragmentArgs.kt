/*
 * Carries the one required serial string for the last-location screen and converts it both ways
 * between the Navigation component's two argument stores, Bundle and SavedStateHandle. The two
 * writers store the value under the key "serial", and the two factories read that same key back,
 * so the literal must match in all four places. Both factories throw IllegalArgumentException when
 * the key is absent or holds null, so no instance is ever built without a serial.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.options.lastlocation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EbikeLastLocationFragmentArgs(
  val serial: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("serial", this.serial)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("serial", this.serial)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress(names = ["DEPRECATION", "ClassName", "UNCHECKED_CAST", "DeprecatedCallableAddReplaceWith"])
    fun fromBundle(bundle: Bundle): EbikeLastLocationFragmentArgs {
      // Gives the Bundle this class's loader before any read, so values it unparcels resolve
      // against the app's classes.
      bundle.setClassLoader(EbikeLastLocationFragmentArgs::class.java.classLoader)
      val __serial : String?
      if (bundle.containsKey("serial")) {
        __serial = bundle.getString("serial")
        // The key can exist with a null value, for example after putString("serial", null); that
        // case throws as well, so the non-null constructor never receives null.
        if (__serial == null) {
          throw IllegalArgumentException("Argument \"serial\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serial\" is missing and does not have an android:defaultValue")
      }
      return EbikeLastLocationFragmentArgs(__serial)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EbikeLastLocationFragmentArgs {
      val __serial : String?
      if (savedStateHandle.contains("serial")) {
        __serial = savedStateHandle["serial"]
        if (__serial == null) {
          throw IllegalArgumentException("Argument \"serial\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serial\" is missing and does not have an android:defaultValue")
      }
      return EbikeLastLocationFragmentArgs(__serial)
    }
  }
}
