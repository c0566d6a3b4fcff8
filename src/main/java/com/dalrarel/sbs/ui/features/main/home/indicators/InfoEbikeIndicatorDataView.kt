/*
 * Holds nullable battery charge and range values, plus a range-extender flag that defaults to
 * false.
 */
package com.dalrarel.sbs.ui.features.main.home.indicators

data class InfoEbikeIndicatorDataView(
    var currentBatteryPrimaryCharge: Float?,
    var currentRange: Float?,
    var isRangeExtender: Boolean = false
)
