/*
 * Connects the e-bike to one given MAC address, in two steps. First execute() clears whatever link
 * exists by disconnecting or cancelling a reconnection, or connects directly when idle. Then
 * onUpdateEbikeConnection() sees the resulting state change and starts connectWithMac. An invalid
 * VIN after a disconnect, and connection failures, are reported through the constructor callbacks
 * instead of being retried.
 */
package com.dalrarel.common.domain.interactor.ebike

import android.content.Context
import android.util.Log
import com.dalrarel.common.domain.core.actions.connect.ConnectHelper
import com.dalrarel.common.models.enums.BleDeviceTypeEnum
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike

/**
 * The constructor is private; instances are created through getInstance.
 */
class ConnectToEbikeWithMacInteract private constructor(val macAddress: String, val appContext: Context, val onErrorDuringScan: ()->Unit, val onErrorVinInvalid: ()->Unit) : IConnectInteract {

    companion object{
        @JvmStatic
        fun getInstance(macAddress: String, appContext: Context, onErrorDuringScan: ()->Unit, onErrorVinInvalid: ()->Unit) : ConnectToEbikeWithMacInteract{
            return ConnectToEbikeWithMacInteract(macAddress, appContext, onErrorDuringScan, onErrorVinInvalid)
        }
    }

    fun execute(){
        // While a reconnection cancel is already pending, nothing is done; the DISCONNECTED update
        // it produces drives the connect.
        if(!Ebike.connection.isReconnectingWithCancelRequest()){

            if(Ebike.connection.isConnected){
                Log.d("LOGCONNECT", "Ebike.connection.isConnected() -> disconnect")
                ConnectHelper.disconnect(BleDeviceTypeEnum.EBIKE)
            } else if(Ebike.connection.isReconnecting()) {
                ConnectHelper.cancelReconnection(BleDeviceTypeEnum.EBIKE)
            } else {
                ConnectHelper.connectWithMac(appContext, BleDeviceTypeEnum.EBIKE, macAddress)
            }
        }
    }

    /**
     * Reached on each connection change. DISCONNECTED after RECONNECTING_WITH_CANCEL_REQUEST, or
     * from an address other than macAddress, reconnects to macAddress. A DISCONNECTED from
     * DISCONNECTING for the same address with a valid VIN does nothing.
     */
    override fun onUpdateEbikeConnection(connectionData: ConnectionData) {
        // A null diagnosisData does not count as invalid; only an explicit isValid == false stops
        // the flow here.
        if(connectionData.connectionState == ConnectionState.DISCONNECTED
                && connectionData.previousConnectionState == ConnectionState.DISCONNECTING){
            //Disconnect not valid because the VIN is invalid
            if(Ebike.diagnosis.diagnosisData?.isValid == false){
                onErrorVinInvalid()
                return
            }
        }

        when{
            (connectionData.connectionState == ConnectionState.DISCONNECTED
                    && connectionData.previousConnectionState == ConnectionState.RECONNECTING_WITH_CANCEL_REQUEST)
                    || (connectionData.connectionState == ConnectionState.DISCONNECTED && connectionData.deviceAddress != macAddress) -> {
                //Cancel Reconnection success --> reconnect and disconnect from other device
                ConnectHelper.connectWithMac(appContext, BleDeviceTypeEnum.EBIKE, macAddress)
            }


            // Failures from any other earlier state are ignored.
            connectionData.connectionState == ConnectionState.CONNECTION_FAILED
                    && (connectionData.previousConnectionState == ConnectionState.CONNECTING
                    || connectionData.previousConnectionState == ConnectionState.CONNECTED_NOT_VALIDATED) -> {

                onErrorDuringScan()
            }

            else -> {

            }
        }
    }

}
