package com.dalrarel.common.utils.android.resources

import android.content.Context
import android.graphics.drawable.Drawable

object ResourcesUtil {
    /**
     * For example:
     *      R.drawable.ic_emergencyvideo -> "ic_emergencyvideo"
     *      R.drawable.profile_spot -> "profile_spot"
     *      R.drawable.sw_code_vertical_line -> "sw_code_vertical_line"
     * @param context should be activity or application context
     * @param resourceName Such as "ic_emergencyvideo"
     */
    fun getDrawable(context: Context, resourceName: String): Drawable {
        val resources = context.resources
        // An unknown name gives id 0 from getIdentifier, and getDrawable then throws
        // Resources.NotFoundException; the null theme leaves theme attributes unresolved.
        return resources.getDrawable(
            resources.getIdentifier(
                resourceName,
                "drawable",
                context.packageName
            ), null
        )
    }
}
