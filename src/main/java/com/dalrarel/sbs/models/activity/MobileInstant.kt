/*
 * Mutable holder for the mobile battery percentage, which stays null until assigned.
 */
package com.dalrarel.sbs.models.activity

data class MobileInstant(
    var mobileBatteryPercentage: Int? = null
)
