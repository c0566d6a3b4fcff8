/*
 * Immutable settings for one chart axis. By default the axis is off, a null min or max leaves that
 * bound unset, and an empty unit adds no suffix.
 */
package com.dalrarel.common.ui.core.platform.views.charts

import java.text.DecimalFormat

data class ConfigAxis(
    val enabled: Boolean = false,
    val textSize: Float = 11f,
    val numberOfLabels: Int = 4,
    val min: Float? = null,
    val max: Float? = null,
    val axisFormat: AxisFormat = NumberAxisFormat(DecimalFormat()),
    val unit: String = "",
    val labelRotationAngle: Float = 0f,
    val drawGridLinesEnabled: Boolean = false,
)
