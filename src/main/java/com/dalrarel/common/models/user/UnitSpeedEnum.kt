package com.dalrarel.common.models.user

/**
 * Unit for speed
 */
enum class UnitSpeedEnum(val text: String) {
    /**
     * text differs from name: KM_H.name is "KM_H", while KM_H.text is "km/h".
     */
    KM_H("km/h"),
    MI_H("mi/h"),
}
