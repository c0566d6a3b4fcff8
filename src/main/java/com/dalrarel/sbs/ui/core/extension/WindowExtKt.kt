/*
 * Gives the window an opaque status bar, tinted with the given color or with the app background
 * color.
 */
package com.dalrarel.sbs.ui.core.extension

import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.dalrarel.common.ui.R

fun Window.changeBackgroundColor(backgroundColor: Int? = null) {
    // Clear FLAG_TRANSLUCENT_STATUS flag:
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    // The status bar color is only drawn when translucency is cleared and this flag is set.
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

    if (backgroundColor != null) {
        statusBarColor = backgroundColor
    } else {
        statusBarColor = ContextCompat.getColor(this.context, R.color.colorAppBackground)
    }
}
