/*
 * Sets the look of the four preset buttons in an engine-map modes layout from one ModeState per
 * button. Each select and all helper sets all four buttons at once by calling the show functions
 * for custom, urban, sport and efficient, so no button keeps a stale state. Each show function
 * picks an icon drawable, tint and text style for its state and passes them to showMode. showMode
 * writes them into that button's bound icon and label. The four calls touch separate layouts, so
 * their order does not matter.
 */
package com.dalrarel.common.ui.features.main.enginemap

import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.setTintColor
import com.dalrarel.common.ui.databinding.EngineMapModeLayoutBinding
import com.dalrarel.common.ui.databinding.EngineMapModesLayoutBinding

/**
 * Exactly one button is SELECTED and the other three are ENABLED; selectUrban, selectSport and
 * selectEfficient follow the same pattern for their own mode.
 */
fun selectCustom(modesLayout: EngineMapModesLayoutBinding) {
    showCustom(ModeState.SELECTED, modesLayout)
    showUrban(ModeState.ENABLED, modesLayout)
    showSport(ModeState.ENABLED, modesLayout)
    showEfficient(ModeState.ENABLED, modesLayout)
}

fun selectUrban(modesLayout: EngineMapModesLayoutBinding) {
    showCustom(ModeState.ENABLED, modesLayout)
    showUrban(ModeState.SELECTED, modesLayout)
    showSport(ModeState.ENABLED, modesLayout)
    showEfficient(ModeState.ENABLED, modesLayout)
}

fun selectSport(modesLayout: EngineMapModesLayoutBinding) {
    showCustom(ModeState.ENABLED, modesLayout)
    showUrban(ModeState.ENABLED, modesLayout)
    showSport(ModeState.SELECTED, modesLayout)
    showEfficient(ModeState.ENABLED, modesLayout)
}

fun selectEfficient(modesLayout: EngineMapModesLayoutBinding) {
    showCustom(ModeState.ENABLED, modesLayout)
    showUrban(ModeState.ENABLED, modesLayout)
    showSport(ModeState.ENABLED, modesLayout)
    showEfficient(ModeState.SELECTED, modesLayout)
}

/**
 * No button is selected, while all four stay enabled.
 */
fun allPresetsEnabled(modesLayout: EngineMapModesLayoutBinding) {
    showCustom(ModeState.ENABLED, modesLayout)
    showUrban(ModeState.ENABLED, modesLayout)
    showSport(ModeState.ENABLED, modesLayout)
    showEfficient(ModeState.ENABLED, modesLayout)
}

/**
 * Unlike allDisabled, custom stays SELECTED here while the three fixed presets are greyed out, so
 * custom is the only mode drawn as active.
 */
fun allPresetsDisabled(modesLayout: EngineMapModesLayoutBinding) {
    showCustom(ModeState.SELECTED, modesLayout)
    showUrban(ModeState.DISABLED, modesLayout)
    showSport(ModeState.DISABLED, modesLayout)
    showEfficient(ModeState.DISABLED, modesLayout)
}

/**
 * All four buttons, custom included, are drawn DISABLED and none is SELECTED.
 */
fun allDisabled(modesLayout: EngineMapModesLayoutBinding) {
    showCustom(ModeState.DISABLED, modesLayout)
    showUrban(ModeState.DISABLED, modesLayout)
    showSport(ModeState.DISABLED, modesLayout)
    showEfficient(ModeState.DISABLED, modesLayout)
}

// Mode ids stored as icon tags: custom 1000, efficient 1001, sport 1002, urban 1003
fun showCustom(state: ModeState, modesLayout: EngineMapModesLayoutBinding) {
    val customLayout = modesLayout.customLayout
    when (state) {
        ModeState.SELECTED -> {
            showMode(customLayout, R.drawable.ic_engine_map_custom_selected, R.style.EngineMaps_PresetSelectedText,
                1000)
        }

        ModeState.ENABLED -> {
            showMode(customLayout, R.drawable.ic_engine_map_custom_default, R.color.colorAppDefaultTint,
                R.style.EngineMaps_PresetEnabledText, 1000)
        }

        ModeState.DISABLED -> {
            showMode(customLayout, R.drawable.ic_engine_map_custom_default, R.color.cycling_mode_disabled,
                R.style.EngineMaps_PresetDisabledText, 1000)
        }
    }
}

