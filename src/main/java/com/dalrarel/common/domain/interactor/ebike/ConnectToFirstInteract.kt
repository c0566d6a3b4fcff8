/*
 * Connects the e-bike to the first suitable device found by a scan, not to a fixed address.
 * execute() first clears an existing link or pending reconnection, or scans straight away when
 * idle. onUpdateEbikeConnection() then restarts the scan on each DISCONNECTED update. Scan
 * results, failures and an invalid VIN are handed back through the constructor callbacks.
 */
package com.dalrarel.common.domain.interactor.ebike

import android.bluetooth.le.ScanResult
import android.content.Context
import com.dalrarel.common.domain.core.actions.connect.ConnectHelper
import com.dalrarel.common.models.enums.BleDeviceTypeEnum
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike

class ConnectToFirstInteract private constructor(val appContext: Context, val onScanResultsStrategyFirst: (deviceList: List<ScanResult>)->Unit, val onErrorStrategyFirst: () -> Unit, val onErrorVinInvalid: ()->Unit) : IConnectInteract {

    companion object{
        @JvmStatic
        fun getInstance(appContext: Context, onScanResultsStrategyFirst: (deviceList: List<ScanResult>)->Unit, onErrorStrategyFirst: () -> Unit, onErrorVinInvalid: ()->Unit) : ConnectToFirstInteract{
            return ConnectToFirstInteract(appContext, onScanResultsStrategyFirst, onErrorStrategyFirst, onErrorVinInvalid)
        }
    }

    fun execute(){
        when {
            // The when has a single branch, so nothing happens while a reconnection cancel is
            // pending.
            !Ebike.connection.isReconnectingWithCancelRequest()-> {
                if(Ebike.connection.isConnected){
                    ConnectHelper.disconnect(BleDeviceTypeEnum.EBIKE)
                } else if(Ebike.connection.isReconnecting()) {
                    ConnectHelper.cancelReconnection(BleDeviceTypeEnum.EBIKE)
                } else {
                    scanAndTryToConnect()
                }
            }
        }
    }

    override fun onUpdateEbikeConnection(connectionData: ConnectionData) {
        if(connectionData.connectionState == ConnectionState.DISCONNECTED
                && connectionData.previousConnectionState == ConnectionState.DISCONNECTING){
            //Disconnect not valid because the VIN is invalid
            if(Ebike.diagnosis.diagnosisData?.isValid == false){
                onErrorVinInvalid()
                return
            }
        }

        when{
            // Any DISCONNECTED, whatever the previous state or address, starts a new scan unless
            // the VIN check above returned first. So each disconnection seen by this listener
            // leads to another findOrConnectFirst.
            connectionData.connectionState == ConnectionState.DISCONNECTED -> {
                scanAndTryToConnect()
            }

            // Only a failure coming from CONNECTING or CONNECTED_NOT_VALIDATED is reported; others
            // fall to the empty branch.
            connectionData.connectionState == ConnectionState.CONNECTION_FAILED
                    && (connectionData.previousConnectionState == ConnectionState.CONNECTING
                    || connectionData.previousConnectionState == ConnectionState.CONNECTED_NOT_VALIDATED)-> {
                onErrorStrategyFirst()
            }

            else -> {

            }
        }
    }

    private fun scanAndTryToConnect(){
        // The two lambdas pass scan results and scan errors on to the callbacks given at
        // construction.
        ConnectHelper.findOrConnectFirst(appContext, BleDeviceTypeEnum.EBIKE,
            {onScanResultsStrategyFirst(it)},
            {onErrorStrategyFirst()})
    }
}
