/*
 * An image view that recolours a vector battery icon to show a charge band, a disconnected state
 * or a disabled look. The drawable comes from the vectorImage attribute or falls back to
 * ic_battery_home. Each state change passes that drawable id and the state's style to
 * setThemeColor. A charge percentage is mapped to a States value, whose setter applies the style,
 * while isEnable puts an inactive tint over whatever state is stored.
 */
package com.dalrarel.common.ui.core.platform.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.setThemeColor
import com.dalrarel.common.ui.core.extension.setTintColor

class BatteryStatusMonitorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    enum class States(val styleRes: Int) {
        DISCONNECTED(R.style.BatteryStatusTheme),
        BATTERY_FULL(R.style.BatteryStatusTheme_BatteryFull),
        BATTERY_HIGH(R.style.BatteryStatusTheme_BatteryHigh),
        BATTERY_MEDIUM(R.style.BatteryStatusTheme_BatteryMedium),
        BATTERY_LOW(R.style.BatteryStatusTheme_BatteryLow)
    }

    enum class StatesColors(val color: Int) {
        DISCONNECTED(R.color.colorAppInactive),
        BATTERY_FULL(R.color.batteryCircleGreen),
        BATTERY_HIGH(R.color.batteryCircleGreen),
        BATTERY_MEDIUM(R.color.colorAppLightOrange),
        BATTERY_LOW(R.color.colorAppRedCoral)
    }

    private val DEFAULT_BATTERY_RESOURCE = R.drawable.ic_battery_home

    companion object {
        const val PERCENTAGE_FOR_BATT_HIGH = 75f
        const val PERCENTAGE_FOR_BATT_MEDIUM = 50f
        const val PERCENTAGE_FOR_BATT_LOW = 25f
        const val PERCENTAGE_FOR_BATT_MAX = 100f
    }

    /**
     * The initializer sets the field without running the setter, so nothing is styled until
     * resetState or a charge update assigns it.
     */
    private var batteryStatus = States.DISCONNECTED
        set(value) {
            field = value
            updateBatteryStatus(value)
        }

    /**
     * Disabling tints the icon with the inactive colour; enabling clears imageTintList so that
     * tint no longer covers the style, then redraws the stored state.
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

    /**
     * The property's generated JVM setter is already named setEnable(boolean), so this function
     * needs a different JVM name to avoid a signature clash.
     */
    @JvmName("changeEnable") fun setEnable(enable: Boolean) { this.isEnable = enable }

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
                // Runs after idVectorResource is assigned, so the first disconnected style is
                // applied to the drawable chosen in XML.
                resetState()
            }
        }
    }

    private fun resetState() {
        batteryStatus = States.DISCONNECTED
    }

    fun setBatteryPercentageCharge(percentageCharge: Float) {
        // Bands: above 75 is FULL, above 50 to 75 HIGH, above 25 to 50 MEDIUM, 25 and below LOW.
        // NaN matches no band and gives DISCONNECTED.
        batteryStatus = when {
            // Example: 60f is not above 75 but is above 50, so BATTERY_HIGH is stored and its
            // style applied.
            percentageCharge > PERCENTAGE_FOR_BATT_HIGH -> States.BATTERY_FULL
            percentageCharge > PERCENTAGE_FOR_BATT_MEDIUM -> {
                States.BATTERY_HIGH
            }
            percentageCharge > PERCENTAGE_FOR_BATT_LOW -> {
                States.BATTERY_MEDIUM
            }
            percentageCharge <= PERCENTAGE_FOR_BATT_LOW -> States.BATTERY_LOW
            else -> States.DISCONNECTED
        }
        updateBatteryStatus(batteryStatus)
    }

    /**
     * Only restyles the icon and leaves batteryStatus unchanged, so setting isEnable to true
     * afterwards brings back the last charge state.
     */
    fun setStatusDisconnected() = updateBatteryStatus(States.DISCONNECTED)

    private fun updateBatteryStatus(newBatteryStatus: States) {
        setThemeColor(
            newBatteryStatus.styleRes,
            idVectorResource
        )
    }
}
