/*
 * Two constants; declaration order gives ACTIVE ordinal 0 and INACTIVE ordinal 1.
 */
package com.dalrarel.common.models.objects.output_assist

enum class OutputAssistZone {
    ACTIVE, INACTIVE
}
