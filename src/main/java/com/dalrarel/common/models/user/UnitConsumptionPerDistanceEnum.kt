package com.dalrarel.common.models.user

/**
 * Unit for consumption per distance
 */
enum class UnitConsumptionPerDistanceEnum(val text: String) {
    /**
     * text differs from name: W_KM.name is "W_KM", while W_KM.text is "w/km".
     */
    W_KM("w/km"),
    W_MI("w/mi"),
}
