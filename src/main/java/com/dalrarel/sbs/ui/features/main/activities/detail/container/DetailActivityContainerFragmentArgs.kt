/*
 * Holds the navigation arguments of the detail activity container screen and converts them to and
 * from a Bundle or a SavedStateHandle. The keys are "routeId" and "isMine". routeId is required
 * when reading from either source, while isMine defaults to true when its key is absent. toBundle
 * pairs with fromBundle and toSavedStateHandle with fromSavedStateHandle, so a key renamed in one
 * must also be renamed in its partner.
 */
package com.dalrarel.sbs.ui.features.main.activities.detail.container

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DetailActivityContainerFragmentArgs(
    val routeId: Int,
    val isMine: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("routeId", this.routeId)
        result.putBoolean("isMine", this.isMine)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("routeId", this.routeId)
        result.set("isMine", this.isMine)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailActivityContainerFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader =
                DetailActivityContainerFragmentArgs::class.java.classLoader
            val __routeId : Int
            // A missing routeId throws IllegalArgumentException instead of letting getInt quietly
            // return 0.
            if (bundle.containsKey("routeId")) {
                __routeId = bundle.getInt("routeId")
            } else {
                throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
            }
            val __isMine : Boolean
            // An absent isMine falls back to true, the same default as the constructor.
            if (bundle.containsKey("isMine")) {
                __isMine = bundle.getBoolean("isMine")
            } else {
                __isMine = true
            }
            return DetailActivityContainerFragmentArgs(__routeId, __isMine)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DetailActivityContainerFragmentArgs {
            // A SavedStateHandle can hold an explicit null under a key, so presence and non-null
            // are checked separately, and both failures throw.
            val __routeId : Int?
            if (savedStateHandle.contains("routeId")) {
                __routeId = savedStateHandle["routeId"]
                if (__routeId == null) {
                    throw IllegalArgumentException("Argument \"routeId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
            }
            // Only a missing key defaults to true; a stored null throws instead.
            val __isMine : Boolean?
            if (savedStateHandle.contains("isMine")) {
                __isMine = savedStateHandle["isMine"]
                if (__isMine == null) {
                    throw IllegalArgumentException("Argument \"isMine\" of type boolean does not support null values")
                }
            } else {
                __isMine = true
            }
            return DetailActivityContainerFragmentArgs(__routeId, __isMine)
        }
    }
}
