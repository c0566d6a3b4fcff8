package com.dalrarel.common.models.autoassist

/**
 * The enum to specify the type of operation to perform
 */
enum class AutoAssistOperationTypeEnum {
    /**
     * Request kinds stored by AutoAssist.updateLastOperation.
     */
    INCREMENT_ASSIST_LEVEL,
    INCREMENT_TO_MAXIMUM_ASSIST_LEVEL,
    DECREMENT_ASSIST_LEVEL,
}
