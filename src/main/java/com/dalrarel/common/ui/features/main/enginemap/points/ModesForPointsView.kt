/*
 * Runs the four engine-map mode buttons (custom, urban, sport and efficient) in an
 * EngineMapModesLayoutBinding. On construction, each button gets its translated label, its enabled
 * state and a click listener, and the three preset buttons are enabled only when objectPresets is
 * non-null. A click first checks the button's icon tag against its ID constant and then marks the
 * button selected. It then builds an EngineMapPoints from the fourth map in Ebike.engineMapsConf,
 * passing the mode's preset levels, or no preset for custom, and hands the result to updateUI with
 * the mode. The parent can also select a button or disable all of them from outside.
 */
package com.dalrarel.common.ui.features.main.enginemap.points

import android.content.Context
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.objects.Preset
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EngineMapPoints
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

class ModesForPointsView(
    private val binding: EngineMapModesLayoutBinding,
    val context: Context,
    private val objectPresets: Presets?,
    val updateUI: (engineMapPointsData: EngineMapPoints, mode: Preset.PresetMode?) -> Unit = { _, _ -> }
) {
    // Click handlers act only when the button's icon.tag equals one of these values. The tag is
    // compared with equals, so it must be an Int with the same value.
    companion object {
        const val CUSTOM_ID = 1000
        const val EFFICIENT_ID = 1001
        const val SPORT_ID = 1002
        const val URBAN_ID = 1003
    }

    // All labels, states and listeners are set here once, so the enabled state is fixed for the
    // life of this object.
    init {
        initializeCustomMode()
        initializeUrbanMode()
        initializeSportMode()
        initializeEfficientMode()
    }

    // A null or unmatched mode leaves the current selection as it is. This only changes the
    // highlight and never calls updateUI.
    fun updatePresetSelected(mode: Preset.PresetMode?) {
        when (mode) {
            Preset.PresetMode.ECO -> selectEfficient(binding)
            Preset.PresetMode.CUSTOM -> selectCustom(binding)
            Preset.PresetMode.URBAN -> selectUrban(binding)
            Preset.PresetMode.SPORT -> selectSport(binding)
            else -> {}
        }
    }

    fun disabledPreset() {
        allPresetsDisabled(binding)
    }

    private fun updateUIWithPreset(
        preset: Preset
    ) {
        // The cast inside map throws ClassCastException if any data map is not an EngineMapPoints.
        val engineMapPointsArray =
            Ebike.engineMapsConf.engineMapConfData.dataMaps.map { it as EngineMapPoints }

        // Works only when there are exactly four maps. Otherwise nothing is reported, even though
        // the click handler has already marked the button selected.
        if (engineMapPointsArray.size == 4) {
            val mapPointsData = engineMapPointsArray[3]
            val toList = getFakeLegendSpeedPointsByMap(
                em = mapPointsData, preset = preset
            )
            // Keeps mapNumber and editable from the fourth map and replaces only its speed points.
            val fakeLegendSpeedPointsWithPreset = EngineMapPoints(
                mapNumber = mapPointsData.mapNumber,
                editable = mapPointsData.editable,
                speedPoints = toList
            )
            updateUI(fakeLegendSpeedPointsWithPreset, preset.mode)
        }
    }

    // Same path as updateUIWithPreset but without a preset, and it always reports CUSTOM as the
    // mode.
    private fun updateUIWithCurrentMap() {
        val engineMapPointsArray =
            Ebike.engineMapsConf.engineMapConfData.dataMaps.map { it as EngineMapPoints }

        if (engineMapPointsArray.size == 4) {
            val mapPointsData = engineMapPointsArray[3]
            val toList = getFakeLegendSpeedPointsByMap(
                em = mapPointsData
            )
            val fakeLegendSpeedPointsWithPreset = EngineMapPoints(
                mapNumber = mapPointsData.mapNumber,
                editable = mapPointsData.editable,
                speedPoints = toList
            )
            updateUI(fakeLegendSpeedPointsWithPreset, Preset.PresetMode.CUSTOM)
        }
    }

    private fun initializeCustomMode() {
        binding.customLayout.apply {
            textview.text = context.getTranslation(R.id.motor_maps_textview_custom_text)
            showCustom(ModeState.ENABLED, binding)
            root.setOnClickListener {
                // Custom needs no preset data, so only the tag check gates it.
                if (icon.tag == CUSTOM_ID) {
                    selectCustom(binding)
                    updateUIWithCurrentMap()
                }
            }
        }

    }

    private fun initializeUrbanMode() {
        binding.urbanLayout.apply {
            textview.text = context.getTranslation(R.id.motor_maps_textview_urban_text)
            // This checks only that objectPresets is non-null, so a button can be enabled while
            // its mode is missing from modes. Clicking it then does nothing.
            if (objectPresets != null) {
                showUrban(ModeState.ENABLED, binding)
            } else {
                showUrban(ModeState.DISABLED, binding)
            }
            root.setOnClickListener {
                // Looked up at click time, and the first mode whose mode matches is used.
                val levels =
                    objectPresets?.modes?.find { mode -> mode.mode == Preset.PresetMode.URBAN }?.levels
                if (levels != null && icon.tag == URBAN_ID) {
                    selectUrban(binding)
                    // Levels 0 to 2 fill eco, power and boost, and level 3 fills custom only when
                    // there are exactly four levels, otherwise custom is 0. For example, peak
                    // powers 250.0, 400.0 and 600.0 give eco 250, power 400, boost 600 and custom
                    // 0. toInt truncates, so 250.9 becomes 250. Fewer than three levels throws
                    // IndexOutOfBoundsException.
                    val preset = Preset(
                        mode = Preset.PresetMode.URBAN,
                        eco = levels[0].peakPower.toInt(),
                        power = levels[1].peakPower.toInt(),
                        boost = levels[2].peakPower.toInt(),
                        custom = if (levels.size == 4) levels[3].peakPower.toInt() else 0
                    )
                    updateUIWithPreset(preset)
                }
            }
        }
    }

    private fun initializeSportMode() {
        binding.sportLayout.apply {
            textview.text = context.getTranslation(R.id.motor_maps_textview_sport_text)
            if (objectPresets != null) {
                showSport(ModeState.ENABLED, binding)
            } else {
                showSport(ModeState.DISABLED, binding)
            }
            root.setOnClickListener {
                val levels =
                    objectPresets?.modes?.find { mode -> mode.mode == Preset.PresetMode.SPORT }?.levels
                if (levels != null && icon.tag == SPORT_ID) {
                    selectSport(binding)
                    // Same level-to-field mapping as urban, with levels taken from the SPORT
                    // preset.
                    val preset = Preset(
                        mode = Preset.PresetMode.SPORT,
                        eco = levels[0].peakPower.toInt(),
                        power = levels[1].peakPower.toInt(),
                        boost = levels[2].peakPower.toInt(),
                        custom = if (levels.size == 4) levels[3].peakPower.toInt() else 0
                    )
                    updateUIWithPreset(preset)
                }
            }
        }
    }

    private fun initializeEfficientMode() {
        binding.efficientLayout.apply {
            textview.text = context.getTranslation(R.id.motor_maps_textview_efficient_text)
            if (objectPresets != null) {
                showEfficient(ModeState.ENABLED, binding)
            } else {
                showEfficient(ModeState.DISABLED, binding)
            }
            root.setOnClickListener {
                val levels =
                    objectPresets?.modes?.find { mode -> mode.mode == Preset.PresetMode.ECO }?.levels
                if (levels != null && icon.tag == EFFICIENT_ID) {
                    selectEfficient(binding)
                    // Same level-to-field mapping as urban, tagged with ECO so that updateUI
                    // receives PresetMode.ECO.
                    val preset = Preset(
                        mode = Preset.PresetMode.ECO,
                        eco = levels[0].peakPower.toInt(),
                        power = levels[1].peakPower.toInt(),
                        boost = levels[2].peakPower.toInt(),
                        custom = if (levels.size == 4) levels[3].peakPower.toInt() else 0
                    )
                    updateUIWithPreset(preset)
                }
            }
        }
    }
}
