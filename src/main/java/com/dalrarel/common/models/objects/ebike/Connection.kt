/*
 * Tracks the current link state and remembers the state it had before the latest update. Callers
 * pass new ConnectionData to update. Update records the old state both here and on the passed
 * object, and broadcasts CONNECTION_STATE_CHANGE over RxBus only when the state actually differs.
 * The query methods read only the current state. Reset returns both fields to DISCONNECTED without
 * publishing.
 */
package com.dalrarel.common.models.objects.ebike

import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.utils.RxBus

class Connection {

    var connectionData: ConnectionData = ConnectionData(ConnectionState.DISCONNECTED)
    var previousConnectionState: ConnectionState = ConnectionState.DISCONNECTED

    enum class Events {
        CONNECTION_STATE_CHANGE
    }

    fun reset() {
        this.connectionData = ConnectionData(ConnectionState.DISCONNECTED)
        this.previousConnectionState = ConnectionState.DISCONNECTED
    }

    /**
     * Only CONNECTED_VALIDATED counts, so any other state, including RECONNECTING, returns false.
     */
    val isConnected: Boolean get() {
        return connectionData.connectionState == ConnectionState.CONNECTED_VALIDATED
    }

    fun isConnectTo(macAddress: String): Boolean {
        return isConnected && (connectionData.deviceAddress == macAddress)
    }

    fun isReconnecting(): Boolean {
        return connectionData.connectionState == ConnectionState.RECONNECTING
    }

    fun isReconnectingTo(macAddress: String): Boolean {
        return isReconnecting() && (connectionData.deviceAddress == macAddress)
    }

    fun isReconnectingWithCancelRequest(): Boolean {
        return connectionData.connectionState == ConnectionState.RECONNECTING_WITH_CANCEL_REQUEST
    }

    fun isDisconnected(): Boolean {
        return connectionData.connectionState == ConnectionState.DISCONNECTED
    }

    fun isConnectionFailed(): Boolean {
        return connectionData.connectionState == ConnectionState.CONNECTION_FAILED
    }

    fun isDisconnectedOrConnectionFailed(): Boolean {
        return isDisconnected() || isConnectionFailed()
    }

    fun update(connectionData: ConnectionData) {
        // Read before the swap, since afterwards the old state is gone.
        this.previousConnectionState = this.connectionData.connectionState
        this.connectionData = connectionData
        this.connectionData.previousConnectionState = this.previousConnectionState
        // For example, going from DISCONNECTED to CONNECTED_VALIDATED publishes, but a repeated
        // CONNECTED_VALIDATED update with a new address publishes nothing.
        if (this.previousConnectionState != this.connectionData.connectionState) {
            RxBus.publish(Events.CONNECTION_STATE_CHANGE)
        }
    }

}
