/*
 * Draws a horizontal percentage bar with a text label and sizes the bar by layout weight inside
 * this LinearLayout. The layout binding is inflated into this view by its property initializer,
 * which runs before init, so the setters can use it at once. init reads the percentage and color
 * attributes and feeds them through the property setters. Those setters recompute the bar weight
 * and label, or recolor the bar.
 */
package com.dalrarel.common.ui.core.platform.component.metrics

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.setWeight
import com.dalrarel.common.ui.databinding.MetricsPercentageViewLayoutBinding
import com.dalrarel.common.ui.utils.CustomViewBinding
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PercentageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CustomViewBinding<MetricsPercentageViewLayoutBinding> {

    override val binding: MetricsPercentageViewLayoutBinding = MetricsPercentageViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Serves as the no-color marker. A color resource equal to R.color.colorAppGray is never
     * applied, so the bar keeps its layout background for that value.
     */
    private val DEFAULT_NO_RESOURCE_ID = R.color.colorAppGray

    var metricPercentage: Float = 0f
        set(value) {

            field = value
            updateMetricPercentage()
        }

    @JvmName("changeMetricPercentage") fun setMetricPercentage(metricPercentage: Float) { this.metricPercentage = metricPercentage }

    var metricPercentageColor: Int = DEFAULT_NO_RESOURCE_ID
        set(value) {

            field = value
            updateMetricPercentageColor()
        }

    @JvmName("changeMetricPercentageColor") fun setMetricPercentageColor(metricPercentageColor: Int) { this.metricPercentageColor = metricPercentageColor }


    init {

        context.theme.obtainStyledAttributes(attrs, R.styleable.PercentageView, defStyleAttr, 0).also { attributes ->

            setAttributes(attributes)

            attributes.recycle()
        }
    }

    private fun updateMetricPercentage() {

        // The bar takes up to 85 weight parts of the parent
        val weight = (85 * metricPercentage / 100)
        // There is no clamping: 50 gives weight 42.5, 100 gives 85 and 120 gives 102.
        binding.metricPercentageView.setWeight(weight)

        // The pattern keeps at most one decimal and drops a trailing zero, using the default
        // locale's separator. For example, 12.34 shows as 12.3% and 50.0 as 50%.
        val percentageString: String = DecimalFormat(
            "###.#",
            DecimalFormatSymbols.getInstance(Locale.getDefault())
        ).format(metricPercentage) ?: DEFAULT_PERCENTAGE_NO_VALUE

        binding.metricPercentageLabelTextView.text = "$percentageString%"
    }

    private fun updateMetricPercentageColor() {

        if (metricPercentageColor != DEFAULT_NO_RESOURCE_ID) {

            // The stored value is a color resource id, resolved to a color int through the context
            // before it is painted on the bar.
            binding.metricPercentageView.setBackgroundColor(ContextCompat.getColor(context, metricPercentageColor))
        }
    }

    private fun setAttributes(attributes: TypedArray) {

        attributes.apply {

            // A missing attribute gives 0, which still runs the setter, so the label shows 0% from
            // the start.
            metricPercentage = getFloat(R.styleable.PercentageView_metricPercentage, 0f)

            // The gray marker doubles as the fallback, so an absent attribute and an explicit gray
            // both leave the color unset.
            val colorResourceId = getResourceId(R.styleable.PercentageView_metricPercentageColor, DEFAULT_NO_RESOURCE_ID)
            if (colorResourceId != DEFAULT_NO_RESOURCE_ID) {

                metricPercentageColor = colorResourceId
            }
        }
    }

    companion object {

        private const val PERCENTAGE_LABEL_START_POINT = 74

        private const val PERCENTAGE_WEIGHT_NUMBERS = 15

        private const val PERCENTAGE_WEIGHT_BAR_DEFAULT = 0

        private const val DEFAULT_PERCENTAGE_NO_VALUE = "---"
    }

}
