/*
 * Carries this dialog's single navigation argument, routeId, and converts it to and from a Bundle
 * under the key "routeId".
 */
package com.dalrarel.sbs.ui.features.main.activities.detail.map

import android.os.Bundle

import androidx.navigation.NavArgs

data class DetailMapRouteDialogFragmentArgs(
    val routeId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("routeId", this.routeId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailMapRouteDialogFragmentArgs {
            // The class loader is set before reading so the bundle unparcels with this app's
            // classes.
            bundle.setClassLoader(DetailMapRouteDialogFragmentArgs::class.java.classLoader)
            val __routeId : Int
            // routeId has no default, so a bundle without the key fails with
            // IllegalArgumentException.
            if (bundle.containsKey("routeId")) {
                __routeId = bundle.getInt("routeId")
            } else {
              throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
            }
            return DetailMapRouteDialogFragmentArgs(__routeId)
        }
    }
}
