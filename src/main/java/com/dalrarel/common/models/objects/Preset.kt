/*
 * Serializable preset holding one of five PresetMode values plus four required integers named eco,
 * power, boost and custom.
 */
package com.dalrarel.common.models.objects

import java.io.Serializable

data class Preset(val mode: PresetMode, val eco: Int, val power: Int, val boost: Int, val custom: Int) :
    Serializable {
    enum class PresetMode {
        ECO,
        CUSTOM,
        URBAN,
        SPORT,
        FACTORY
    }
}
