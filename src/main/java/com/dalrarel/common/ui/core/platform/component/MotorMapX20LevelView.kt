/*
 * Shows an engine map as a titled panel of three slider rows (peak power, acceleration,
 * responsiveness) and reads the user's edits back out. Setting map rebuilds the sliders from that
 * map, and reading map builds a new EngineMapX20 from the sliders' current values. The getter
 * therefore relies on the sliders staying at child positions 0, 1 and 2 of contentParams. Setting
 * color restyles the title and the slider container and is kept for sliders built later, while
 * label only changes the title text.
 */
package com.dalrarel.common.ui.core.platform.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.dalrarel.common.models.objects.ebike.EngineMapX20
import com.dalrarel.common.models.objects.ebike.X20Value
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.getPrimaryColor
import com.dalrarel.common.ui.databinding.MotorMapX20ComponetBinding
import com.dalrarel.common.ui.utils.CustomViewBinding
import java.util.Locale

class MotorMapX20LevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    CustomViewBinding<MotorMapX20ComponetBinding> {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view as soon
     * as it is constructed.
     */
    override val binding: MotorMapX20ComponetBinding =
        MotorMapX20ComponetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts as the theme's primary color and is read both by the color getter and by
     * updateMapsView when the peak power slider is built.
     */
    private var colorValue = context.getPrimaryColor()

    var color: Int
        get() = colorValue
        set(value) {
            // Sliders that already exist are not rebuilt here, so a new color reaches the peak
            // power slider only when map is set again.
            colorValue = value
            binding.titleLevel.updateColor(value)
            binding.contentParams.updateColor(value)
        }

    var label: String? = null
        set(value) {
            field = value
            // A null label leaves the previous title text in place, and Locale.ROOT keeps the
            // uppercasing the same on every device locale.
            value?.let {
                binding.titleLevel.text = value.uppercase(Locale.ROOT)
            }
        }

    var map: EngineMapX20? = null
        get() {
            // Returns null while no map is stored; otherwise each value comes from the matching
            // slider and falls back to the stored value when that child is missing or of another
            // type. Slider floats are truncated, so 42.7 becomes 42. The stored field itself is
            // not changed by reading.
            return field?.let { currentMap ->

                val pm = binding.contentParams.getChildAt(0) as? SliderBarIconValue
                val ac = binding.contentParams.getChildAt(1) as? SliderBarIconValue
                val re = binding.contentParams.getChildAt(2) as? SliderBarIconValue

                EngineMapX20(
                    mapNumber = currentMap.mapNumber,
                    editable = currentMap.editable,
                    peakPowerMotor = X20Value(pm?.value?.toInt() ?: currentMap.peakPowerMotor.value),
                    acceleration = X20Value(ac?.value?.toInt() ?: currentMap.acceleration.value),
                    responsiveness = X20Value(re?.value?.toInt() ?: currentMap.responsiveness.value),
                    configEditable = currentMap.configEditable
                )
            }
        }
        set(value) {
            field = value
            value?.let {
                // Setting null keeps whatever sliders are currently shown.
                updateMapsView(it)
            }
        }

    private fun updateMapsView(map: EngineMapX20) {
        binding.contentParams.apply {
                // Clearing first stops repeated map sets from stacking rows, and the add order
                // fixes the child indices the map getter reads.
                removeAllViews()
                addView(
                    SliderBarIconValue(context).apply {
                        text = "Pp"
                        // Values above 100 are capped for display, so 130 shows as 100F while 80
                        // shows as 80F; there is no lower bound.
                        value = if(map.peakPowerMotor.value <= 100) {
                            map.peakPowerMotor.value.toFloat()
                        } else {
                            100F
                        }
                        isBarEnabled = map.editable
                        // The row is hidden only when the flag is explicitly false; a null
                        // configEditable or a null flag keeps it visible. A hidden row stays in
                        // the child list, so the getter's indices do not shift.
                        visibility = if (map.configEditable?.peakPower != false) VISIBLE else GONE
                        // Only this first row takes the stored color and is marked principal.
                        sliderColor = colorValue
                        isPrincipal = true
                        isValueShown = true
                        maxValueMoved = map.peakPowerMotor.maxValueAllowed.toFloat()
                    }
                )

                addView(
                    SliderBarIconValue(context).apply {
                        text = "Ac"
                        value = if(map.acceleration.value <= 100) {
                            map.acceleration.value.toFloat()
                        } else {
                            100F
                        }
                        isBarEnabled = map.editable
                        // As with peak power, only an explicit false hides this row.
                        visibility = if (map.configEditable?.acceleration != false) VISIBLE else GONE
                        isPrincipal = false
                        isValueShown = true
                        maxValueMoved = map.acceleration.maxValueAllowed.toFloat()
                    }
                )

                addView(
                    SliderBarIconValue(context).apply {
                        text = "Re"
                        value = if(map.responsiveness.value <=100) {
                            map.responsiveness.value.toFloat()
                        } else {
                            100F
                        }
                        isBarEnabled = map.editable
                        visibility = if (map.configEditable?.reactiveness != false) VISIBLE else GONE
                        isPrincipal = false
                        isValueShown = true
                        maxValueMoved = map.responsiveness.maxValueAllowed.toFloat()
                    }
                )
        }
    }

    private fun View.updateColor(
        @ColorRes
        colorId: Int
    ) {
        // A new rounded shape with 20.5 corner size is built on each call, so every call replaces
        // the view's previous background.
        val shapeAppearanceModel: ShapeAppearanceModel = ShapeAppearanceModel()
            .toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, 1.6843176E7f)
            .setAllCornerSizes(20.5f)
            .build()
        val defaultShapeModel: MaterialShapeDrawable = MaterialShapeDrawable(
            shapeAppearanceModel
        )
        // A 3-pixel stroke uses the color resolved from colorId, and the fill always comes from
        // colorAppBackground whatever color is passed.
        defaultShapeModel.setStroke(3F, ContextCompat.getColor(this@MotorMapX20LevelView.context, colorId))
        defaultShapeModel.fillColor = ContextCompat.getColorStateList(
            this@MotorMapX20LevelView.context,
            R.color.colorAppBackground
        )
        ViewCompat.setBackground(this, defaultShapeModel)
    }
}
