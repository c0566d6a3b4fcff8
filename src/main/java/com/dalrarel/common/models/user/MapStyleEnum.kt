package com.dalrarel.common.models.user

/**
 * The possible values for map styles
 */
enum class MapStyleEnum {
    /**
     * valueOf matches these names exactly and is case-sensitive; any other string throws.
     */
    AUTOMATIC,
    NIGHT,
    DAY,
    OUTDOOR
}
