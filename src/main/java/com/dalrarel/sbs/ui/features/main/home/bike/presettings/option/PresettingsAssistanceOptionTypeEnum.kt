/*
 * Assistance option types that an option view can report through the shared interface.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.presettings.option

enum class PresettingsAssistanceOptionTypeEnum: PresettingsOptionTypeEnum {
    L1,
    L2,
    L3,
    YOU,
    LAST
}
