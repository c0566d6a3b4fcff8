/*
 * Shows a metric as a value text, a unit text and an optional icon inside the holder layout that
 * BaseMetricView provides. bindInParentLayout inflates the holder binding into
 * binding.metricHolderFrameLayout. Every property setter stores its field and then pushes it
 * straight onto that binding, so the binding must exist before any setter runs, including those
 * called from init. XML attributes are read once in init through setAttributes, which uses the
 * same setters. onUpdateSizeMode sets the same text appearances that the appearance style
 * properties set, so whichever runs last decides the look.
 */
package com.dalrarel.common.ui.core.platform.component.metrics

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.dalrarel.common.domain.core.extension.setTextNullOrEmpty
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.setTintColor
import com.dalrarel.common.ui.databinding.MetricsMeasureViewLayoutBinding

class MeasureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMetricView<MetricsMeasureViewLayoutBinding>(context, attrs, defStyleAttr) {

    /**
     * Setting it shows the drawable and retints the icon, and both iconSrc and direct assignment
     * end up here. Property initial values are stored without calling the setter, so the view is
     * untouched until the first assignment.
     */
    var iconDrawable: Drawable? = null
        set(value) {

            field = value
            updateIcon()
        }

    /**
     * Defaults to false. Hidden means View.GONE, so the icon gives up its space, unlike the unit,
     * which only becomes INVISIBLE.
     */
    var iconVisible: Boolean = DEFAULT_ICON_VISIBLE
        set(value) {

            field = value
            updateIconVisible()
        }

    /**
     * The JvmName avoids a clash with the setter that the property itself generates, which has the
     * same JVM signature.
     */
    @JvmName("changeIconVisible") fun setIconVisible(iconVisible: Boolean) { this.iconVisible = iconVisible }

    var measureUnit: String? = null
        set(value) {

            field = value
            updateMeasureUnit()
        }

    @JvmName("changeMeasureUnit") fun setMeasureUnit(measureUnit: String?) { this.measureUnit = measureUnit }

    /**
     * Raw alignment value handed to the base class updateViewAlignment. It is 0 unless the
     * metricUnitAlign attribute says otherwise.
     */
    var measureUnitAlign: Int = 0
        set(value) {

            field = value
            updateMeasureUnitAlign()
        }

    var measureValue: String? = null
        set(value) {

            field = value
            updateMeasureValue()
        }

    @JvmName("changeMeasureValue") fun setMeasureValue(measureValue: String?) { this.measureValue = measureValue }

    /**
     * Holds a drawable resource id, with -1 meaning none. A valid id loads the drawable and routes
     * it through iconDrawable. Assigning -1, or an id whose lookup returns null, leaves the
     * current icon in place while the field still records the new id.
     */
    var iconSrc: Int = -1
        set(value) {

            field = value
            if (value != -1) {

                ContextCompat.getDrawable(context, value)?.let {

                    this@MeasureView.iconDrawable = it
                }
            }
        }

    @JvmName("changeIconSrc") fun setIconSrc(iconSrc: Int) { this.iconSrc = iconSrc }

    /**
     * -1 means keep the current appearance. Any other value is applied as a style resource to the
     * value text until a later size mode update replaces it.
     */
    var measureValueAppearanceStyle: Int = -1
        set(value) {

            field = value
            updateMeasureValueStyle()
        }

    var measureUnitAppearanceStyle: Int = -1
        set(value) {

            field = value
            updateMeasureUnitStyle()
        }

    /**
     * Defaults to true. Hidden means View.INVISIBLE, so the unit keeps its space and the value
     * does not shift.
     */
    var measureUnitVisible: Boolean = DEFAULT_MEASURE_UNIT_VISIBLE
        set(value) {

            field = value
            updateMeasureUnitVisible()
        }

    init {

        // Values are resolved from the XML attributes first and then from the default style
        // attribute. recycle releases the TypedArray, so it has to come after setAttributes has
        // read everything.
        context.theme.obtainStyledAttributes(attrs, R.styleable.MeasureView, defStyleAttr, 0).also { attributes ->

            setAttributes(attributes)

            attributes.recycle()
        }
    }

    override fun bindInParentLayout() {

        // With attachToRoot set to true, the holder is added as a child of the base frame layout,
        // and the returned binding is the one every update method writes to.
        metricHolderBinding = MetricsMeasureViewLayoutBinding.inflate(LayoutInflater.from(context), binding.metricHolderFrameLayout, true)
    }

