/*
 * Holds the single nullable fileName argument of the route-creation screen and moves it in and out
 * of a Bundle or a SavedStateHandle, always under the "fileName" key. The two writers store the
 * value even when it is null. The two readers rebuild the class from either store. A missing key
 * makes a reader throw, while a key holding null is accepted.
 */
package com.dalrarel.sbs.ui.features.main.routes.create

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CreateRouteFragmentArgs(
    val fileName: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null fileName is still written, so the key exists and fromBundle will not throw on a
        // round trip.
        result.putString("fileName", this.fileName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fileName", this.fileName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateRouteFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(CreateRouteFragmentArgs::class.java.classLoader)
            val __fileName : String?
            if (bundle.containsKey("fileName")) {
                __fileName = bundle.getString("fileName")
            } else {
                throw IllegalArgumentException("Required argument \"fileName\" is missing and does not have an android:defaultValue")
            }
            return CreateRouteFragmentArgs(__fileName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateRouteFragmentArgs {
            val __fileName : String?
            if (savedStateHandle.contains("fileName")) {
                // The same key rule applies here as in fromBundle, so both stores accept and
                // reject exactly the same cases.
                __fileName = savedStateHandle["fileName"]
            } else {
                throw IllegalArgumentException("Required argument \"fileName\" is missing and does not have an android:defaultValue")
            }
            return CreateRouteFragmentArgs(__fileName)
        }
    }
}
