/*
 * Holds app-wide defaults as a singleton: two mutable activity thresholds for location sampling,
 * seeded from constants, plus fixed health-monitoring values such as heart-rate ceiling, sampling
 * intervals, assist-level bounds and per-sensitivity ratio thresholds.
 */
package com.dalrarel.common.domain.managers.configuration

import com.dalrarel.common.models.user.HealthSensitivityEnum

/**
 *  Default configurations from app
 */
object AppConfigurationManager {
    // activity
    var defaultActivityMinSpeed: Float = MIN_SPEED_TO_GET_LOCATION
    /**
     * These initializers refer to const values declared below, which is fine because const vals
     * are compile-time constants inlined at use, so declaration order cannot leave them unset.
     */
    var defaultActivityMinDistance: Float = MIN_DISTANCE_TO_GET_LOCATION

    // health
    const val MIN_SPEED_TO_GET_LOCATION = 8F  // 8 M/S, 28,8 Km/h, 18 mph
    const val MIN_DISTANCE_TO_GET_LOCATION = 20F  // 20 M
    val DEFAULT_HEALTH_SENSITIVITY_LEVEL = HealthSensitivityEnum.MEDIUM
    const val DEFAULT_MAXIMUM_HEART_RATE = 155
    const val DECISION_POINT_INTERVAL_IN_MILLIS = 1000L
    const val SAMPLE_PACKAGE_INTERVAL_IN_MILLIS = 1000L
    const val SAMPLE_MAX_SIZE = 5
    /**
     * Under-thresholds sit below 1 and over-thresholds above 1, so high sensitivity spans 0.9 to
     * 1.02, medium 0.95 to 1.05 and low 0.98 to 1.1.
     */
    const val HIGH_SENSITIVITY_LEVEL_UNDER_THRESHOLD = 0.9F
    const val MEDIUM_SENSITIVITY_LEVEL_UNDER_THRESHOLD = 0.95F
    const val LOW_SENSITIVITY_LEVEL_UNDER_THRESHOLD = 0.98F

    const val HIGH_SENSITIVITY_LEVEL_OVER_THRESHOLD = 1.02F
    const val MEDIUM_SENSITIVITY_LEVEL_OVER_THRESHOLD = 1.05F
    const val LOW_SENSITIVITY_LEVEL_OVER_THRESHOLD = 1.1F

    const val DEFAULT_MIN_ASSIST_LEVEL = 0
    const val DEFAULT_MAX_ASSIST_LEVEL = 3

    const val INTERVAL_LOWER_ASSIST = 15_000L
}
