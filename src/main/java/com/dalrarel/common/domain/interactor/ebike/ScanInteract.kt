/*
 * Searches for BLE devices of one type and routes results and failures to the callbacks supplied
 * at creation. execute starts the search through ConnectHelper, while onUpdateEbikeConnection,
 * when fed connection updates, turns a failed connection attempt into the same error callback, so
 * the caller handles scan and connection failures alike.
 */
package com.dalrarel.common.domain.interactor.ebike

import android.bluetooth.le.ScanResult

import com.dalrarel.common.domain.core.actions.connect.ConnectHelper
import com.dalrarel.common.models.enums.BleDeviceTypeEnum
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState

class ScanInteract private constructor(
    val onScanResults: (scanList: List<ScanResult>) -> Unit,
    val onScanError: () -> Unit,
    val typeBle: BleDeviceTypeEnum
) : IConnectInteract {

    companion object {
        /**
         * Builds a new instance on each call; onError becomes onScanError.
         */
        @JvmStatic
        fun getInstance(
            onScanResults: (scanList: List<ScanResult>) -> Unit,
            onError: () -> Unit,
            typeBle: BleDeviceTypeEnum
        ): ScanInteract {

            return ScanInteract(onScanResults, onError, typeBle)
        }
    }


    fun execute() {
        scan(typeBle)
    }

    override fun onUpdateEbikeConnection(connectionData: ConnectionData) {

        // Only a failure that follows an attempt counts: previous CONNECTING or
        // CONNECTED_NOT_VALIDATED then CONNECTION_FAILED calls onScanError, while previous
        // CONNECTED then CONNECTION_FAILED does not.
        if (connectionData.connectionState == ConnectionState.CONNECTION_FAILED &&
            (connectionData.previousConnectionState == ConnectionState.CONNECTING
                    || connectionData.previousConnectionState == ConnectionState.CONNECTED_NOT_VALIDATED)
        ) {
            onScanError()
        }
    }

    private fun scan(typeBle: BleDeviceTypeEnum) {
        // The first lambda receives the found list, the second reports a failed search.
        ConnectHelper.findDevices(
            typeBle,
            {
                this.onScanResults(it)
            },
            {
               onScanError()
            })
    }

}
