/*
 * Carries a mobile battery percentage, which stays null until assigned.
 */
package com.dalrarel.sbs.models.route

data class MobileInstant(
    var mobileBatteryPercentage: Int? = null
)
