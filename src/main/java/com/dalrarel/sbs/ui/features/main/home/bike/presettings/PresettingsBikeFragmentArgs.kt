/*
 * Holds the two required string arguments, serial and objectProtocol, for the bike presettings
 * screen and converts them to and from a Bundle or a SavedStateHandle under the same two keys.
 * Both factory methods check each key in turn. If a key is absent, or present with a null value,
 * they throw IllegalArgumentException, so a built instance never holds null. Because writing and
 * reading use the same keys, passing an instance through toBundle and then fromBundle gives back
 * an equal instance.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.presettings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PresettingsBikeFragmentArgs(val serial: String, val objectProtocol: String) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    // These key strings must match the ones read in fromBundle and fromSavedStateHandle, or the
    // read side throws the missing-argument error.
    result.putString("serial", this.serial)
    result.putString("objectProtocol", this.objectProtocol)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("serial", this.serial)
    result.set("objectProtocol", this.objectProtocol)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PresettingsBikeFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = PresettingsBikeFragmentArgs::class.java.classLoader
      val __serial : String?
      if (bundle.containsKey("serial")) {
        __serial = bundle.getString("serial")
        // This case is separate from a missing key: putString("serial", null) leaves the key
        // present, so the code reaches this throw and not the one in the else branch.
        if (__serial == null) {
          throw IllegalArgumentException("Argument \"serial\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serial\" is missing and does not have an android:defaultValue")
      }
      val __objectProtocol : String?
      if (bundle.containsKey("objectProtocol")) {
        __objectProtocol = bundle.getString("objectProtocol")
        if (__objectProtocol == null) {
          throw IllegalArgumentException("Argument \"objectProtocol\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"objectProtocol\" is missing and does not have an android:defaultValue")
      }
      // Only reached when both checks pass, so both locals are smart-cast to non-null String here.
      return PresettingsBikeFragmentArgs(__serial, __objectProtocol)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PresettingsBikeFragmentArgs {
      // Runs the same present-then-non-null checks as fromBundle, but with no class loader step,
      // and its null-value messages have no trailing period.
      val __serial : String?
      if (savedStateHandle.contains("serial")) {
        __serial = savedStateHandle["serial"]
        if (__serial == null) {
          throw IllegalArgumentException("Argument \"serial\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serial\" is missing and does not have an android:defaultValue")
      }
      val __objectProtocol : String?
      if (savedStateHandle.contains("objectProtocol")) {
        __objectProtocol = savedStateHandle["objectProtocol"]
        if (__objectProtocol == null) {
          throw IllegalArgumentException("Argument \"objectProtocol\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"objectProtocol\" is missing and does not have an android:defaultValue")
      }
      return PresettingsBikeFragmentArgs(__serial, __objectProtocol)
    }
  }
}
