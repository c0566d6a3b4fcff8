package com.dalrarel.common.models.user

/**
 * The possible values for health sensitivity
 */
enum class HealthSensitivityEnum {
    /**
     * Declared LOW to HIGH, so ordinal and compareTo follow increasing sensitivity.
     */
    LOW,
    MEDIUM,
    HIGH
}
