package com.dalrarel.common.domain.interactor.diagnosis

import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum

/**
 * A diagnosis result: the values read from each device of the e-bike, by name.
 */
typealias DiagnosisResponseType = Map<DeviceTypeEnum, Map<String, String>>
