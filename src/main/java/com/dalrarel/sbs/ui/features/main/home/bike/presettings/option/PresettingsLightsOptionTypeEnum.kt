/*
 * Option types that PresettingsLightsView maps to and from the coding's light flags.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.presettings.option

enum class PresettingsLightsOptionTypeEnum: PresettingsOptionTypeEnum {
    AUTO_REGULATE,
    OFF,
    ON
}
