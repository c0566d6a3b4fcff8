/*
 * Calibration states, with NOT_INIT as the default that CalibrationData starts in.
 */
package com.dalrarel.common.models.objects.ebike.installation

enum class CalibrationStatusEnum {
    NOT_INIT,
    SUCCESS,
    FAIL
}
