/*
 * Carries the one required string argument, serial, and converts it to and from a Bundle and a
 * SavedStateHandle under the key "serial". Both factory methods throw IllegalArgumentException
 * when the key is absent or its value is null. An instance built through them therefore always
 * holds a non-null serial.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.options.information

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EbikeInformationOptionsBikeFragmentArgs(
    val serial: String
) : NavArgs {
    /**
     * Writes the serial under the same key that fromBundle reads back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("serial", this.serial)
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, using the same "serial" key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("serial", this.serial)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EbikeInformationOptionsBikeFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = EbikeInformationOptionsBikeFragmentArgs::class.java.classLoader
            val __serial : String?
            if (bundle.containsKey("serial")) {
                __serial = bundle.getString("serial")
                // A key that is present but holds null is rejected here, separately from a missing
                // key.
                if (__serial == null) {
                    throw IllegalArgumentException("Argument \"serial\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serial\" is missing and does not have an android:defaultValue")
            }
            return EbikeInformationOptionsBikeFragmentArgs(__serial)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
	            EbikeInformationOptionsBikeFragmentArgs {
            val __serial : String?
            if (savedStateHandle.contains("serial")) {
                // The value is read without a type check, so it is only tested for null before
                // use.
                __serial = savedStateHandle["serial"]
                if (__serial == null) {
                    throw IllegalArgumentException("Argument \"serial\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"serial\" is missing and does not have an android:defaultValue")
            }
            return EbikeInformationOptionsBikeFragmentArgs(__serial)
        }
    }
}
