/*
 * Toolbar setup helpers that set the title, a back or close navigation icon, and a click listener
 * that forwards to the caller's onBack lambda.
 */
package com.dalrarel.common.ui.core.extension

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.dalrarel.common.ui.R

fun Toolbar.setDefault(onBack: () -> Unit) {
    // An empty title hides any title set on this Toolbar earlier.
    title = ""
    setNavigationIcon(R.drawable.ic_arrow_back)
    // Each call replaces any earlier navigation listener on this Toolbar.
    setNavigationOnClickListener(View.OnClickListener { onBack() })
}

fun Toolbar.setDefaultWithTitle(onBack: () -> Unit, appbarTitle: String) {
    title = appbarTitle
    setNavigationIcon(R.drawable.ic_arrow_back)
    setNavigationOnClickListener(View.OnClickListener { onBack() })
}

fun Toolbar.setCloseWithTitleCentered(onBack: () -> Unit, appbarTitle: String) {
    title = appbarTitle
    textAlignment = View.TEXT_ALIGNMENT_CENTER
    setNavigationIcon(R.drawable.ic_close_black)
    setNavigationOnClickListener(View.OnClickListener { onBack() })
}
