package com.dalrarel.common.models.objects.ebike.installation

/**
 * Enum that represents the status of writing vin number
 */
enum class WriteVinNumberStatusEnum {
    /**
     * Default and idle state; init is accepted from any state.
     */
    NOT_INIT,
    INIT,
    SUCCESS,
    FAIL
}
