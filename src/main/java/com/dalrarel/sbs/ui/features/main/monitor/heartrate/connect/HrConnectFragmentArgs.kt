/*
 * Carries a single boolean, hasAppBar, into the fragment and converts it to and from a Bundle or a
 * SavedStateHandle under the key "hasAppBar". A missing key yields false on both read paths. A
 * SavedStateHandle that holds the key with a null value is rejected with IllegalArgumentException
 * instead of being defaulted.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.connect

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HrConnectFragmentArgs(
    val hasAppBar: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("hasAppBar", this.hasAppBar)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("hasAppBar", this.hasAppBar)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HrConnectFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = HrConnectFragmentArgs::class.java.classLoader
            val __hasAppBar : Boolean
            if (bundle.containsKey("hasAppBar")) {
                __hasAppBar = bundle.getBoolean("hasAppBar")
            } else {
                __hasAppBar = false
            }
            return HrConnectFragmentArgs(__hasAppBar)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                HrConnectFragmentArgs {
            // Nullable because SavedStateHandle lookups return null for a null entry. The check
            // below turns that case into an error, so a non-null Boolean reaches the constructor.
            val __hasAppBar : Boolean?
            if (savedStateHandle.contains("hasAppBar")) {
                __hasAppBar = savedStateHandle["hasAppBar"]
                if (__hasAppBar == null) {
                    throw IllegalArgumentException("Argument \"hasAppBar\" of type boolean does not support null values")
                }
            } else {
                __hasAppBar = false
            }
            return HrConnectFragmentArgs(__hasAppBar)
        }
    }
}
