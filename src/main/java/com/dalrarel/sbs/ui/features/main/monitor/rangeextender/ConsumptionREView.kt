/*
 * Custom view that shows one of three consumption levels. Assigning status clears all three level
 * labels, then enables the label that matches and sets the matching icon. NONE, which is also what
 * reset assigns, only clears the labels and leaves the last icon in place.
 */
package com.dalrarel.sbs.ui.features.main.monitor.rangeextender

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalrarel.common.ui.utils.CustomViewBinding
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.RaConsumptionViewBinding

class ConsumptionREView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), CustomViewBinding<RaConsumptionViewBinding> {
    override val binding: RaConsumptionViewBinding = RaConsumptionViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    enum class ConsumptionStates {
        HIGH, MID, LOW, NONE
    }

    /**
     * The setter runs updateStatus on every assignment, even one that repeats the same value. The
     * NONE initializer does not go through the setter, so the labels keep their layout states
     * until status is first assigned.
     */
    var status: ConsumptionStates = ConsumptionStates.NONE
        set(value) {
            field = value
            updateStatus(value)
        }

    fun reset() {
        status = ConsumptionStates.NONE
    }

    private fun updateStatus(state: ConsumptionStates) {
        // Clearing comes first so that at most one label is enabled. For example, going from HIGH
        // to LOW disables the high label before the low one is enabled.
        resetStates()
        when(state) {
            ConsumptionStates.HIGH -> {
                binding.labelHighConsumption.isEnabled = true
                binding.reImageConsumption.setImageResource(R.drawable.ic_high_consumption)
            }
            ConsumptionStates.MID -> {
                binding.labelMidConsumption.isEnabled = true
                binding.reImageConsumption.setImageResource(R.drawable.ic_mid_consumption)
            }
            ConsumptionStates.LOW -> {
                binding.labelLowConsumption.isEnabled = true
                binding.reImageConsumption.setImageResource(R.drawable.ic_low_consumption)
            }
            else -> {}
        }
    }

    private fun resetStates() {
        binding.labelHighConsumption.isEnabled = false
        binding.labelMidConsumption.isEnabled = false
        binding.labelLowConsumption.isEnabled = false
    }
}
