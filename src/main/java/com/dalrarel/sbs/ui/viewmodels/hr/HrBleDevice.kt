/*
 * Describes a BLE device by address, name, rssi and whether it is connecting.
 */
package com.dalrarel.sbs.ui.viewmodels.hr

data class HrBleDevice ( var address: String, var name: String, var rssi: Int, var isConnecting: Boolean = false)
