/*
 * Enumerates six segment categories; ordinals follow declaration order from GRAVEL.
 */
package com.dalrarel.common.models.objects

enum class ObjectInstanceSegmentEnum {
    GRAVEL,
    MTB,
    CARGO,
    KIDS,
    URBAN,
    ROAD
}
