/*
 * Builds the rider-mode engine maps from the bike's stored presets and converts user maps to and
 * from percentages of the factory map. Call initObjectPresets first, then
 * populateEngineMapModesFromObjectPresets; until then every preset list is empty and
 * getSelectedMode returns CUSTOM. getSelectedMode compares a three-level map against those cached
 * preset lists. The two normalize methods change the passed EngineMapX20 objects in place, so
 * callers see the new values on their own instances.
 */
package com.dalrarel.sbs.ui.features.main.enginemap.x20

import androidx.lifecycle.ViewModel

import com.dalrarel.common.models.objects.Preset
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EngineMapX20
import com.dalrarel.common.models.objects.ebike.X20Value
import com.dalrarel.common.models.objects.presets.Presets
import com.dalrarel.sbs.models.extensions.evaluateIsOneOverAbove

import kotlin.math.roundToInt

class EngineMapX20ViewModel : ViewModel() {

    companion object {
        /**
         * Upper bound applied to each value after converting to percentages of the factory map.
         */
        const val MAX_VALUE = 255
    }

    /**
     * Null until initObjectPresets runs, or when any link in the model chain is null; every reader
     * treats null as having no presets.
     */
    var objectPresets: Presets? = null
        private set

    /**
     * Each preset list holds the levels of one mode, filled only by
     * populateEngineMapModesFromObjectPresets and empty when that mode or its levels are absent.
     */
    var engineMapX20Eco: List<EngineMapX20> = listOf()
        private set

    var engineMapX20Urban: List<EngineMapX20> = listOf()
        private set

    var engineMapX20Sport: List<EngineMapX20> = listOf()
        private set

    var engineMapX20Factory: List<EngineMapX20> = listOf()
        private set


    fun initObjectPresets() {
        objectPresets = Ebike.objectModel.model?.objectModel?.presets
    }


    fun populateEngineMapModesFromObjectPresets() {
        engineMapX20Eco = getPresetEngineMaps(Preset.PresetMode.ECO)
        engineMapX20Urban = getPresetEngineMaps(Preset.PresetMode.URBAN)
        engineMapX20Sport = getPresetEngineMaps(Preset.PresetMode.SPORT)
        engineMapX20Factory = getPresetEngineMaps(Preset.PresetMode.FACTORY)
    }


    /**
     * Takes the first preset mode that matches, turns each level into a read-only EngineMapX20,
     * and rounds and caps each value at 100 (for example 104.6 becomes 100). It returns an empty
     * list when presets, the mode or its levels are null.
     */
    private fun getPresetEngineMaps(mode: Preset.PresetMode): List<EngineMapX20> {
        objectPresets?.modes?.find { it.mode == mode }?.let { presetsMode ->
            return presetsMode.levels?.map { presetLevel ->
                EngineMapX20(
                    mapNumber = presetLevel.level,
                    editable = false,
                    peakPowerMotor = X20Value(presetLevel.peakPower.roundToInt().coerceAtMost(100)),
                    acceleration = X20Value(presetLevel.acceleration.roundToInt().coerceAtMost(100)),
                    responsiveness = X20Value(presetLevel.reactiveness.roundToInt().coerceAtMost(100)),
                    configEditable = objectPresets?.config?.editable
                )
            } ?: emptyList()
        }

        return emptyList()
    }


    fun getSelectedMode(enginePoints: List<EngineMapX20>?): Preset.PresetMode {
        objectPresets?.let {
            enginePoints?.let {
                // Only maps with exactly three levels can match a preset, since the comparison
                // reads indices 0 to 2.
                it.toList().let { listOfLevels ->
                    if (listOfLevels.size != 3) {
                        return Preset.PresetMode.CUSTOM
                    }
                    // The order matters: FACTORY is tried first, so a map whose values also match
                    // ECO is still reported as FACTORY. Modes with empty lists are skipped.
                    return when {
                        engineMapX20Factory.isNotEmpty() && hasSimilarValues(listOfLevels, engineMapX20Factory) -> Preset.PresetMode.FACTORY
                        engineMapX20Eco.isNotEmpty() && hasSimilarValues(listOfLevels, engineMapX20Eco) -> Preset.PresetMode.ECO
                        engineMapX20Urban.isNotEmpty() && hasSimilarValues(listOfLevels, engineMapX20Urban) -> Preset.PresetMode.URBAN
                        engineMapX20Sport.isNotEmpty() && hasSimilarValues(listOfLevels, engineMapX20Sport) -> Preset.PresetMode.SPORT
                        else -> Preset.PresetMode.CUSTOM
                    }
                }
            } ?: return Preset.PresetMode.CUSTOM
        } ?: return Preset.PresetMode.CUSTOM
    }


