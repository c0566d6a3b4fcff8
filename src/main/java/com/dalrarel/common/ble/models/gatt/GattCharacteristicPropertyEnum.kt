/*
 * Enumerates the property kinds a GattCharacteristic may list in its properties.
 */
package com.dalrarel.common.ble.models.gatt

enum class GattCharacteristicPropertyEnum {
    READ,
    WRITE,
    WRITE_WITHOUT_RESPONSE,
    SIGNED_WRITE,
    RELIABLE_WRITE,
    NOTIFY,
    INDICATE,
    WRITABLE_AUXILIARIES,
    BROADCAST
}
