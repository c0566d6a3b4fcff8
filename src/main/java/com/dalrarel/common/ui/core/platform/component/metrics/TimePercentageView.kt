/*
 * Combines a label, a time readout and a percentage progress indicator in one ConstraintLayout
 * whose child views are inflated and attached at construction. Each public property stores its
 * value and then pushes it into the matching child view through a private update method. The init
 * block comes after every property initializer, reads the TimePercentageView styled attributes
 * once through those same setters, and then recycles the TypedArray.
 */
package com.dalrarel.common.ui.core.platform.component.metrics

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dalrarel.common.domain.core.extension.setTextNullOrEmpty
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.MetricsTimePercentageViewLayoutBinding
import com.dalrarel.common.ui.utils.CustomViewBinding

/**
 * MV View to display Time and percentages
 */
class TimePercentageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), CustomViewBinding<MetricsTimePercentageViewLayoutBinding> {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * view. It is declared first so it is ready before any setter calls an update method.
     */
    override val binding: MetricsTimePercentageViewLayoutBinding =
        MetricsTimePercentageViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var metricLabel: String? = null
        set(value) {
            field = value
            updateMetricLabel()
        }

    /**
     * Kotlin already gives the property a JVM setter named setMetricLabel, so this explicit
     * function is renamed on the JVM to avoid a signature clash. Each property below follows the
     * same pattern.
     */
    @JvmName("changeMetricLabel") fun setMetricLabel(metricLabel: String?) { this.metricLabel = metricLabel }

    var metricSeconds: Int? = null
        set(value) {
            field = value
            updateMetricTime()
        }

    @JvmName("changeMetricSeconds") fun setMetricSeconds(metricSeconds: Int?) { this.metricSeconds = metricSeconds }

    var metricTimePercentage: Float = 0f
        set(value) {
            field = value
            updateMetricPercentage()
        }

    @JvmName("changeMetricTimePercentage") fun setMetricTimePercentage(metricTimePercentage: Float) { this.metricTimePercentage = metricTimePercentage }

    /**
     * Doubles as the "no color given" sentinel: the update methods never apply a color equal to
     * this resource ID. It is declared before init so setAttributes reads the real ID and not an
     * unset 0.
     */
    private val DEFAULT_NO_RESOURCE_ID = R.color.colorAppGray

    var metricLabelColor: Int = DEFAULT_NO_RESOURCE_ID
        set(value) {
            field = value
            updateMetricLabelColor()
        }

    @JvmName("changeMetricLabelColor") fun setMetricLabelColor(metricLabelColor: Int) { this.metricLabelColor = metricLabelColor }

    var metricTimePercentageColor: Int = DEFAULT_NO_RESOURCE_ID
        set(value) {
            field = value
            updateMetricPercentageColor()
        }

    @JvmName("changeMetricTimePercentageColor") fun setMetricTimePercentageColor(metricTimePercentageColor: Int) { this.metricTimePercentageColor = metricTimePercentageColor }

    private fun updateMetricLabel() {
        with(binding.metricLabelTextView) {
            setTextNullOrEmpty(metricLabel)
        }
    }

    private fun updateMetricTime() {
        binding.metricTimeView.valueInSeconds = metricSeconds
    }

    private fun updateMetricLabelColor() {
        if (metricLabelColor != DEFAULT_NO_RESOURCE_ID) {
            // The resource ID is turned into a color int here, while the progress view below
            // receives the raw resource ID.
            binding.metricLabelTextView.setTextColor(ContextCompat.getColor(context, metricLabelColor))
        }
    }

    private fun updateMetricPercentage() {
        binding.metricPercentageProgressView.setMetricPercentage(metricTimePercentage)
    }

    private fun updateMetricPercentageColor() {
        if (metricTimePercentageColor != DEFAULT_NO_RESOURCE_ID) {
            binding.metricPercentageProgressView.setMetricPercentageColor(metricTimePercentageColor)
        }
    }

    private fun setAttributes(attrs: TypedArray) {
        metricLabel = attrs.getString(R.styleable.TimePercentageView_metricLabel)

        val colorLabel =
            attrs.getResourceId(R.styleable.TimePercentageView_metricLabelColor, DEFAULT_NO_RESOURCE_ID)
        if (colorLabel != DEFAULT_NO_RESOURCE_ID) {
            metricLabelColor = colorLabel
        }

        // -1 marks a missing attribute, so metricSeconds stays null. A value of -1 written
        // explicitly in XML is ignored for the same reason.
        val metricSeconds = attrs.getInt(R.styleable.TimePercentageView_metricTimeSeconds, -1)
        if (metricSeconds != -1) {
            this.metricSeconds = metricSeconds
        }

        // Unlike the other attributes this one is always assigned, so the progress view receives
        // 0f even when the attribute is missing.
        metricTimePercentage = attrs.getFloat(R.styleable.TimePercentageView_metricTimePercentage, 0f)

        val colorProgress =
            attrs.getResourceId(R.styleable.TimePercentageView_metricTimePercentageColor, DEFAULT_NO_RESOURCE_ID)
        if (colorProgress != DEFAULT_NO_RESOURCE_ID) {
            metricTimePercentageColor = colorProgress
        }
    }

    init {
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.TimePercentageView, defStyleAttr, 0)) {
            setAttributes(this)
            // Recycling comes after setAttributes because the TypedArray may not be read once it
            // is returned to the framework.
            recycle()
        }
    }
}
