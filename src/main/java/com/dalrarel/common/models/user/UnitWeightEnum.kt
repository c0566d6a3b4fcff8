/*
 * Lists the two weight units a value can use, KG and LB.
 */
package com.dalrarel.common.models.user

enum class UnitWeightEnum {
    KG,
    LB
}
