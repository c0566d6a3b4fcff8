/*
 * Lists the two height units a value can use, CM and IN.
 */
package com.dalrarel.common.models.user

enum class UnitHeightEnum {
    CM,
    IN
}
