/*
 * Lists the two elevation units a value can use, M and FT.
 */
package com.dalrarel.common.models.user

enum class UnitElevationEnum {
    M,
    FT
}
