/*
 * Holds the health sensitivity level and maximum heart rate together.
 */
package com.dalrarel.sbs.managers.autoassist

import com.dalrarel.common.models.user.HealthSensitivityEnum

data class AutoAssistsSettings(
    val sensitivityLevel: HealthSensitivityEnum,
    val maximumHeartRate: Int
)
