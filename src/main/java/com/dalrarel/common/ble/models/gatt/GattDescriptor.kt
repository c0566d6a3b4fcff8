package com.dalrarel.common.ble.models.gatt

import java.util.UUID

/**
 * A descriptor of a GATT characteristic, known by its UUID.
 */
data class GattDescriptor(val uuid: UUID)
