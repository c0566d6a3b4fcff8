/*
 * Holds the two required string arguments of the options screen, serial and address, and turns
 * them into and out of a Bundle or a SavedStateHandle under the keys "serial" and "address".
 * Writing stores both values as they are. Reading checks each key first for presence, then for a
 * null value, and throws IllegalArgumentException in either case, so any instance read back holds
 * two non-null strings.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.options

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OptionsBikeFragmentArgs(
  val serial: String,
  val address: String
) : NavArgs {
  /**
   * Reading this bundle back with fromBundle gives an equal instance, since both keys are always
   * written.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("serial", this.serial)
    result.putString("address", this.address)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("serial", this.serial)
    result.set("address", this.address)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OptionsBikeFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read.
      bundle.setClassLoader(OptionsBikeFragmentArgs::class.java.getClassLoader())
      // A missing key and a key mapped to null fail with different messages: a bundle with serial
      // put as null throws the non-null message, and a bundle without serial throws the missing
      // one.
      val __serial : String?
      if (bundle.containsKey("serial")) {
        __serial = bundle.getString("serial")
        if (__serial == null) {
          throw IllegalArgumentException("Argument \"serial\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serial\" is missing and does not have an android:defaultValue")
      }
      // Address is checked only after serial passes, so if both are missing the error names
      // serial.
      val __address : String?
      if (bundle.containsKey("address")) {
        __address = bundle.getString("address")
        if (__address == null) {
          throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
      }
      return OptionsBikeFragmentArgs(__serial, __address)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OptionsBikeFragmentArgs {
      val __serial : String?
      if (savedStateHandle.contains("serial")) {
        __serial = savedStateHandle["serial"]
        if (__serial == null) {
          throw IllegalArgumentException("Argument \"serial\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serial\" is missing and does not have an android:defaultValue")
      }
      val __address : String?
      if (savedStateHandle.contains("address")) {
        __address = savedStateHandle["address"]
        if (__address == null) {
          throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
      }
      return OptionsBikeFragmentArgs(__serial, __address)
    }
  }
}
