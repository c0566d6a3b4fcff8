/*
 * A connection update; unset fields default to previous state DISCONNECTED, GATT status OK and
 * empty device strings.
 */
package com.dalrarel.common.models.objects

data class ConnectionData(
    var connectionState: ConnectionState,
    var previousConnectionState: ConnectionState = ConnectionState.DISCONNECTED,
    var gattStatusOk: Boolean = true,
    var deviceName: String = "",
    var deviceAddress: String = ""
)
