/*
 * Holds the required errorId navigation argument and converts it to and from a Bundle under the
 * key "errorId".
 */
package com.dalrarel.common.ui.features.main.ebike_status.error

import android.os.Bundle
import androidx.navigation.NavArgs

data class EbikeStatusErrorDetailsFragmentArgs(
    val errorId: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("errorId", this.errorId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EbikeStatusErrorDetailsFragmentArgs {
            bundle.classLoader = EbikeStatusErrorDetailsFragmentArgs::class.java.classLoader
            val __errorId : Int
            if (bundle.containsKey("errorId")) {
                __errorId = bundle.getInt("errorId")
            } else {
                throw IllegalArgumentException("Required argument \"errorId\" is missing and does not have an android:defaultValue")
            }
            return EbikeStatusErrorDetailsFragmentArgs(__errorId)
        }
    }
}
