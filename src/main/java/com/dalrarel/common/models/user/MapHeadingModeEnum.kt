package com.dalrarel.common.models.user

/**
 * The possible values for map heading mode
 */
enum class MapHeadingModeEnum {
    /**
     * NONE is declared first and takes ordinal 0; reordering shifts every ordinal.
     */
    NONE,
    HISTORIC_POSITIONS,
    ROTATE_HEADING,
    ROTATING_MODE,
    ROUTE
}
