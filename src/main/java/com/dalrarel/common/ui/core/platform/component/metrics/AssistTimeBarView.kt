/*
 * Draws a horizontal progress bar from three child views in an inflated layout: a fill, a limit
 * marker and an emptied remainder, sized by their layout weights. Setting percentageFill
 * recomputes all three weights through updateBar. Each color setter turns a color resource id into
 * a color and paints its matching child. The init block runs every setter once so the defaults
 * reach the views, which works only because binding is declared, and so inflated, before it.
 */
package com.dalrarel.common.ui.core.platform.component.metrics

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalrarel.common.ui.core.extension.setWeight
import com.dalrarel.common.ui.databinding.AssistTimeBarLayoutBinding
import com.dalrarel.common.ui.utils.CustomViewBinding

class AssistTimeBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), CustomViewBinding<AssistTimeBarLayoutBinding> {

    companion object {
        /**
         * Weight of the limit marker whenever the bar is not exactly full.
         */
        const val DEFAULT_LIMIT_WEIGHT = 1F
    }

    override val binding: AssistTimeBarLayoutBinding =
        AssistTimeBarLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The value is passed on as a weight without clamping to 0–100.
     */
    var percentageFill: Int = 0
        set(value) {
            field = value
            updateBar(field.toFloat())
        }

    /**
     * Holds a color resource id, not a color int; ContextCompat.getColor resolves it on each set.
     */
    var percentageFillColor: Int = android.R.color.holo_purple
        set(value) {
            field = value
            binding.fillBar.setBackgroundColor(ContextCompat.getColor(context, field))
        }

    var emptiedColor: Int = android.R.color.darker_gray
        set(value) {
            field = value
            binding.emptiedBar.setBackgroundColor(ContextCompat.getColor(context, field))
        }

    var limitColor: Int = android.R.color.darker_gray
        set(value) {
            field = value
            binding.limitBar.setBackgroundColor(ContextCompat.getColor(context, field))
        }

    /**
     * Property initializers skip custom setters, so assigning again here is what first applies
     * colors and weights to the views.
     */
    init {
        percentageFillColor = android.R.color.holo_purple
        emptiedColor = android.R.color.darker_gray
        limitColor = android.R.color.darker_gray
        percentageFill = 0
    }

    private fun updateBar(percentage: Float) {

        with(binding) {
            when (percentage) {
                // Matches only exactly 100; the marker and remainder then get zero weight and the
                // fill takes the whole width.
                100F -> {

                    //without margin on limit view
                    fillBar.setWeight(percentage)
                    limitBar.setWeight(0F)
                    emptiedBar.setWeight(0F)
                }
                else -> {
                    fillBar.setWeight(percentage)
                    limitBar.setWeight(DEFAULT_LIMIT_WEIGHT)
                    // For 40 the weights are 40, 1 and 61, a total of 102, so the fill gets 40/102
                    // of the width.
                    emptiedBar.setWeight(100 - percentage + 1)
                }
            }


        }
    }

}
