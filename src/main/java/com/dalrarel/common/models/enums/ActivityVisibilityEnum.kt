/*
 * Two visibility levels; ordinals follow declaration order, PRIVATE 0, PUBLIC 1.
 */
package com.dalrarel.common.models.enums

enum class ActivityVisibilityEnum {
    PRIVATE,    // PRIVADO
    PUBLIC      // PUBLICO
}
