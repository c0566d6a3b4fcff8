/*
 * Base for an object that has a device connection and an object model; disconnecting records a
 * DISCONNECTED state with the GATT result and device details, then clears the model.
 */
package com.dalrarel.common.models.objects

import com.dalrarel.common.models.objects.ebike.Connection

abstract class ConnectableObject {
    var connection: Connection = Connection()
    var objectModel = ConnectableObjectModel()

    open fun disconnectFrom(gattStatusOk: Boolean, deviceName: String, deviceAddress: String) {
        // previousConnectionState is not passed, so it takes its default of DISCONNECTED.
        connection.update(
            ConnectionData(
                ConnectionState.DISCONNECTED,
                gattStatusOk = gattStatusOk,
                deviceName = deviceName,
                deviceAddress = deviceAddress
            )
        )
        // Clearing the model also publishes OBJECT_MODEL_UPDATED.
        objectModel.reset()
    }
}
