/*
 * Chart formatter for a distance axis. It rounds the value to an Int, formats it through
 * MeasuresManager, and turns the returned pair's second part into a whole number.
 */
package com.dalrarel.common.ui.core.platform.views.charts

import com.github.mikephil.charting.formatter.ValueFormatter
import com.dalrarel.common.ui.core.MeasuresManager
import kotlin.math.roundToInt

class DistanceLeftAxisFormatter(private val measuresManager: MeasuresManager): ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val valueRounded = value.roundToInt()
        val pair = measuresManager.formatDistanceFromKm(valueRounded)
        // The comma becomes a dot before Double parsing, and the result is truncated, so "12,7"
        // gives 12. The first part is appended with no space.
        return "" + pair.second.replace(",", ".").toDouble().toInt() + pair.first
    }
}
