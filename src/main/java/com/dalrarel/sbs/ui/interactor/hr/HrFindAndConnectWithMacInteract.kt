/*
 * Connects to an HR sensor by a fixed MAC address and then reacts to the connection state updates
 * it is given. execute() starts the first attempt. Each ConnectionData passed to
 * onUpdateHrConnection either reports failure through onFailConnection, starts another connect to
 * the same address, or is ignored. The instance keeps only the context, the address and the
 * callback, so repeated calls always target the same device.
 */
package com.dalrarel.sbs.ui.interactor.hr

import android.content.Context
import com.dalrarel.common.domain.core.actions.connect.ConnectHelper
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.enums.BleDeviceTypeEnum
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState

/**
 * Handles all actions required when connecting to Hr Sensor
 */
class HrFindAndConnectWithMacInteract private constructor(private val context: Context, val macAddress: String, val onFailConnection: () -> Unit) : IHrConnectInteract {

    /**
     * The factory takes the context from the application-aware object instead of a caller's
     * context.
     */
    companion object {
        @JvmStatic
        fun getInstance(app: IApplicationAware, macAddress: String, onFailConnection: () -> Unit) = HrFindAndConnectWithMacInteract(app.appContext, macAddress, onFailConnection)
    }

    fun execute() {
        ConnectHelper.connectWithMac(context, BleDeviceTypeEnum.HR, macAddress)
    }

    override fun onUpdateHrConnection(connectionData: ConnectionData) {
        // The branches are checked in order and the first match wins; any state not listed here,
        // such as a plain disconnect of this same address, does nothing.
        when {
            (connectionData.connectionState == ConnectionState.DISCONNECTED && connectionData.previousConnectionState == ConnectionState.DISCONNECTING) -> {
                // connection cancelled
                onFailConnection()
            }
            (connectionData.connectionState == ConnectionState.DISCONNECTED && connectionData.previousConnectionState == ConnectionState.RECONNECTING_WITH_CANCEL_REQUEST)
                    || (connectionData.connectionState == ConnectionState.DISCONNECTED && connectionData.deviceAddress != macAddress) -> {
                // A retry is started both after a disconnect that ends a reconnect-with-cancel
                // request and after a disconnect reported for another address.
                ConnectHelper.connectWithMac(context, BleDeviceTypeEnum.HR, macAddress)
            }
            (connectionData.connectionState == ConnectionState.CONNECTION_FAILED) &&
                    (connectionData.previousConnectionState == ConnectionState.CONNECTING || connectionData.previousConnectionState == ConnectionState.CONNECTED_NOT_VALIDATED) -> {
                // Failure is reported only when CONNECTION_FAILED follows CONNECTING or
                // CONNECTED_NOT_VALIDATED; a failure after any other previous state is ignored.
                onFailConnection()
            }
        }
    }

    data class Params(val macAddress: String)

}
