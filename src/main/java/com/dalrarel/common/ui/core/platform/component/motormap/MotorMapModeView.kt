/*
 * Shows a preset motor mode as three level views, each drawn in its own colour. setPresetMotorMode
 * loads the first three levels of the mode into the views. getPresetMotorModeData rebuilds the
 * mode from what the views now hold, so it needs a prior setPresetMotorMode call.
 */
package com.dalrarel.common.ui.core.platform.component.motormap

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalrarel.common.models.objects.ebike.PresetMotorMode
import com.dalrarel.common.models.objects.ebike.UIMotorMapX20
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.LayoutMotorMapModeBinding
import com.dalrarel.common.ui.utils.CustomViewBinding

@SuppressLint("CustomViewStyleable")
class MotorMapModeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle),
    CustomViewBinding<LayoutMotorMapModeBinding> {

    override val binding = LayoutMotorMapModeBinding.inflate(LayoutInflater.from(context), this, true)

    private val level1 = binding.level1
    private val level2 = binding.level2
    private val level3 = binding.level3

    /**
     * This field is lateinit, so reading it before setPresetMotorMode throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presetMotorMode: PresetMotorMode

    /**
     * The levels list needs at least three entries, and each must be a UIMotorMapX20; otherwise
     * the index or the cast throws.
     */
    fun setPresetMotorMode(mode: PresetMotorMode) {
        presetMotorMode = mode
        level1.setColor(R.color.motor_map_level_1)
        level1.setMotorMapLevel(presetMotorMode.levels[0] as UIMotorMapX20)
        level2.setColor(R.color.motor_map_level_2)
        level2.setMotorMapLevel(presetMotorMode.levels[1] as UIMotorMapX20)
        level3.setColor(R.color.motor_map_level_3)
        level3.setMotorMapLevel(presetMotorMode.levels[2] as UIMotorMapX20)
        invalidate()
    }

    /**
     * The new levels list always has exactly three entries, so any level beyond the third in the
     * stored mode is dropped. The !! calls hold because setPresetMotorMode loaded a level into
     * each view.
     */
    fun getPresetMotorModeData(): PresetMotorMode {
        return presetMotorMode.copy(
            levels = listOf(
                level1.getMotorMapLevel()!!,
                level2.getMotorMapLevel()!!,
                level3.getMotorMapLevel()!!
            )
        )
    }
}
