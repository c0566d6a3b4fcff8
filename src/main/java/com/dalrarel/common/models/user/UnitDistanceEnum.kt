/*
 * Lists the two distance units a value can use, KM and MI.
 */
package com.dalrarel.common.models.user

enum class UnitDistanceEnum {
    KM,
    MI
}
