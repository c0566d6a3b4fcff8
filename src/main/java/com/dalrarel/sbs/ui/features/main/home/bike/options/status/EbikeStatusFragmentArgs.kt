/*
 * Holds the required serial that selects which bike the status screen shows, and moves it between
 * Bundle and SavedStateHandle. toBundle and toSavedStateHandle each write the value under
 * "serial", and fromBundle and fromSavedStateHandle read that key back. Either factory throws
 * IllegalArgumentException when the key is absent or stored as null. The serial is therefore
 * always non-null once an instance exists.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.options.status

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EbikeStatusFragmentArgs(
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
    fun fromBundle(bundle: Bundle): EbikeStatusFragmentArgs {
      // Sets this class's loader on the Bundle before reading, so any parcelled values unpack
      // against the app's classes.
      bundle.setClassLoader(EbikeStatusFragmentArgs::class.java.classLoader)
      val __serial : String?
      if (bundle.containsKey("serial")) {
        __serial = bundle.getString("serial")
        // Reached when the key is present but maps to null; this throws instead of falling back to
        // a default.
        if (__serial == null) {
          throw IllegalArgumentException("Argument \"serial\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serial\" is missing and does not have an android:defaultValue")
      }
      return EbikeStatusFragmentArgs(__serial)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EbikeStatusFragmentArgs {
      val __serial : String?
      if (savedStateHandle.contains("serial")) {
        __serial = savedStateHandle["serial"]
        if (__serial == null) {
          throw IllegalArgumentException("Argument \"serial\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serial\" is missing and does not have an android:defaultValue")
      }
      return EbikeStatusFragmentArgs(__serial)
    }
  }
}