/**
 * Same mapping as showCustom for the urban button; the tag is the same in all three states, so it
 * identifies the mode rather than its state.
 */
fun showUrban(state: ModeState, modesLayout: EngineMapModesLayoutBinding) {
    val urbanLayout = modesLayout.urbanLayout
    when (state) {
        ModeState.SELECTED -> {
            showMode(urbanLayout, R.drawable.ic_engine_map_urban_selected, R.style.EngineMaps_PresetSelectedText,
                1003)
        }

        ModeState.ENABLED -> {
            showMode(urbanLayout, R.drawable.ic_engine_map_urban_default, R.color.colorAppDefaultTint,
                R.style.EngineMaps_PresetEnabledText, 1003
            )
        }

        ModeState.DISABLED -> {
            showMode(urbanLayout, R.drawable.ic_engine_map_urban_default, R.color.cycling_mode_disabled,
                R.style.EngineMaps_PresetDisabledText, 1003
            )
        }
    }
}

fun showSport(state: ModeState, modesLayout: EngineMapModesLayoutBinding) {
    val sportLayout = modesLayout.sportLayout
    when (state) {
        ModeState.SELECTED -> {
            showMode(sportLayout, R.drawable.ic_engine_map_sport_selected, R.style.EngineMaps_PresetSelectedText,
                1002)
        }

        ModeState.ENABLED -> {
            showMode(sportLayout, R.drawable.ic_engine_map_sport_default, R.color.colorAppDefaultTint,
                R.style.EngineMaps_PresetEnabledText, 1002
            )
        }

        ModeState.DISABLED -> {
            showMode(sportLayout, R.drawable.ic_engine_map_sport_default, R.color.cycling_mode_disabled,
                R.style.EngineMaps_PresetDisabledText, 1002
            )
        }
    }
}

/**
 * The efficient button is drawn with the eco drawables.
 */
fun showEfficient(state: ModeState, modesLayout: EngineMapModesLayoutBinding) {
    val efficientLayout = modesLayout.efficientLayout
    when (state) {
        ModeState.SELECTED -> {
            showMode(efficientLayout, R.drawable.ic_engine_map_eco_selected, R.style.EngineMaps_PresetSelectedText,
                1001)
        }

        ModeState.ENABLED -> {
            showMode(efficientLayout, R.drawable.ic_engine_map_eco_default, R.color.colorAppDefaultTint,
                R.style.EngineMaps_PresetEnabledText, 1001
            )
        }

        ModeState.DISABLED -> {
            showMode(efficientLayout, R.drawable.ic_engine_map_eco_default, R.color.cycling_mode_disabled,
                R.style.EngineMaps_PresetDisabledText, 1001
            )
        }
    }
}

/**
 * Overload with a tint, used for the ENABLED and DISABLED branches; colorId is a colour resource
 * id handed to setTintColor.
 */
private fun showMode(layout: EngineMapModeLayoutBinding, drawableId: Int, colorId: Int, styleTextResId: Int, modeId: Int) {
    val icon = layout.icon
    icon.setImageResource(drawableId)
    icon.setTintColor(colorId)
    // The mode id is stored as a boxed Int, so the icon carries its mode id whatever state it is
    // drawn in.
    icon.tag = modeId
    // The single-argument setTextAppearance needs API level 23 or higher.
    layout.textview.setTextAppearance(styleTextResId)
}

/**
 * Overload without a tint, used only by the SELECTED branches; it leaves whatever tint the icon
 * already has.
 */
private fun showMode(layout: EngineMapModeLayoutBinding, drawableId: Int, styleTextResId: Int, modeId: Int) {
    val icon = layout.icon
    icon.setImageResource(drawableId)
    icon.tag = modeId
    layout.textview.setTextAppearance(styleTextResId)
}
