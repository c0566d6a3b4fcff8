/*
 * Two constants; declaration order gives BIKE ordinal 0 and YOUR ordinal 1.
 */
package com.dalrarel.common.models.objects.output_power

enum class OutputPowerZone {
    BIKE, YOUR
}
