/*
 * Shows a single text value inside the holder layout that BaseMetricView provides, inflating its
 * own binding into binding.metricHolderFrameLayout. The text and its optional color resource are
 * set from XML in init, or from code, through the same setters. Each setter writes straight to
 * valueTextView, so that binding must already exist when init runs. onUpdateSizeMode picks the
 * value text appearance for the current size mode.
 */
package com.dalrarel.common.ui.core.platform.component.metrics

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.dalrarel.common.domain.core.extension.setTextNullOrEmpty
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.MetricsTextDataViewLayoutBinding

class TextDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseMetricView<MetricsTextDataViewLayoutBinding>(context, attrs, defStyleAttr) {

    var metricTextData: String? = null
        set(value) {

            field = value
            updateMetricTextData()
        }

    @JvmName("changeMetricTextData") fun setMetricTextData(metricTextData: String?) { this.metricTextData = metricTextData }

    /**
     * Holds a color resource id, with -1 meaning keep the text view's current color. Any other
     * value is resolved with ContextCompat.getColor.
     */
    var metricTextDataColor: Int = -1
        set(value) {

            field = value
            updateMetricTextDataColor()
        }

    @JvmName("changeMetricTextDataColor") fun setMetricTextDataColor(metricTextDataColor: Int) { this.metricTextDataColor = metricTextDataColor }

    init {

        context.theme.obtainStyledAttributes(attrs, R.styleable.TextDataView, defStyleAttr, 0).also { attributes ->

            setAttributes(attributes)

            attributes.recycle()
        }
    }

    override fun bindInParentLayout() {

        metricHolderBinding = MetricsTextDataViewLayoutBinding.inflate(
            LayoutInflater.from(context),
            binding.metricHolderFrameLayout,
            true
        )
    }

    override fun onUpdateSizeMode() {

        super.onUpdateSizeMode()

        // Mode 2 and any value outside 0 to 4 fall to the default value style. If the chosen style
        // sets a text color, setTextAppearance replaces a color applied through
        // metricTextDataColor.
        val newStyle = when (super.sizeMode) {
            0 -> R.style.DefaultMetricViewTheme_Value_Tiny
            1 -> R.style.DefaultMetricViewTheme_Value_Small
            3 -> R.style.DefaultMetricViewTheme_Value_Large
            4 -> R.style.DefaultMetricViewTheme_Value_Tiny_Bold
            else -> R.style.DefaultMetricViewTheme_Value
        }

        metricHolderBinding.valueTextView.setTextAppearance(newStyle)
    }

    private fun updateMetricTextData() {

        metricHolderBinding.valueTextView.setTextNullOrEmpty(metricTextData)
    }

    private fun updateMetricTextDataColor() {

        if (metricTextDataColor != -1)
            metricHolderBinding.valueTextView.setTextColor(ContextCompat.getColor(context, metricTextDataColor))
    }

    private fun setAttributes(attributes: TypedArray) {

        attributes.apply {

            // An absent attribute gives null, which is passed on to the text view.
            metricTextData = getString(R.styleable.TextDataView_metricTextData)

            // Only a present color attribute is assigned, so the -1 default never calls the
            // setter.
            val colorResourceId = getResourceId(R.styleable.TextDataView_metricTextDataColor, -1)
            if (colorResourceId != -1) {

                metricTextDataColor = colorResourceId
            }
        }
    }

}
