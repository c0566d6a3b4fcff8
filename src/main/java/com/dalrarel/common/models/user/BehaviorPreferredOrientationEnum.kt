package com.dalrarel.common.models.user

/**
 * The possible values for preferred screen orientation
 */
enum class BehaviorPreferredOrientationEnum {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal and compareTo
     * results.
     */
    AUTOMATIC,
    PORTRAIT,
    LANDSCAPE
}
