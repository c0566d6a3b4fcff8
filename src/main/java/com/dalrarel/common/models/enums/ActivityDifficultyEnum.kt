package com.dalrarel.common.models.enums

/**
 * Declaration order sets ordinal and compareTo, so LOW < MEDIUM < HIGH.
 */
enum class ActivityDifficultyEnum {
    LOW,        // FÁCIL
    MEDIUM,     // INTERMEDIO
    HIGH        // DIFICIL
}
