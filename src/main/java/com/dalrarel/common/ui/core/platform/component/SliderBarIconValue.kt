/*
 * Wraps a Material Slider with an optional icon label and a value label that shows the
 * whole-number value followed by a unit. Properties push their values straight into the inflated
 * binding views, and value reads back from the slider itself. Construction reads the styled
 * attributes first, then registers a change listener that refreshes the label and pulls user drags
 * above maxValueMoved back to that limit.
 */
package com.dalrarel.common.ui.core.platform.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.slider.Slider
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.primaryColor
import com.dalrarel.common.ui.databinding.SeekbarIconValueBinding
import com.dalrarel.common.ui.utils.CustomViewBinding

class SliderBarIconValue @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CustomViewBinding<SeekbarIconValueBinding> {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout; later initializers and setters depend on it.
     */
    override val binding: SeekbarIconValueBinding =
        SeekbarIconValueBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null text hides the icon view, and any non-null text shows it.
     */
    var text: String? = null
        set(value) {
            field = value
            if (value != null) {
                binding.iconView.text = text
                binding.iconView.visibility = View.VISIBLE
            } else binding.iconView.visibility = View.GONE
        }

    var minValue: Float = DEFAULT_MIN_VALUE
        set(value) {
            field = value
            binding.barView.valueFrom = value
        }

    var maxValue: Float = DEFAULT_MAX_VALUE
        set(value) {
            field = value
            binding.barView.valueTo = value
        }

    /**
     * Limits user drags only; a value assigned in code may go above it, up to maxValue.
     */
    var maxValueMoved: Float = DEFAULT_MAX_VALUE

    /**
     * Reads always come from the slider, so the backing field is written but never read.
     */
    var value: Float = 0f
        get() = binding.barView.value
        set(value) {
            field = value
            binding.barView.value = value
            updateCurrentValue()
        }

    var unitValue: String = DEFAULT_UNIT_VALUE
        set(value) {
            field = value
            updateCurrentValue()
        }

    var isValueShown: Boolean = true
        set(value) {
            field = value
            binding.valueView.visibility = if (value) VISIBLE else GONE
        }

    /**
     * Kept as an Int and converted to Float for the slider, so fractional steps cannot be set
     * through this view.
     */
    var stepSize: Int = DEFAULT_STEP_SIZE
        set(value) {
            field = value
            binding.barView.stepSize = value.toFloat()
        }

    var tint: Int = context.primaryColor
        set(value) {
            field = value
            binding.barView.setThumbStrokeColorResource(field)
        }


    var sliderColor: Int = context.primaryColor
        set(value) {
            field = value
            // The active track and the thumb take the given color resource, and the inactive track
            // is reset to sliderInactiveColor on every assignment.
            val seekbar = binding.barView
            seekbar.trackActiveTintList =
                ColorStateList.valueOf(ContextCompat.getColor(seekbar.context, field))
            seekbar.thumbTintList =
                ColorStateList.valueOf(ContextCompat.getColor(seekbar.context, field))
            seekbar.trackInactiveTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        seekbar.context,
                        R.color.sliderInactiveColor
                    )
                )
        }

    /**
     * Relies on declaration order: it reads the slider after binding is inflated and before init
     * applies the attributes.
     */
    private val defaultThumbRadius: Int = binding.barView.thumbRadius

    /**
     * The initial false is not pushed to the slider, which keeps its own enabled state until this
     * is assigned; disabling shrinks the thumb radius to 0, which hides the thumb.
     */
    var isBarEnabled: Boolean = false
        set(value) {
            field = value
            binding.barView.isEnabled = field
            // Re-enabling restores the thumb radius captured at construction.
            binding.barView.thumbRadius = if (field) defaultThumbRadius else 0
        }

    /**
     * True selects slider_active_height for the track and false selects slider_inactive_height,
     * with the dimension truncated to whole pixels.
     */
    var isPrincipal: Boolean = true
        set(value) {
            field = value
            binding.barView.trackHeight = if (isPrincipal)
                resources.getDimension(R.dimen.slider_active_height).toInt()
            else
                resources.getDimension(R.dimen.slider_inactive_height).toInt()
        }

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.SliderBarIconValue, defStyleAttr, 0
        )
        // Step size is applied before the range; a current value below the minimum is raised
        // to it.
        setAttributes(typedArray)
        typedArray.recycle()
        // Registered after setAttributes, so value changes made while applying attributes never
        // reach this listener.
        binding.barView.addOnChangeListener { _, _, fromUser ->
            updateCurrentValue(fromUser)
        }
        updateCurrentValue()
    }

    /**
     * Each call adds another listener, and none are removed; actions run on user drags and on
     * changes made in code, including the snap back to maxValueMoved.
     */
    fun addOnChangeAction(action: () -> Unit = {}) {
        binding.barView.addOnChangeListener { _, _, _ ->
            action()
        }
    }

    // User moves beyond maxValueMoved are clamped back to it
    private fun updateCurrentValue(fromUser: Boolean = false) {
        // Assigning value goes through its setter, which calls this method with fromUser false, so
        // the clamp runs only once; with maxValueMoved 80, a drag to 90 snaps back to 80 and shows
        // "80 %".
        if (fromUser && value > maxValueMoved) value = maxValueMoved
        // toInt truncates toward zero, so 42.7 with the unit "%" shows "42 %".
        binding.valueView.text = "${value.toInt()} $unitValue"
    }

    private fun setAttributes(attrs: TypedArray) {
        stepSize = attrs.getInteger(
            R.styleable.SliderBarIconValue_sliderBarStepSize, DEFAULT_STEP_SIZE
        )
        unitValue = attrs.getString(R.styleable.SliderBarIconValue_sliderBarUnit) ?: DEFAULT_UNIT_VALUE
        minValue = attrs.getFloat(R.styleable.SliderBarIconValue_sliderBarValueFrom, DEFAULT_MIN_VALUE)
        maxValue = attrs.getFloat(R.styleable.SliderBarIconValue_sliderBarValueTo, DEFAULT_MAX_VALUE)
        if (value < minValue) value = minValue
    }

    companion object {
        const val DEFAULT_UNIT_VALUE = "%"
        const val DEFAULT_MAX_VALUE = 100f
        const val DEFAULT_MIN_VALUE = 0f
        const val DEFAULT_STEP_SIZE = 1
        const val DEFAULT_NO_RESOURCE_ID = -1
    }
}
