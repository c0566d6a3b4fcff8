/*
 * Holds a calibration result text and its status, starting NOT_INIT with empty text.
 */
package com.dalrarel.common.models.objects.ebike.installation

data class CalibrationData(
    var result: String = "",
    var status: CalibrationStatusEnum = CalibrationStatusEnum.NOT_INIT
)
