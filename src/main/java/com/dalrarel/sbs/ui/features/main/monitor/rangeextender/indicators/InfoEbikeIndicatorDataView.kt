package com.dalrarel.sbs.ui.features.main.monitor.rangeextender.indicators

/**
 * InfoEbikeIndicatorDataView
 *
 * Data Class para mantener el dataview de info ebike indicator
 *
 * @property currentBatteryPrimaryCharge: Float?
 * @property currentRange: Float?
 * @property isRangeExtender: Boolean
 */
data class InfoEbikeIndicatorDataView(
    var currentBatteryPrimaryCharge: Float?,
    var currentRange: Float?,
    var isRangeExtender: Boolean = false
)
