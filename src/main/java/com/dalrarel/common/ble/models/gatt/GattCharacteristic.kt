/*
 * Describes one GATT characteristic by UUID and name, with its declared properties and
 * descriptors.
 */
package com.dalrarel.common.ble.models.gatt

import java.util.UUID

data class GattCharacteristic (
    val uuid: UUID,
    val name: String,
    val type: String? = null,
    val properties: List<GattCharacteristicPropertyEnum>,
    var descriptors: List<GattDescriptor> = listOf()
)
