/*
 * Preset option types that an option view can report through the shared interface.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.presettings.option

enum class PresettingsPresetsOptionTypeEnum: PresettingsOptionTypeEnum {
    RESET,
    ECO,
    URBAN,
    SPORT,
    LAB
}
