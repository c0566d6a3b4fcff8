package com.dalrarel.common.ui.core.platform.views.charts

import android.graphics.drawable.Drawable

/**
 * A serie of points with a color.
 */
data class Serie(
    var listPoints: List<Point> = listOf(),
    val color: Int? = null,
    val fillColor: Int? = null,
    val fillDrawable: Drawable? = null,
    val label: String? = null
)
