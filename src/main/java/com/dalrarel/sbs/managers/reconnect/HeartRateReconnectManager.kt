/*
 * Passes heart-rate connection updates into the reconnection checks inherited from
 * AbstractReconnectionManager, with HR as the device type and GattServiceHR's connection data as
 * the model. start() and stop() subscribe and unsubscribe the interactor, and each update it
 * reports is posted to the main looper before the check runs.
 */
package com.dalrarel.sbs.managers.reconnect

import android.os.Handler
import android.os.Looper
import com.dalrarel.common.ble.models.gatt.GattServiceHR
import com.dalrarel.common.models.enums.BleDeviceTypeEnum
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.sbs.ui.interactor.hr.HrConnectionStateInteract

object HeartRateReconnectManager : AbstractReconnectionManager() {
    /**
     * Built lazily on first use, so calling stop() before start() creates the interactor only to
     * unsubscribe it.
     */
    private val hrConnectInteract: HrConnectionStateInteract by lazy {
        HrConnectionStateInteract(this::onConnectionDataChanged)
    }

    fun start() {
        hrConnectInteract.subscribe()
    }

    fun stop() {
        hrConnectInteract.unSubscribe()
    }

    override val deviceType: BleDeviceTypeEnum
        get() = BleDeviceTypeEnum.HR

    override val modelConnectionData: ConnectionData
        get() = GattServiceHR.modelConnectionData

    private fun onConnectionDataChanged(connectionData: ConnectionData) {
        // Reconnection checks run on the main thread
        Handler(Looper.getMainLooper()).post {
            checkIfReconnectionIsNeeded(connectionData, false)
        }
    }
}
