/*
 * Carries one required integer, activityId, to a screen and converts it to and from a Bundle or a
 * SavedStateHandle under the key "activityId". Both readers throw IllegalArgumentException when
 * the key is absent, so every caller must set it.
 */
package com.dalrarel.sbs.ui.features.main.routes.create

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CreateRouteFromActivityFragmentArgs(
    val activityId: Int,
) : NavArgs {
    fun toBundle() =
        bundleOf(
            "activityId" to activityId,
        )

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().also {
            it["activityId"] = this.activityId
        }

    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateRouteFromActivityFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = CreateRouteFromActivityFragmentArgs::class.java.classLoader
            val __activityId: Int
            // getInt returns 0 for a missing key, so this check is what separates an absent
            // argument from a real id of 0.
            if (bundle.containsKey("activityId")) {
                __activityId = bundle.getInt("activityId")
            } else {
                throw IllegalArgumentException("Required argument \"activityId\" is missing and does not have an android:defaultValue")
            }
            return CreateRouteFromActivityFragmentArgs(__activityId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateRouteFromActivityFragmentArgs {
            val __activityId: Int?
            if (savedStateHandle.contains("activityId")) {
                __activityId = savedStateHandle["activityId"]
                // A SavedStateHandle can hold the key with a null value; an Int argument rejects
                // that instead of defaulting.
                if (__activityId == null) {
                    throw IllegalArgumentException("Argument \"activityId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"activityId\" is missing and does not have an android:defaultValue")
            }
            return CreateRouteFromActivityFragmentArgs(__activityId)
        }
    }
}
