package com.dalrarel.common.models.device

/**
 * Information about the user device
 *
 * @property id - id of the device if registered.
 * @property uuid - unique identifier for user device.
 * @property deviceOs - definition of the device os.
 * @property pushId - id of the push notification.
 * @property model - device model (ex: gt-8200u).
 * @property brand - device brand (ex: SAMSUNG).
 * @property carrier - device operator.
 * @property userAgent - common app information attatched to the device info.
 *
 */
data class Device(
        val id: Int?,
        val uuid: String?,
        val deviceOs: String?,
        val pushId: String?,
        val model: String?,
        val brand: String?,
        val carrier: String?,
        val userAgent: String?
)
