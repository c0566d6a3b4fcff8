package com.dalrarel.sbs.ui.features.main.menu

import androidx.annotation.StyleRes
import com.dalrarel.sbs.R

/**
 * State for the ring view of the circle view
 *
 * [styleRes] Get the ring style for the state
 */
enum class OneButtonRingView(@StyleRes val styleRes: Int) {
    /**
     * DISCONNECTED and RECONNECTING share the base style; the view tells them apart only by
     * flashing, once versus continuously.
     */
    DISCONNECTED(R.style.OneButton),
    CONNECTED(R.style.OneButton_Connected),
    RECONNECTING(R.style.OneButton),
    BATTERY_FULL(R.style.OneButton_BatteryFull),
    BATTERY_TERMINAL(R.style.OneButton_BatteryTerminal),
    BATTERY_LOW(R.style.OneButton_BatteryLow),
    BATTERY_MEDIUM(R.style.OneButton_BatteryMedium),
    ERROR(R.style.OneButton_Error)
}
