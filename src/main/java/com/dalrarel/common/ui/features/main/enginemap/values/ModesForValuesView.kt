/*
 * Drives the four preset mode buttons (custom, urban, sport, efficient) of an engine-map modes
 * layout and turns a tap into a list of engine map values for the caller. The constructor's init
 * block sets each button's label and enabled look, and installs its click handler. The urban,
 * sport and efficient handlers look up that mode's levels in objectPresets, build a Preset, and
 * map its power fields onto the engine maps from Ebike's configuration. The custom handler passes
 * the current configured maps on unchanged. Callers can also highlight a mode chosen elsewhere
 * with updatePresetSelected, or grey out every mode with disabledPreset.
 */
package com.dalrarel.common.ui.features.main.enginemap.values

import android.content.Context
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.objects.Preset
import com.dalrarel.common.models.objects.Preset.PresetMode
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EngineMapValue
import com.dalrarel.common.models.objects.presets.Presets
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.EngineMapModesLayoutBinding
import com.dalrarel.common.ui.features.main.enginemap.ModeState
import com.dalrarel.common.ui.features.main.enginemap.allPresetsDisabled
import com.dalrarel.common.ui.features.main.enginemap.selectCustom
import com.dalrarel.common.ui.features.main.enginemap.selectEfficient
import com.dalrarel.common.ui.features.main.enginemap.selectSport
import com.dalrarel.common.ui.features.main.enginemap.selectUrban
import com.dalrarel.common.ui.features.main.enginemap.showCustom
import com.dalrarel.common.ui.features.main.enginemap.showEfficient
import com.dalrarel.common.ui.features.main.enginemap.showSport
import com.dalrarel.common.ui.features.main.enginemap.showUrban

/**
 * updateUI receives the rebuilt engine map list and the chosen mode; with the default no-op, taps
 * only change which button looks selected.
 */
