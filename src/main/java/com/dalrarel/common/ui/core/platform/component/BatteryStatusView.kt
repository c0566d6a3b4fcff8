/*
 * An image view that restyles a vector battery icon by charge band using green-variant styles, and
 * shows an inactive tint when disabled. The drawable id is read from the vectorImage attribute,
 * falling back to ic_battery_home. That id is kept so each state change can pass it, together with
 * the state's style, to setThemeColor. Assigning batteryStatus is what triggers the restyle.
 */
package com.dalrarel.common.ui.core.platform.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.setThemeColor
import com.dalrarel.common.ui.core.extension.setTintColor

class BatteryStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    enum class States(val styleRes: Int) {
        DISCONNECTED(R.style.BatteryStatusTheme),
        BATTERY_FULL(R.style.BatteryStatusTheme_BatteryFull_Green),
        BATTERY_HIGH(R.style.BatteryStatusTheme_BatteryHigh_Green),
        BATTERY_MEDIUM(R.style.BatteryStatusTheme_BatteryMedium_Green),
        BATTERY_LOW(R.style.BatteryStatusTheme_BatteryLow_Green)
    }

    private val DEFAULT_BATTERY_RESOURCE = R.drawable.ic_battery_home

    companion object {
        const val PERCENTAGE_FOR_BATT_HIGH = 75f
        const val PERCENTAGE_FOR_BATT_MEDIUM = 50f
        const val PERCENTAGE_FOR_BATT_LOW = 25f
    }

    /**
     * Starts as DISCONNECTED without running the setter; resetState in init performs the first
     * styling.
     */
    private var batteryStatus = States.DISCONNECTED
        set(value) {
            field = value
            updateBatteryStatus(value)
        }

    /**
     * Setting false tints the icon with the inactive colour; setting true clears that tint and
     * reapplies the stored state's style.
     */
    var isEnable = true
        set(value) {
            field = value
            if (!value) {
                setTintColor(color = R.color.colorAppInactive)
            } else {
                imageTintList = null
                updateBatteryStatus(batteryStatus)
            }
        }

    private var idVectorResource: Int = DEFAULT_BATTERY_RESOURCE
        set(value) {
            field = value
            setImageResource(field)
        }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.battery_status_view,
            0, 0
        ).apply {
            try {
                idVectorResource = getResourceId(
                    R.styleable.battery_status_view_vectorImage,
                    DEFAULT_BATTERY_RESOURCE
                )
            } finally {
                recycle()
                // Placed after idVectorResource is assigned, so the first style is applied to the
                // drawable from XML.
                resetState()
            }
        }
    }

    /**
     * Callers can use this to return the icon to the disconnected style; it also overwrites the
     * stored charge state.
     */
    fun resetState() {
        batteryStatus = States.DISCONNECTED
    }

    fun setBatteryPercentageCharge(percentageCharge: Float) {
        // Above 75 is FULL, above 50 up to 75 HIGH, above 25 up to 50 MEDIUM, 25 and below LOW.
        // NaN falls through to DISCONNECTED.
        batteryStatus = when {
            // Example: 80f passes the first test and gives BATTERY_FULL; 50f fails the first two
            // tests and gives BATTERY_MEDIUM.
            percentageCharge > PERCENTAGE_FOR_BATT_HIGH -> States.BATTERY_FULL
            percentageCharge > PERCENTAGE_FOR_BATT_MEDIUM -> States.BATTERY_HIGH
            percentageCharge > PERCENTAGE_FOR_BATT_LOW -> States.BATTERY_MEDIUM
            percentageCharge <= PERCENTAGE_FOR_BATT_LOW -> States.BATTERY_LOW
            else -> States.DISCONNECTED
        }
        updateBatteryStatus(batteryStatus)
    }

    private fun updateBatteryStatus(newBatteryStatus: States) {
        setThemeColor(
            newBatteryStatus.styleRes,
            idVectorResource
        )
    }
}
