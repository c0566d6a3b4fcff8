/*
 * Shows one motor map level as a name plus three value controls for peak power, acceleration and
 * reactiveness. setMotorMapLevel stores a UIMotorMapX20 and pushes its name, values and editable
 * flag into the controls. getMotorMapLevel reads back whatever the controls now hold, so
 * setMotorMapLevel has to be called first or the result is null. setColor can be called at any
 * time and tints the slider and progress of all three controls with one colour resource.
 */
package com.dalrarel.common.ui.core.platform.component.motormap

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.objects.ebike.UIMotorMapX20
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.LayoutMotorMapLevelBinding
import com.dalrarel.common.ui.utils.CustomViewBinding

@SuppressLint("CustomViewStyleable")
class MotorMapLevelX20View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle),
    CustomViewBinding<LayoutMotorMapLevelBinding> {

    override val binding = LayoutMotorMapLevelBinding.inflate(LayoutInflater.from(context), this, true)

    private val peakPower = binding.peakPower
    private val acceleration = binding.acceleration
    private val reactiveness = binding.reactiveness

    private var levelColor: Int? = null
    private var editable: Boolean = false

    /**
     * Last level passed to setMotorMapLevel, kept as the base for getMotorMapLevel; it is null
     * until that first call.
     */
    private var motorMapX20: UIMotorMapX20? = null

    init {
        // The labels are set once, at construction, from translated strings and are never changed
        // afterwards.
        peakPower.setLabelText(context.getTranslation(R.id.motor_maps_peak_power_text))
        acceleration.setLabelText(context.getTranslation(R.id.motor_maps_acceleration_text))
        reactiveness.setLabelText(context.getTranslation(R.id.motor_maps_reactiveness_text))
    }

    private fun setLevelName(levelName: String) {
        binding.levelName.text = levelName
        invalidate()
    }

    private fun setEditable(editable: Boolean) {
        this.editable = editable
        peakPower.setEditable(editable)
        acceleration.setEditable(editable)
        reactiveness.setEditable(editable)
    }

    fun setColor(colorRes: Int) {
        levelColor = colorRes
        peakPower.setSliderColor(colorRes)
        peakPower.setProgressColor(colorRes)
        acceleration.setSliderColor(colorRes)
        acceleration.setProgressColor(colorRes)
        reactiveness.setSliderColor(colorRes)
        reactiveness.setProgressColor(colorRes)
        invalidate()
    }

    fun setMotorMapLevel(motorMap: UIMotorMapX20) {
        this.motorMapX20 = motorMap
        motorMap.let {
            // The name is built here as an untranslated literal, unlike the labels; for example
            // levelNumber 2 gives "Level 2".
            setLevelName("Level ${motorMap.levelNumber}")
            peakPower.setMotorMapValue(it.peakPowerMotor)
            acceleration.setMotorMapValue(it.acceleration)
            reactiveness.setMotorMapValue(it.responsiveness)
            // The editable flag is applied last, after the values are in place.
            setEditable(it.editable)
        }
        invalidate()
    }

    /**
     * Returns a copy of the stored level in which each of the three values is replaced by the
     * value its control now reports, and a control that reports null keeps the stored value. The
     * !! calls run only inside the non-null branch of ?.copy.
     */
    fun getMotorMapLevel(): UIMotorMapX20? {
        return motorMapX20?.copy(
            peakPowerMotor = peakPower.getCurrentMotorMapValue() ?: motorMapX20!!.peakPowerMotor,
            acceleration = acceleration.getCurrentMotorMapValue() ?: motorMapX20!!.acceleration,
            responsiveness = reactiveness.getCurrentMotorMapValue() ?: motorMapX20!!.responsiveness,
        )
    }

}
