package com.dalrarel.common.ui.core.platform.views.charts

/**
 * A point of a chart [Serie].
 */
data class Point(val x: Float, val y: Float) {
    constructor(x: Int, y: Int) : this(x.toFloat(), y.toFloat())
    constructor(xValue: Long, yValue: Float) : this(xValue.toFloat(), yValue)
}