    override fun onUpdateSizeMode() {

        // Base handling runs first so that the per-mode styles below are applied last.
        super.onUpdateSizeMode()

        metricHolderBinding.apply {

            // Each mode pairs a value style, a unit style and a square icon size. Modes 0, 1 and 4
            // share the small icon and small unit and differ only in the value style. A mode
            // outside 0 to 4 changes nothing here. getDimension returns pixels as a float, and
            // toInt truncates, so 23.6 becomes 23.
            when (super.sizeMode) {

                2 -> {

                    measureViewValueTextView.setTextAppearance(R.style.DefaultMetricViewTheme_Value)
                    measureViewUnitView.setTextAppearance(R.style.DefaultMetricViewTheme_Unit)
                    measureViewIconImageView.layoutParams.apply {

                        height = resources.getDimension(R.dimen.default_metric_icon_size).toInt()
                        width = resources.getDimension(R.dimen.default_metric_icon_size).toInt()
                    }

                }

                1 -> {

                    measureViewValueTextView.setTextAppearance(R.style.DefaultMetricViewTheme_Value_Small)
                    measureViewUnitView.setTextAppearance(R.style.DefaultMetricViewTheme_Unit_Small)
                    measureViewIconImageView.layoutParams.apply {

                        height = resources.getDimension(R.dimen.default_metric_icon_small_size).toInt()
                        width = resources.getDimension(R.dimen.default_metric_icon_small_size).toInt()
                    }

                }

                0 -> {

                    measureViewValueTextView.setTextAppearance(R.style.DefaultMetricViewTheme_Value_Tiny)
                    measureViewUnitView.setTextAppearance(R.style.DefaultMetricViewTheme_Unit_Small)
                    measureViewIconImageView.layoutParams.apply {

                        height = resources.getDimension(R.dimen.default_metric_icon_small_size).toInt()
                        width = resources.getDimension(R.dimen.default_metric_icon_small_size).toInt()
                    }
                }

                4 -> {

                    measureViewValueTextView.setTextAppearance(R.style.DefaultMetricViewTheme_Value_Tiny_Bold)
                    measureViewUnitView.setTextAppearance(R.style.DefaultMetricViewTheme_Unit_Small)
                    measureViewIconImageView.layoutParams.apply {

                        height = resources.getDimension(R.dimen.default_metric_icon_small_size).toInt()
                        width = resources.getDimension(R.dimen.default_metric_icon_small_size).toInt()
                    }
                }

                3 -> {

                    measureViewValueTextView.setTextAppearance(R.style.DefaultMetricViewTheme_Value_Large)
                    measureViewUnitView.setTextAppearance(R.style.DefaultMetricViewTheme_Unit_Large)
                    measureViewIconImageView.layoutParams.apply {

                        height = resources.getDimension(R.dimen.default_metric_icon_large_size).toInt()
                        width = resources.getDimension(R.dimen.default_metric_icon_large_size).toInt()
                    }

                }
            }

        }
    }

    private fun updateIconVisible() {

        metricHolderBinding.measureViewIconImageView.visibility = if (iconVisible) View.VISIBLE else View.GONE
    }

    private fun updateIcon() {

        metricHolderBinding.measureViewIconImageView.apply {

            setImageDrawable(iconDrawable)
            // The tint is reapplied on every icon change, so each new drawable gets
            // R.color.colorAppOnBackground.
            setTintColor(R.color.colorAppOnBackground)
        }
    }

    private fun updateMeasureValue() {

        metricHolderBinding.measureViewValueTextView.setTextNullOrEmpty(measureValue)
    }

    private fun updateMeasureValueStyle() {

        if (measureValueAppearanceStyle != -1) {

            metricHolderBinding.measureViewValueTextView.setTextAppearance(measureValueAppearanceStyle)
        }
    }

    private fun updateMeasureUnit() {

        metricHolderBinding.measureViewUnitView.setTextNullOrEmpty(measureUnit)
    }

    private fun updateMeasureUnitStyle() {

        if (measureUnitAppearanceStyle != -1) {

            metricHolderBinding.measureViewUnitView.setTextAppearance(measureUnitAppearanceStyle)
        }
    }

    private fun updateMeasureUnitAlign() {

        // Delegates to the base class helper with the raw measureUnitAlign value.
        updateViewAlignment(metricHolderBinding.measureViewUnitView, measureUnitAlign)
    }

    private fun updateMeasureUnitVisible() {

        metricHolderBinding.measureViewUnitView.visibility = if (measureUnitVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun setAttributes(attributes: TypedArray) {

        attributes.apply {

            // Each attribute is routed through its property setter, so reading it also updates the
            // matching child view.
            iconVisible = getBoolean(R.styleable.MeasureView_metricIconVisible, DEFAULT_ICON_VISIBLE)

            // Resource ids are assigned only when present, so a missing attribute keeps the -1
            // default and skips the setter.
            val iconResourceId = getResourceId(R.styleable.MeasureView_metricIconSrc, -1)
            if (iconResourceId != -1) {

                iconSrc = iconResourceId
            }

            // getString yields null when the attribute is absent, and that null is passed on to
            // the text view.
            measureValue = getString(R.styleable.MeasureView_metricValue)

            val valueStyleResourceId = getResourceId(R.styleable.MeasureView_metricValueAppearanceStyle, -1)
            if (valueStyleResourceId != -1) {

                measureValueAppearanceStyle = valueStyleResourceId
            }

            measureUnit = getString(R.styleable.MeasureView_metricUnit)

            measureUnitAlign = getInt(R.styleable.MeasureView_metricUnitAlign, 0)

            measureUnitVisible = getBoolean(R.styleable.MeasureView_metricUnitVisible, DEFAULT_MEASURE_UNIT_VISIBLE)

            val unitStyleResourceId = getResourceId(R.styleable.MeasureView_metricUnitAppearanceStyle, -1)
            if (unitStyleResourceId != -1) {

                measureUnitAppearanceStyle = unitStyleResourceId
            }
        }
    }

    companion object {

        /**
         * These defaults serve both as property initial values and as attribute fallbacks, so the
         * two stay in step.
         */
        private const val DEFAULT_ICON_VISIBLE: Boolean = false
        private const val DEFAULT_MEASURE_UNIT_VISIBLE: Boolean = true
    }

}
