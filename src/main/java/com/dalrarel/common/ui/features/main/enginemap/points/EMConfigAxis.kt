/*
 * Immutable settings for one axis, disabled by default: label count, text size, number format,
 * unit, label rotation and an optional range pair, which is null when not given.
 */
package com.dalrarel.common.ui.features.main.enginemap.points

import java.text.DecimalFormat

data class EMConfigAxis(
    val enabled: Boolean = false,
    val textSize: Float = 11f,
    val numberOfLabels: Int = 4,
    val decimalFormat: DecimalFormat = DecimalFormat(),
    val unit: String = "",
    val labelRotationAngle: Float = 0f,
    val rangeOfAxis: Pair<Float, Float>? = null
)
