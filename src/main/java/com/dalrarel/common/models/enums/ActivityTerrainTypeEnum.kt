package com.dalrarel.common.models.enums

/**
 * Declaration order sets ordinals, from HIGH_QUALITY_ROAD (0) to MOUNTAIN_TRAIL (4).
 */
enum class ActivityTerrainTypeEnum {
    HIGH_QUALITY_ROAD,      // ESTRADA QUALIDADE MELHOR
    POOR_QUALITY_ROAD,      // ESTRADA QUALIDADE PIOR
    HIGH_QUALITY_TRAIL,     // TRILHO QUALIDADE MELHOR
    POOR_QUALITY_TRAIL,     // TRILHO QUALIDADE PIOR
    MOUNTAIN_TRAIL          // CAMINHOS DE MONTANHA
}
