/*
 * Holds a device type, the coding to write to it and a write status; the status starts FREE and
 * the other two start null.
 */
package com.dalrarel.common.models.objects.ebike.installation

import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum

data class CodingData(
    var deviceType: DeviceTypeEnum? = null,
    var codingToWrite: String? = null,
    var status: WriteCodingStatusEnum = WriteCodingStatusEnum.FREE
)
