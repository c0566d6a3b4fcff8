/*
 * Shows a row of five mode buttons (reset, eco, urban, sport, custom), each tied to one
 * Preset.PresetMode. Setup in init gives each button its translated text, gives four of them an
 * icon, and attaches a click handler. A click first marks its button as selected through
 * setSelectedMode and then passes the mode to the callback set by setOnModeClickAction. Callers
 * can also use setSelectedMode on its own to show a selection without firing the callback.
 */
package com.dalrarel.common.ui.core.platform.component.motormap

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.objects.Preset
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.LayoutMotorMapSelectorBinding
import com.dalrarel.common.ui.databinding.MotorMapModeBinding
import com.dalrarel.common.ui.utils.CustomViewBinding

@SuppressLint("CustomViewStyleable")
class MotorMapSelectorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle),
    CustomViewBinding<LayoutMotorMapSelectorBinding> {

    override val binding = LayoutMotorMapSelectorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The default is a no-op, so clicks made before a callback is registered only change the
     * selection.
     */
    private var onModeClicked:(Preset.PresetMode)-> Unit = {}

    /**
     * The button bindings are public, so outside code can reach the individual buttons.
     */
    val resetMode: MotorMapModeBinding = binding.modeReset
    val ecoMode: MotorMapModeBinding = binding.modeEco
    val urbanMode: MotorMapModeBinding = binding.modeUrban
    val sportMode: MotorMapModeBinding = binding.modeSport
    val customMode: MotorMapModeBinding = binding.modeLab

    init {
        // binding text and icon
        resetMode.textModeName.setText(context.getTranslation(R.id.motor_maps_textview_reset_text))
        // The selection is updated before the callback runs, so the callback already sees the new
        // selected state.
        resetMode.root.setOnClickListener {
            setSelectedMode(Preset.PresetMode.FACTORY)
            onModeClicked(Preset.PresetMode.FACTORY)
        }
        ecoMode.iconImage.setImageResource(R.drawable.ic_motor_mode_eco)
        ecoMode.textModeName.setText(context.getTranslation(R.id.motor_maps_textview_efficient_text))
        ecoMode.root.setOnClickListener {
            setSelectedMode(Preset.PresetMode.ECO)
            onModeClicked(Preset.PresetMode.ECO)
        }
        urbanMode.iconImage.setImageResource(R.drawable.ic_motor_mode_urban)
        urbanMode.textModeName.setText(context.getTranslation(R.id.motor_maps_textview_urban_text))
        urbanMode.root.setOnClickListener {
            setSelectedMode(Preset.PresetMode.URBAN)
            onModeClicked(Preset.PresetMode.URBAN)
        }
        sportMode.iconImage.setImageResource(R.drawable.ic_motor_mode_sport)
        sportMode.textModeName.setText(context.getTranslation(R.id.motor_maps_textview_sport_text))
        sportMode.root.setOnClickListener {
            setSelectedMode(Preset.PresetMode.SPORT)
            onModeClicked(Preset.PresetMode.SPORT)
        }
        customMode.iconImage.setImageResource(R.drawable.ic_motor_mode_lab)
        customMode.textModeName.setText(context.getTranslation(R.id.motor_maps_textview_custom_text))
        customMode.root.setOnClickListener {
            setSelectedMode(Preset.PresetMode.CUSTOM)
            onModeClicked(Preset.PresetMode.CUSTOM)
        }
    }

    /**
     * Each button is selected only when the mode matches its own, so at most one button shows as
     * selected. A PresetMode outside these five leaves all five deselected.
     */
    fun setSelectedMode(presetMode: Preset.PresetMode){
        resetMode.root.isSelected = presetMode == Preset.PresetMode.FACTORY
        ecoMode.root.isSelected = presetMode == Preset.PresetMode.ECO
        urbanMode.root.isSelected = presetMode == Preset.PresetMode.URBAN
        sportMode.root.isSelected = presetMode == Preset.PresetMode.SPORT
        customMode.root.isSelected = presetMode == Preset.PresetMode.CUSTOM
    }

    /**
     * This replaces any earlier callback, because only one listener is kept.
     */
    fun setOnModeClickAction(onClick:(Preset.PresetMode)-> Unit){
        onModeClicked = onClick
    }
}
