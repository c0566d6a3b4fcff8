/*
 * Carries the device kind whose unit data is to be read.
 */
package com.dalrarel.common.models.objects.diagnosis.request

import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum

data class ReadUnitRequest(val deviceType: DeviceTypeEnum)
