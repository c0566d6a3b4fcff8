package com.dalrarel.common.models.autoassist

/**
 * data class for current, max and min assist level
 * @property currentAssistLevel as Int
 * @property minAssistLevel as Int
 * @property maxAssistLevel as Int
 */
data class AssistLevelsData(
    val currentAssistLevel: Int,
    val minAssistLevel: Int,
    val maxAssistLevel: Int,
)
