/*
 * Heart-rate zones ordered from below half the MHR to above it.
 */
package com.dalrarel.common.models.heartrate

enum class HRZone {
    UNDER_MHR, VERY_LIGHT, LIGHT, MODERATE, HARD, MAXIMUM, OVER_MHR
}