class ModesForValuesView(
    private val modesLayoutBinding: EngineMapModesLayoutBinding,
    val context: Context,
    val objectPresets: Presets?,
    val updateUI: (List<EngineMapValue>, Preset.PresetMode) -> Unit = { _, _-> }
) {
    // Each click handler compares its icon's tag with one of these IDs and ignores the tap on a
    // mismatch; this class never sets those tags itself.
    companion object {
        const val CUSTOM_ID = 1000
        const val EFFICIENT_ID = 1001
        const val SPORT_ID = 1002
        const val URBAN_ID = 1003
    }

    // Custom is always shown enabled, while urban, sport and efficient are shown enabled only when
    // objectPresets is non-null.
    init {
        initializeCustomMode()
        initializeUrbanMode()
        initializeSportMode()
        initializeEfficientMode()
    }

    // This only changes the highlighted button and never calls updateUI; a null mode or an
    // unlisted mode leaves the selection as it is.
    fun updatePresetSelected(mode: Preset.PresetMode?) {
        when (mode) {
            Preset.PresetMode.ECO -> selectEfficient(modesLayoutBinding)
            Preset.PresetMode.CUSTOM -> selectCustom(modesLayoutBinding)
            Preset.PresetMode.URBAN -> selectUrban(modesLayoutBinding)
            Preset.PresetMode.SPORT -> selectSport(modesLayoutBinding)
            else -> {}
        }
    }

    fun disabledPreset() {
        allPresetsDisabled(modesLayoutBinding)
    }


    private fun initializeCustomMode() {
        modesLayoutBinding.customLayout.textview.text =
            context.getTranslation(R.id.motor_maps_textview_custom_text)

        showCustom(ModeState.ENABLED, modesLayoutBinding)

        modesLayoutBinding.customLayout.root.setOnClickListener {
            // Unlike the other modes, custom is gated only by the tag check and does not depend on
            // objectPresets.
            if (modesLayoutBinding.customLayout.icon.tag == CUSTOM_ID) {
                selectCustom(modesLayoutBinding)
                updateUIWithCurrentMap()
            }
        }
    }

    private fun initializeUrbanMode() {
        modesLayoutBinding.urbanLayout.textview.text =
            context.getTranslation(R.id.motor_maps_textview_urban_text)

        if (objectPresets != null) {
            showUrban(ModeState.ENABLED, modesLayoutBinding)
        } else {
            showUrban(ModeState.DISABLED, modesLayoutBinding)
        }

        modesLayoutBinding.urbanLayout.root.setOnClickListener {
            // This is null when objectPresets is null, when its modes are null, or when no entry
            // has the URBAN mode; only the first URBAN entry is used.
            val urbanModeLevels = objectPresets?.modes?.firstOrNull { it.mode == PresetMode.URBAN }?.levels
            if (urbanModeLevels != null) {
                if (modesLayoutBinding.urbanLayout.icon.tag == URBAN_ID) {
                    selectUrban(modesLayoutBinding)
                    // Levels 0 to 2 must exist, or indexing throws. The fourth value is read only
                    // when there are exactly four levels and is otherwise 0; for example, peak
                    // powers 200, 250, 300 give Preset(URBAN, 200, 250, 300, 0).
                    val preset = Preset(
                        PresetMode.URBAN,
                        urbanModeLevels[0].peakPower.toInt(),
                        urbanModeLevels[1].peakPower.toInt(),
                        urbanModeLevels[2].peakPower.toInt(),
                        if (urbanModeLevels.size == 4) urbanModeLevels[3].peakPower.toInt() else 0
                    )
                    updateUIWithPreset(preset)
                }
            } else {
                // A tap on a mode without levels disables every preset button, custom included.
                allPresetsDisabled(modesLayoutBinding)
            }

        }
    }

    private fun initializeSportMode() {
        modesLayoutBinding.sportLayout.textview.text =
            context.getTranslation(R.id.motor_maps_textview_sport_text)

        if (objectPresets != null) {
            showSport(ModeState.ENABLED, modesLayoutBinding)
        } else {
            showSport(ModeState.DISABLED, modesLayoutBinding)
        }

        modesLayoutBinding.sportLayout.root.setOnClickListener {
            // Same lookup as urban, but for the first SPORT entry; sportModeLevels needs at least
            // three levels for the Preset below.
            val sportModeLevels = objectPresets?.modes?.firstOrNull { it.mode == PresetMode.SPORT }?.levels
            if (sportModeLevels != null) {
                if (modesLayoutBinding.sportLayout.icon.tag == SPORT_ID) {
                    selectSport(modesLayoutBinding)
                    val preset = Preset(
                        PresetMode.SPORT,
                        sportModeLevels[0].peakPower.toInt(),
                        sportModeLevels[1].peakPower.toInt(),
                        sportModeLevels[2].peakPower.toInt(),
                        if (sportModeLevels.size == 4) sportModeLevels[3].peakPower.toInt() else 0
                    )
                    updateUIWithPreset(preset)
                }
            } else {
                allPresetsDisabled(modesLayoutBinding)
            }
        }
    }

    private fun initializeEfficientMode() {
        modesLayoutBinding.efficientLayout.textview.text =
            context.getTranslation(R.id.motor_maps_textview_efficient_text)

        if (objectPresets != null) {
            showEfficient(ModeState.ENABLED, modesLayoutBinding)
        } else {
            showEfficient(ModeState.DISABLED, modesLayoutBinding)
        }

        modesLayoutBinding.efficientLayout.root.setOnClickListener {
            // Same lookup as urban, but the efficient button matches the ECO mode.
            val ecoModeLevels = objectPresets?.modes?.firstOrNull { it.mode == PresetMode.ECO }?.levels
            if (ecoModeLevels != null) {
                if (modesLayoutBinding.efficientLayout.icon.tag == EFFICIENT_ID) {
                    selectEfficient(modesLayoutBinding)
                    val preset = Preset(
                        PresetMode.ECO,
                        ecoModeLevels[0].peakPower.toInt(),
                        ecoModeLevels[1].peakPower.toInt(),
                        ecoModeLevels[2].peakPower.toInt(),
                        if (ecoModeLevels.size == 4) ecoModeLevels[3].peakPower.toInt() else 0
                    )
                    updateUIWithPreset(preset)
                }
            } else {
                allPresetsDisabled(modesLayoutBinding)
            }

        }
    }

    private fun updateUIWithPreset(preset: Preset) {
        // Every configured data map is cast to EngineMapValue, so an entry of any other type
        // throws here.
        val engineMaps = Ebike.engineMapsConf.engineMapConfData.dataMaps.map { it as EngineMapValue }

        // With fewer than three configured maps, nothing is sent to updateUI, although the button
        // has already been selected.
        if (engineMaps.size >= 3) {
            // Each map keeps its mapNumber and editable flag, and only its value is replaced: map
            // 0 takes eco, map 1 takes power, and map 2 takes boost.
            val updatedEngineMaps = mutableListOf(
                EngineMapValue(engineMaps[0].mapNumber, engineMaps[0].editable, preset.eco),
                EngineMapValue(engineMaps[1].mapNumber, engineMaps[1].editable,preset.power),
                EngineMapValue(engineMaps[2].mapNumber, engineMaps[2].editable,preset.boost)
            )
            // A fourth map gets preset.custom only when exactly four maps exist, so any maps
            // beyond four are left out of the list.
            if (engineMaps.size == 4) {
                updatedEngineMaps.add(EngineMapValue(engineMaps[3].mapNumber, engineMaps[3].editable,preset.custom))
            }


            updateUI(updatedEngineMaps, preset.mode)
        }
    }

    // There is no size check here, so every configured map is sent as is, tagged with the CUSTOM
    // mode.
    private fun updateUIWithCurrentMap() {
        val engineMaps = Ebike.engineMapsConf.engineMapConfData.dataMaps.map { it as EngineMapValue }

        updateUI(engineMaps, PresetMode.CUSTOM)
    }
}
