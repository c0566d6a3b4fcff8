/*
 * Implements one toggle action for the ebike: based on the shared Ebike.connection state, execute
 * disconnects, cancels a running reconnection, or starts a scan for ebike devices. Scan results
 * and errors go to the callbacks supplied at creation. Unlike the scan-only interactor, the device
 * type is fixed to EBIKE.
 */
package com.dalrarel.common.domain.interactor.ebike

import android.bluetooth.le.ScanResult

import com.dalrarel.common.domain.core.actions.connect.ConnectHelper
import com.dalrarel.common.models.enums.BleDeviceTypeEnum
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike

class ScanOrDisconnectInteract private constructor(
    val onScanResults: (scanList: List<ScanResult>) -> Unit,
    val onScanError: () -> Unit
) : IConnectInteract {


    companion object {
        /**
         * Builds a new instance on each call and passes the two callbacks straight through.
         */
        @JvmStatic
        fun getInstance(
            onScanResultsStrategyFirst: (scanList: List<ScanResult>) -> Unit,
            onErrorStrategyFirst: () -> Unit
        ): ScanOrDisconnectInteract {

            return ScanOrDisconnectInteract(onScanResultsStrategyFirst, onErrorStrategyFirst)
        }
    }

    fun execute() {

        // While a reconnection is already being cancelled, execute does nothing, so no second
        // command is issued until that cancellation settles.
        if (!Ebike.connection.isReconnectingWithCancelRequest()) {
            // Connected is checked before reconnecting, so a connected bike is always disconnected
            // even if a reconnect flag is also set.
            if (Ebike.connection.isConnected) {
                ConnectHelper.disconnect(BleDeviceTypeEnum.EBIKE)

            } else if (Ebike.connection.isReconnecting()) {
                ConnectHelper.cancelReconnection(BleDeviceTypeEnum.EBIKE)

            } else {
                // A scan starts only when the bike is neither connected nor reconnecting.
                scan()
            }
        }
    }


    override fun onUpdateEbikeConnection(connectionData: ConnectionData) {

        if (connectionData.connectionState == ConnectionState.CONNECTION_FAILED &&
            (connectionData.previousConnectionState != ConnectionState.CONNECTING ||
                    connectionData.previousConnectionState == ConnectionState.CONNECTED_NOT_VALIDATED)
        ) {
        }
    }

    private fun scan() {
        // Always searches for EBIKE devices, sending the found list to onScanResults and a failed
        // search to onScanError.
        ConnectHelper.findDevices(
            BleDeviceTypeEnum.EBIKE,
            {
                this.onScanResults(it)
            },
            {
                onScanError()
            })
    }

}
