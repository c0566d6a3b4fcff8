/*
 * Holds one text value read from a device, tagged with device and data kind.
 */
package com.dalrarel.common.models.objects.diagnosis.response

import com.dalrarel.common.models.objects.diagnosis.DataTypeEnum
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum

data class DiagnosisReadUnitResponse(val device: DeviceTypeEnum, val dataType: DataTypeEnum, val value: String)
