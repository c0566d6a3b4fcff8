/*
 * Describes one weather condition entry, with a nullable id and icon.
 */
package com.dalrarel.sbs.models.activity

data class ConditionsInfo(
    val id: Int?,
    val icon: String?,
)
