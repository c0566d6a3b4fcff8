/*
 * Lists the two temperature units a value can use, C and F.
 */
package com.dalrarel.common.models.user

enum class UnitTemperatureEnum {
    C,
    F
}
