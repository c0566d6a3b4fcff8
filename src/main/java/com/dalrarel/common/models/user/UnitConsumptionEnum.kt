/*
 * Lists the units for consumption, with W as its only value.
 */
package com.dalrarel.common.models.user

enum class UnitConsumptionEnum {
    W
}
