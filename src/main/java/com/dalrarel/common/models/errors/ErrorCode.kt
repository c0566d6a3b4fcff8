/*
 * Immutable record pairing a numeric error code with the app list it concerns.
 */
package com.dalrarel.common.models.errors

import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum

/**
 * Only code and app are required; the other three fields default to null.
 */
data class ErrorCode(
        val code: Int,
        val app: List<String>,
        val firmwaresToNotify: List<String>? = null,
        val device: DeviceTypeEnum? = null,
        val element: String? = null
)
