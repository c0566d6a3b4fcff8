/*
 * Adapts a DecimalFormat to AxisFormat, formatting each value with its pattern.
 */
package com.dalrarel.common.ui.core.platform.views.charts

import java.text.DecimalFormat

class NumberAxisFormat(private val decimalFormat: DecimalFormat) : AxisFormat {

    override fun format(value: Float): String {
        return decimalFormat.format(value)
    }
}
