/*
 * Keeps a slider, a label text and a value text from the inflated layout in step. The bounds and
 * step size are read from and written to the slider itself, with no copy kept here, while
 * currentValue clamps before it writes. A listener added in init rebuilds the value text on every
 * change, whether from the user or from code, whereas actions given to addOnChangeAction run only
 * when the user moves the slider. The XML attributes are applied in init, and then the current
 * value is written back so that it falls within the XML bounds.
 */
package com.dalrarel.common.ui.core.platform.component.material

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.MaterialSliderLayoutBinding
import com.dalrarel.common.ui.utils.CustomViewBinding
import kotlin.math.roundToInt

/**
 * A labelled slider that shows its value with its unit. At the minimum it shows [disabledText]
 * when there is one: the lowest position means "off".
 */
class MaterialSliderItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CustomViewBinding<MaterialSliderLayoutBinding> {

    override val binding = MaterialSliderLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var labelText: String? = null
        set(value) {
            field = value
            binding.labelTextView.text = value
        }

    var disabledText: String? = null
        set(value) {
            field = value
            updateValueText()
        }

    var unitValue: String? = null
        set(value) {
            field = value
            updateValueText()
        }

    var minValue: Float
        get() = binding.valueSlider.valueFrom
        set(value) {
            binding.valueSlider.valueFrom = value
        }

    var maxValue: Float
        get() = binding.valueSlider.valueTo
        set(value) {
            binding.valueSlider.valueTo = value
        }

    /**
     * The getter truncates, so a slider step of 2.5 reads back as 2.
     */
    var stepSize: Int
        get() = binding.valueSlider.stepSize.toInt()
        set(value) {
            binding.valueSlider.stepSize = value.toFloat()
        }

    /**
     * Kept within the bounds, which the slider requires.
     */
    var currentValue: Float
        get() = binding.valueSlider.value
        set(value) {
            // minValue must not exceed maxValue, or coerceIn throws; with bounds 0 to 10, setting
            // 14 stores 10.
            binding.valueSlider.value = value.coerceIn(minValue, maxValue)
            updateValueText()
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.MaterialSliderItem, defStyleAttr, 0).apply {
            getResourceId(R.styleable.MaterialSliderItem_labelText, MaterialEditText.DEFAULT_NO_RESOURCE_ID)
                .takeIf { it != MaterialEditText.DEFAULT_NO_RESOURCE_ID }
                ?.let { labelText = context.getTranslation(it) }
            getResourceId(R.styleable.MaterialSliderItem_sliderDisabledText, MaterialEditText.DEFAULT_NO_RESOURCE_ID)
                .takeIf { it != MaterialEditText.DEFAULT_NO_RESOURCE_ID }
                ?.let { disabledText = context.getTranslation(it) }
            getString(R.styleable.MaterialSliderItem_sliderUnit)?.let { unitValue = it }
            maxValue = getFloat(R.styleable.MaterialSliderItem_sliderValueTo, 1f)
            minValue = getFloat(R.styleable.MaterialSliderItem_sliderValueFrom, 0f)
            stepSize = getInt(R.styleable.MaterialSliderItem_sliderStepSize, 1)
            // Writing the value back through its own setter clamps whatever the slider held into
            // the bounds just read and refreshes the text. For example, 0 becomes 5 for a range of
            // 5 to 20.
            currentValue = currentValue
            recycle()
        }
        binding.valueSlider.addOnChangeListener { _, _, _ -> updateValueText() }
        updateValueText()
    }

    /**
     * The action runs when the user moves the slider.
     */
    fun addOnChangeAction(action: () -> Unit) {
        // Each call adds one more listener, and this class removes none of them. Setting
        // currentValue from code does not run the action.
        binding.valueSlider.addOnChangeListener { _, _, fromUser -> if (fromUser) action() }
    }

    private fun updateValueText() {
        // At 12.6 with unit km/h this gives 13 km/h, and without a unit just 13. At or below the
        // minimum it gives disabledText if one is set, and the number otherwise.
        binding.currentValueTextView.text = disabledText?.takeIf { currentValue <= minValue }
            ?: listOfNotNull(currentValue.roundToInt().toString(), unitValue).joinToString(" ")
    }
}
