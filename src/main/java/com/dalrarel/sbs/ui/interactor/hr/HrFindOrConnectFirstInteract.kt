/*
 * Asks ConnectHelper to find HR devices or connect to the first one, and turns its two outcomes
 * into the caller's two callbacks. The instance keeps only the application context.
 */
package com.dalrarel.sbs.ui.interactor.hr

import android.bluetooth.le.ScanResult
import android.content.Context
import com.dalrarel.common.domain.core.actions.connect.ConnectHelper
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.enums.BleDeviceTypeEnum

/**
 * Interact used to make decision about to connect to hr or to find devices nearby
 */
class HrFindOrConnectFirstInteract private constructor(private val context: Context) {

    companion object {
        @JvmStatic
        fun getInstance(app: IApplicationAware) = HrFindOrConnectFirstInteract(app.appContext)
    }

    fun execute(onDevicesNotFound: () -> Unit, onDevicesDiscovered: (List<ScanResult>) -> Unit) {
        // If the first callback gets an empty list, it is treated as "not found", so
        // onDevicesDiscovered never receives an empty list.
        ConnectHelper.findOrConnectFirst(context, BleDeviceTypeEnum.HR, {
            if (it.isEmpty()) {
                onDevicesNotFound()
            } else {
                onDevicesDiscovered(it)
            }
        }, {
            // The second outcome of findOrConnectFirst also ends in onDevicesNotFound, so callers
            // cannot tell it apart from an empty result.
            onDevicesNotFound()
        })
    }
}
