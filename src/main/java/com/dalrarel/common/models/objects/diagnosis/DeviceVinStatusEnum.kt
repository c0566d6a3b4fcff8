/*
 * Lists the possible states of a device's VIN, plus UNKNOWN.
 */
package com.dalrarel.common.models.objects.diagnosis

enum class DeviceVinStatusEnum {
    NO_VIN,
    INVALID_VIN,
    VALID_VIN,

    UNKNOWN
}
