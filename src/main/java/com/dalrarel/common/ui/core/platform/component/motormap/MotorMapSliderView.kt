/*
 * Shows a SeekBar with a percent label, bounded by a motor map value that the view holds, inside
 * an inflated ConstraintLayout. setMotorMapValue stores the value first and then moves the slider.
 * The change listener clamps every progress change to that value's minValue..maxValue, or to
 * 0..100 when no value is set, and writes the result into the label. getCurrentMotorMapValue reads
 * the slider back into a copy of the stored value. It returns null until setMotorMapValue has been
 * called.
 */
package com.dalrarel.common.ui.core.platform.component.motormap

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalrarel.common.models.objects.ebike.UIMotorMapValue
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.setTintColor
import com.dalrarel.common.ui.databinding.LayoutMotorMapSliderBinding
import com.dalrarel.common.ui.utils.CustomViewBinding

class MotorMapSliderView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), CustomViewBinding<LayoutMotorMapSliderBinding> {

    /**
     * Last progress shown after clamping, mirrored into textProgress as a percent string.
     */
    private var sliderProgress: Int = 0
    /**
     * Supplies the clamping bounds and the base copied by getCurrentMotorMapValue; null until
     * setMotorMapValue runs.
     */
    private var motorMapValue: UIMotorMapValue? = null

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view.
     */
    override val binding: LayoutMotorMapSliderBinding =
        LayoutMotorMapSliderBinding.inflate(LayoutInflater.from(context), this, true)

    private val slider: SeekBar = binding.slider

    @ColorRes
    private var sliderColor = R.color.colorAppPrimary

    @ColorRes
    private var progressColor = R.color.color_motor_map_progress

    init {
        // Remove the progress color
        slider.progressTintList = null

        // Example: with minValue 20 and maxValue 80, a drag to 90 is written back as 80 and shown
        // as "80 %"; with no value set the bounds are 0 and 100.
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Max values and Min values of the slide bar
                val max = motorMapValue?.maxValue ?: SLIDER_MAX
                val min = motorMapValue?.minValue ?: SLIDER_MIN

                // set progress
                sliderProgress = when {
                    progress > max -> max
                    progress < min -> min
                    else -> progress
                }
                // Writing progress from inside the callback fires it again with the clamped value,
                // which is already in range and passes through unchanged.
                slider.progress = sliderProgress
                binding.textProgress.text = "$sliderProgress %"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Disabling also makes the thumb fully transparent, so a read-only slider shows only the bar.
     */
    fun setEditable(editable: Boolean) {
        slider.isEnabled = editable
        slider.thumb.alpha = if (editable) 255 else 0
        slider.invalidate()
    }

    /**
     * slider.progress still goes through the listener, so the shown value is clamped against
     * whatever motorMapValue holds at that moment.
     */
    private fun setProgress(progress: Int) {
        sliderProgress = progress
        slider.progress = progress
        binding.textProgress.text = "$sliderProgress %"
        invalidate()
    }

    /**
     * Tints only fixedIcon; the SeekBar's colors are left as they are.
     */
    fun setSliderColor(@ColorRes idColorRes: Int) {
        this.sliderColor = idColorRes
        binding.fixedIcon.setTintColor(this.sliderColor)
        invalidate()
    }

    /**
     * Replaces the null progress tint set in init. setSmallThumb also reads progressColor, so call
     * this first for the new color to reach the small thumb.
     */
    fun setProgressColor(@ColorRes idColorRes: Int) {
        this.progressColor = idColorRes
        val color : Int = ContextCompat.getColor(context, this.progressColor)
        slider.progressTintList = ColorStateList.valueOf(color)
        invalidate()
    }

    fun setLabelText(text: String?) {
        if (text == null) {
            binding.label.visibility = View.GONE
        } else {
            binding.label.text = text
            binding.label.visibility = View.VISIBLE
        }
    }

    /**
     * value is non-null here, so the apply block always runs; a null name leaves the current label
     * as it is rather than hiding it.
     */
    fun setMotorMapValue(value: UIMotorMapValue) {
        // Must be assigned before setProgress so the listener clamps with the new bounds, not the
        // old ones.
        motorMapValue = value
        value?.apply {
            setProgress(this.value)
            this.name?.let {
                setLabelText(it)
            }
        }
        invalidate()
    }

    /**
     * Keeps every field of the stored value except value, which is taken from the slider's current
     * progress.
     */
    fun getCurrentMotorMapValue(): UIMotorMapValue? {
        return motorMapValue?.copy(value = slider.progress)
    }

    fun setSmallThumb() {
        binding.slider.thumb = ContextCompat.getDrawable(
            binding.slider.context,
            R.drawable.ic_motor_map_slider_thumb_small
        )
        // The thumb tint uses progressColor as it stands at call time.
        binding.slider.thumbOffset = 0
        binding.slider.thumb.setTint(
            ContextCompat.getColor(binding.slider.context, progressColor))
    }

    /**
     * Fallback bounds used by the listener when no motor map value is set.
     */
    companion object {
        const val SLIDER_MAX = 100
        const val SLIDER_MIN = 0
    }
}
