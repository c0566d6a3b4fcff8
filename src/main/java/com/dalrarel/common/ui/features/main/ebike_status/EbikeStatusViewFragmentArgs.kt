/*
 * Holds one required integer navigation argument, errorId, and converts it to and from a Bundle or
 * a SavedStateHandle under the key "errorId". Both readers throw IllegalArgumentException when the
 * key is absent, so a default value is never used.
 */
package com.dalrarel.common.ui.features.main.ebike_status

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EbikeStatusViewFragmentArgs(val errorId:Int):NavArgs
{
    @Suppress("CAST_NEGATED_EXPRESSION_NEVER_MATCHES_TO_NULL")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("errorId", this.errorId)
        return result
    }

    @Suppress("CAST_NEGATED_EXPRESSION_NEVER_MATCHES_TO_NULL")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["errorId"] = this.errorId
        return result
    }

    companion object
    {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EbikeStatusViewFragmentArgs {
            // Sets the class loader before any read from the bundle.
            bundle.classLoader = EbikeStatusViewFragmentArgs::class.java.classLoader
            // containsKey is needed because getInt returns 0 for a missing key, which could not be
            // told apart from a real 0.
            return if (bundle.containsKey("errorId")) {
                val errorId: Int = bundle.getInt("errorId")
                EbikeStatusViewFragmentArgs(errorId)
            } else {
                throw IllegalArgumentException("Required argument \"errorId\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EbikeStatusViewFragmentArgs {

            return if (savedStateHandle.contains("errorId")) {
                val errorId: Int? = savedStateHandle["errorId"]
                // A SavedStateHandle can hold null under an existing key, so presence and non-null
                // are checked separately.
                if (errorId == null) {
                    throw IllegalArgumentException("Argument \"errorId\" of type integer does not support null values")
                }
                EbikeStatusViewFragmentArgs(errorId)
            } else {
                throw IllegalArgumentException("Required argument \"errorId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
