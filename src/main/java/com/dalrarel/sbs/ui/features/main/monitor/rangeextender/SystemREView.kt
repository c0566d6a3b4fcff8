/*
 * Custom view that shows the range extender's system state and battery charge. Assigning
 * systemStatus turns off both state labels, turns on the label for CHARGING or PROPULSION, and
 * recolors the system icon with that state's style. The charge value goes straight to the battery
 * image, and reset returns both the state and the battery image to their starting point.
 */
package com.dalrarel.sbs.ui.features.main.monitor.rangeextender

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalrarel.common.ui.core.extension.setThemeColor
import com.dalrarel.common.ui.utils.CustomViewBinding
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.RaSystemStatesViewBinding

class SystemREView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), CustomViewBinding<RaSystemStatesViewBinding> {
    override val binding: RaSystemStatesViewBinding = RaSystemStatesViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Each state carries the style that is applied to the system icon. DISCONNECTED uses the base
     * theme style.
     */
    enum class SystemStatesView(@StyleRes val styleRes: Int) {
        PROPULSION(R.style.RangeExtenderSystemTheme_Propulsion),
        CHARGING(R.style.RangeExtenderSystemTheme_Charge),
        DISCONNECTED(R.style.RangeExtenderSystemTheme)
    }

    /**
     * The initializer skips the setter, so the icon gets no state style until the first
     * assignment.
     */
    var systemStatus = SystemStatesView.DISCONNECTED
        set(value) {
            field = value
            updateSystemStatus(value)
        }

    companion object {
        @DrawableRes
        val SYSTEM_RESOURCE = R.drawable.ic_system_range_extender
    }

    /**
     * This goes through the setter, so the labels are cleared and the icon is restyled before the
     * battery image is reset.
     */
    fun reset() {
        systemStatus = SystemStatesView.DISCONNECTED
        binding.reImageBattery.resetState()
    }

    fun setCharge(percent: Float) {
        binding.reImageBattery.setBatteryPercentageCharge(percent)
    }

    private fun resetStatesLabels() {
        binding.labelSystemPropulsion.isEnabled = false
        binding.labelSystemCharging.isEnabled = false
    }

    private fun updateSystemStatus(newSystemStatus: SystemStatesView) {
        resetStatesLabels()
        when(newSystemStatus) {
            SystemStatesView.CHARGING -> {
                binding.labelSystemCharging.isEnabled = true
            }
            SystemStatesView.PROPULSION -> {
                binding.labelSystemPropulsion.isEnabled = true
            }
            else -> {}
        }
        // This runs for every state, DISCONNECTED included, with the same drawable each time.
        binding.reImageSystem.setThemeColor(newSystemStatus.styleRes, SYSTEM_RESOURCE)
    }
}
