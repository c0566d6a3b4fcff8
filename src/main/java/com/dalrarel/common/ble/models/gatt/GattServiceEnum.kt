package com.dalrarel.common.ble.models.gatt

/**
 * Mapping enum of implemented GATT services in this app.
 */
enum class GattServiceEnum {
    /**
     * EBM matches the name of GattServiceEbike.
     */
    HEART_RATE,
    EBM
}
