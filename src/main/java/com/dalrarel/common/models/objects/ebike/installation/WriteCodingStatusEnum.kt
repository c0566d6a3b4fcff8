package com.dalrarel.common.models.objects.ebike.installation

/**
 * Enum that represents the status of writing coding
 */
enum class WriteCodingStatusEnum {
    /**
     * Only FREE accepts a new write; SUCCESS and FAIL persist until finish.
     */
    FREE,
    INIT,
    SUCCESS,
    FAIL
}
