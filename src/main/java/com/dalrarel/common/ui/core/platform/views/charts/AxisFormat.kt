/*
 * Turns a raw axis value into its label text.
 */
package com.dalrarel.common.ui.core.platform.views.charts

interface AxisFormat {

    fun format(value: Float): String
}
