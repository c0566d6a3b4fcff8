package com.dalrarel.common.models.enums

/**
 * Declaration order sets ordinals: HR 0, EBIKE 1, DFU 2.
 */
enum class BleDeviceTypeEnum {
    HR,         // DISPOSITIVO DE HR
    EBIKE,      // EBIKE SYSTEM
    /* Device Firmware Update */
    DFU
}
