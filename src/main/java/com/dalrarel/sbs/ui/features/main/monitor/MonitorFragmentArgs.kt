/*
 * Carries the monitor screen's single integer argument, action, between a navigation Bundle or
 * SavedStateHandle and a typed value. Both readers and both writers use the key "action". A
 * missing key yields -1, the same default as the constructor, so a value survives a round trip
 * through either form, and an absent argument reads back as -1.
 */
package com.dalrarel.sbs.ui.features.main.monitor

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MonitorFragmentArgs(val action: Int = -1) : NavArgs {
    @Suppress("CanBePrimaryConstructorProperty")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("action", this.action)
        return result
    }

    @Suppress("CanBePrimaryConstructorProperty")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("action", this.action)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MonitorFragmentArgs {
            bundle.classLoader = MonitorFragmentArgs::class.java.classLoader
            val __action : Int
            if (bundle.containsKey("action")) {
                __action = bundle.getInt("action")
            } else {
                __action = -1
            }
            return MonitorFragmentArgs(__action)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MonitorFragmentArgs {
            val __action : Int?
            if (savedStateHandle.contains("action")) {
                __action = savedStateHandle["action"]
                // A SavedStateHandle can hold an explicit null under the key. Because action is a
                // non-null Int, that case is rejected instead of falling back to -1.
                if (__action == null) {
                    throw IllegalArgumentException("Argument \"action\" of type integer does " +
                            "not support null values")
                }
            } else {
                __action = -1
            }
            return MonitorFragmentArgs(__action)
        }
    }
}
