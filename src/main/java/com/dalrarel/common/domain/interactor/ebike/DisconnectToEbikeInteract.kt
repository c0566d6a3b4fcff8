/*
 * Lets callers end the ebike Bluetooth connection through an instance: execute forwards to
 * ConnectHelper.disconnect with the EBIKE device type and keeps no state of its own.
 */
package com.dalrarel.common.domain.interactor.ebike

import android.content.Context

import com.dalrarel.common.domain.core.actions.connect.ConnectHelper
import com.dalrarel.common.models.enums.BleDeviceTypeEnum

class DisconnectToEbikeInteract private constructor(val appContext: Context) {

    companion object {

        /**
         * Each call constructs a new instance instead of returning a shared one.
         */
        @JvmStatic
        fun getInstance(appContext: Context): DisconnectToEbikeInteract {
            return DisconnectToEbikeInteract(appContext)
        }
    }

    fun execute() {
        ConnectHelper.disconnect(BleDeviceTypeEnum.EBIKE)
    }
}