    /**
     * Returns true only if all nine pairs, made of three settings at each of the three level
     * positions, pass evaluateIsOneOverAbove. Both lists must have at least three entries.
     */
    private fun hasSimilarValues(
        currentListOfLevels: List<EngineMapX20>,
        listOfLevel: List<EngineMapX20>,
    ) = (
            currentListOfLevels[0].peakPowerMotor.value.evaluateIsOneOverAbove(listOfLevel[0].peakPowerMotor.value)
                    &&
                    currentListOfLevels[1].peakPowerMotor.value.evaluateIsOneOverAbove(listOfLevel[1].peakPowerMotor.value)
                    &&
                    currentListOfLevels[2].peakPowerMotor.value.evaluateIsOneOverAbove(listOfLevel[2].peakPowerMotor.value)
                    &&
                    currentListOfLevels[0].acceleration.value.evaluateIsOneOverAbove(listOfLevel[0].acceleration.value)
                    &&
                    currentListOfLevels[1].acceleration.value.evaluateIsOneOverAbove(listOfLevel[1].acceleration.value)
                    &&
                    currentListOfLevels[2].acceleration.value.evaluateIsOneOverAbove(listOfLevel[2].acceleration.value)
                    &&
                    currentListOfLevels[0].responsiveness.value.evaluateIsOneOverAbove(listOfLevel[0].responsiveness.value)
                    &&
                    currentListOfLevels[1].responsiveness.value.evaluateIsOneOverAbove(listOfLevel[1].responsiveness.value)
                    &&
                    currentListOfLevels[2].responsiveness.value.evaluateIsOneOverAbove(listOfLevel[2].responsiveness.value)
            )


    // Expresses each value as a percentage of the matching factory level
    fun setMapValuesNormalizedToBike(
        maps: List<EngineMapX20>,
        engineMapX20Factory: List<EngineMapX20>,
    ): List<EngineMapX20> {

        var newList = maps
        // subList returns a view, but the returned elements are the same objects the caller passed
        // in.
        if (newList.size > 3) {
            newList = newList.subList(0, 3)
        }

        newList.forEach {
            // The factory entry is chosen by mapNumber minus 1, so mapNumber must be 1 or more and
            // within the factory list. Example: value 40 with factory 80 gives round(40 / 80 *
            // 100) = 50, and the second argument is 80 * 255 / 100 = 204 in integer division.
            it.peakPowerMotor = X20Value(((it.peakPowerMotor.value.toFloat() / engineMapX20Factory[it.mapNumber - 1].peakPowerMotor.value.toFloat()) * 100).roundToInt(), engineMapX20Factory[it.mapNumber - 1].peakPowerMotor.value * 255 / 100)
            it.acceleration = X20Value(((it.acceleration.value.toFloat() / engineMapX20Factory[it.mapNumber - 1].acceleration.value.toFloat()) * 100).roundToInt(), engineMapX20Factory[it.mapNumber - 1].acceleration.value * 255 / 100)
            it.responsiveness = X20Value(((it.responsiveness.value.toFloat() / engineMapX20Factory[it.mapNumber - 1].responsiveness.value.toFloat()) * 100).roundToInt(), engineMapX20Factory[it.mapNumber - 1].responsiveness.value * 255 / 100)
        }
        //Coerce above 255 to 255
        newList.forEach {
            // A factory value of 0 makes the ratio infinite, which rounds to Int.MAX_VALUE and is
            // then replaced here by X20Value(255). That replacement passes no second argument.
            it.peakPowerMotor = if (it.peakPowerMotor.value <= MAX_VALUE) it.peakPowerMotor else X20Value(MAX_VALUE)
            it.acceleration = if (it.acceleration.value <= MAX_VALUE) it.acceleration else X20Value(MAX_VALUE)
            it.responsiveness = if (it.responsiveness.value <= MAX_VALUE) it.responsiveness else X20Value(MAX_VALUE)
        }

        return newList
    }

    // Turns percentages of the matching factory level back into values
    fun setMapValuesNormalizedFromBike(
        maps: List<EngineMapX20>?,
        engineMapX20Factory: List<EngineMapX20>,
    ): List<EngineMapX20>? {

        // A null input comes back as null, with no work done.
        if (maps == null) {
            return maps
        }

        var newList = maps
        if (newList.size > 3) {
            newList = newList.subList(0, 3)
        }

        newList.forEach {
            // This reverses the step above, without capping the result. Example: 50 percent of
            // factory 80 gives round(50 * 80 / 100) = 40, with the same second argument of 204.
            it.peakPowerMotor = X20Value(((it.peakPowerMotor.value.toFloat() * engineMapX20Factory[it.mapNumber - 1].peakPowerMotor.value.toFloat()) / 100).roundToInt(), engineMapX20Factory[it.mapNumber - 1].peakPowerMotor.value * 255 / 100)
            it.acceleration = X20Value(((it.acceleration.value.toFloat() * engineMapX20Factory[it.mapNumber - 1].acceleration.value.toFloat()) / 100).roundToInt(), engineMapX20Factory[it.mapNumber - 1].acceleration.value * 255 / 100)
            it.responsiveness = X20Value(((it.responsiveness.value.toFloat() * engineMapX20Factory[it.mapNumber - 1].responsiveness.value.toFloat()) / 100).roundToInt(), engineMapX20Factory[it.mapNumber - 1].responsiveness.value * 255 / 100)
        }

        return newList
    }

}
