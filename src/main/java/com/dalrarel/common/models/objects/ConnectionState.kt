/*
 * Stages of a device connection, from connecting through validation to disconnecting and
 * reconnecting.
 */
package com.dalrarel.common.models.objects

enum class ConnectionState {
    CONNECTING,
    CONNECTION_FAILED,
    CONNECTED_NOT_VALIDATED,
    CONNECTED_VALIDATED,
    DISCONNECTING,
    DISCONNECTED,
    RECONNECTING,
    RECONNECTING_WITH_CANCEL_REQUEST
}
