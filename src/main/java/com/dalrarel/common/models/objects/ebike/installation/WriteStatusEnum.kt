package com.dalrarel.common.models.objects.ebike.installation

/**
 * Enum that represents the status of writing status
 */
enum class WriteStatusEnum {
    /**
     * Default and idle state; any state may follow any other.
     */
    NOT_INIT,
    INIT,
    SUCCESS,
    FAIL
}
