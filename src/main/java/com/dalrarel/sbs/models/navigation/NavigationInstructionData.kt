/*
 * Carries one navigation instruction, with every field optional and null by default.
 */
package com.dalrarel.sbs.models.navigation

data class NavigationInstructionData (
    val text: String? = null,
    val type: String? = null,
    var modifier: String? = null,
    var distanceToManeuver: Double? = null
)
