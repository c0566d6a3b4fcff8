/*
 * Watches a BLE device's connection state and decides when to reconnect, disconnect or send
 * follow-up ebike commands. checkIfReconnectionThreadIsNeeded is polled by a subclass
 * (EbikeReconnectManager calls it every 2500 ms) and uses two counters to track how many
 * consecutive polls saw a validated or a reconnecting state. checkIfReconnectionIsNeeded reacts to
 * a single state through tryToReconnect and its validity check. The last validated connection data
 * and object model are saved as JSON in the "APP" preferences, so they can be restored when the
 * in-memory model is empty.
 */
package com.dalrarel.sbs.managers.reconnect

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.dalrarel.common.android.permissions.PermissionsManager
import com.dalrarel.common.domain.core.actions.connect.ConnectHelper
import com.dalrarel.common.domain.core.extension.command
import com.dalrarel.common.domain.core.extension.sendDiagnosisOnReconnect
import com.dalrarel.common.domain.core.extension.setReadBleProtocolVersion
import com.dalrarel.common.domain.core.extension.setReadBleProtocolVersionOnReconnect
import com.dalrarel.common.domain.interactor.user.session.UserSessionAwareImpl
import com.dalrarel.common.models.enums.BleDeviceTypeEnum
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.ProtocolVersions
import com.dalrarel.sbs.ui.DalrarelOneApp

abstract class AbstractReconnectionManager {

    /**
     * Subclasses supply the live connection data read on every check and the device type passed to
     * ConnectHelper.
     */
    protected abstract val modelConnectionData: ConnectionData
    protected abstract val deviceType: BleDeviceTypeEnum

    companion object {
        private const val AUTOCONNECT_DATA : String = "AUTOCONNECTDATA"
        private const val LAST_OBJECT_INSTANCE : String = "LAST_OBJECT_INSTANCE"
    }

    /**
     * Holds addresses added by addToUnlinkedBikes; a DISCONNECTED poll never auto-connects to
     * them. The set lives only in memory and entries are never removed.
     */
    private val unlinkedBikesList : HashSet<String> = HashSet()
    /**
     * Counts consecutive CONNECTED_VALIDATED polls; every other state sets it back to 0.
     */
    private var connectionIterator = 0
    /**
     * Counts consecutive RECONNECTING polls; CONNECTED_VALIDATED clears it, and so does every
     * state that calls resetIterators.
     */
    private var reconnectionIterator = 0
    private val sharedPreferences : SharedPreferences = DalrarelOneApp.INSTANCE.applicationContext.getSharedPreferences("APP", Context.MODE_PRIVATE);

    /**
     * Runs one poll step. The state comes from getUpdatedConnectionData, so when the live address
     * is empty the stored address, name and previous state drive the decisions below.
     */
    protected fun checkIfReconnectionThreadIsNeeded() {

        val connectionData: ConnectionData = getUpdatedConnectionData()

        when (connectionData.connectionState) {
            ConnectionState.CONNECTED_NOT_VALIDATED -> {
                resetIterators()
                Ebike.command().readVin()
            }
            // Each validated poll restores or saves the object model, sends readProtocol and
            // stores the connection data. Example: poll 0 sends a diagnosis and poll 1 does
            // nothing more. From poll 2 on, a null or DEFAULT protocol switches to the
            // on-reconnect protocol read, and poll 2 also sends a second diagnosis; any other
            // protocol value uses setReadBleProtocolVersion.
            ConnectionState.CONNECTED_VALIDATED -> {
                reconnectionIterator = 0
                updateObjectModel()
                Ebike.command().readProtocol()

                if (connectionIterator == 0) {
                    Ebike.sendDiagnosisOnReconnect()
                }

                if (connectionIterator > 1) {
                    if (Ebike.diagnosis.diagnosisData?.protocol == null || Ebike.diagnosis.diagnosisData?.protocol == ProtocolVersions.DEFAULT.value) {
                        Ebike.setReadBleProtocolVersionOnReconnect()

                        if (connectionIterator == 2) {
                            Ebike.sendDiagnosisOnReconnect()
                        }
                    } else {
                        Ebike.setReadBleProtocolVersion()
                    }
                }
                // Saved on every validated poll so that getUpdatedConnectionData can refill an
                // empty address later.
                editShPrefConnectionData(connectionData)
                connectionIterator++
            }
            ConnectionState.DISCONNECTED -> {
                resetIterators()
                // A drop straight from RECONNECTING ends in an explicit ebike disconnect rather
                // than a new attempt.
                if (connectionData.previousConnectionState == ConnectionState.RECONNECTING) {
                    disconnectEbike()
                } else {

                    // Auto-connects only when the previous state was not DISCONNECTING, an address
                    // is known and that address is not marked unlinked; an empty address does
                    // nothing.
                    if(connectionData.previousConnectionState != ConnectionState.DISCONNECTING
                        && connectionData.deviceAddress.isNotEmpty() && !unlinkedBikesList.contains(connectionData.deviceAddress)) {
                        startAutoConnectEbike(connectionData)
                    }
                }
            }
            ConnectionState.CONNECTION_FAILED -> {
                resetIterators()

                // A failure right after RECONNECTING or after an unvalidated connection is retried
                // through startAutoConnectEbike.
                if(connectionData.previousConnectionState == ConnectionState.RECONNECTING
                    || connectionData.previousConnectionState == ConnectionState.CONNECTED_NOT_VALIDATED) {
                    startAutoConnectEbike(connectionData)
                }
            }
            ConnectionState.RECONNECTING -> {
                connectionIterator = 0

                // Disconnects on the sixth consecutive RECONNECTING poll (counter value 5). With
                // the 2500 ms timer, that is 12.5 s after the first such poll. The counter keeps
                // rising afterwards, so this fires once until a reset.
                if (reconnectionIterator == 5) {
                    disconnectEbike()
                }
                reconnectionIterator++
            }
            else -> {
                resetIterators()
            }
        }
    }

    /**
     * Starts an auto-connect at launch only when these all hold: the state is not validated, the
     * previous state was not DISCONNECTING, and the first instance's MAC equals the connection
     * address. Only element 0 is compared, and an empty list does nothing.
     */
    protected fun forceReconnectOnStartIfEbikeIsRegistered(connectionData: ConnectionData, objectInstanceList: List<ObjectInstance>) {

        if(connectionData.connectionState != ConnectionState.CONNECTED_VALIDATED
            && connectionData.previousConnectionState != ConnectionState.DISCONNECTING && objectInstanceList.isNotEmpty()) {

            Log.d("LOGRECONNECT",connectionData.toString())
            Log.d("LOGRECONNECT",objectInstanceList.toString())

            if(objectInstanceList[0].macAddress.equals(connectionData.deviceAddress)) {
                startAutoConnectEbike(connectionData)
            }
        }
    }

    /**
     * check the conditions to start a reconnection action
     * @param connectionData current connection data
     * @param isEbike whether the device is an ebike
     */
    protected fun checkIfReconnectionIsNeeded(connectionData: ConnectionData, isEbike: Boolean) {
        Log.d("LOGBLE", connectionData.connectionState.name)

        // Retries after a failed reconnect or an unvalidated connection, retries after losing a
        // validated connection, and disconnects on a cancel request; all other states are ignored.
        when (connectionData.connectionState) {
            ConnectionState.CONNECTION_FAILED -> {
                if(connectionData.previousConnectionState == ConnectionState.RECONNECTING
                    || connectionData.previousConnectionState == ConnectionState.CONNECTED_NOT_VALIDATED) {
                    tryToReconnect(connectionData, isEbike)
                }
            }

            ConnectionState.DISCONNECTED -> {
                if (connectionData.previousConnectionState == ConnectionState.CONNECTED_VALIDATED) {
                    tryToReconnect(connectionData, isEbike)
                }
            }

            ConnectionState.RECONNECTING_WITH_CANCEL_REQUEST -> {
                disconnectBleDevice()
            }

            else -> {
                //no action
            }
        }
    }

    /**
     * cancel action of the reconnection process
     */
    fun cancel() {
        if (modelConnectionData.connectionState == ConnectionState.RECONNECTING) {
            ConnectHelper.cancelReconnection(deviceType)
        }
    }

    /**
     * starts the automatic reconnection to the ebike
     * @param connectionData current connection data
     *
     */
    private fun startAutoConnectEbike (connectionData: ConnectionData) {

        Log.d("LOGRECONNECT","AUTOCONNECT LAUNCH")

            // All three preconditions must hold; otherwise the attempt is dropped and nothing here
            // schedules a retry. isEbike is always true, so this goes through
            // ConnectHelper.reconnectEbike.
            if (!isAirplaneModeOn() && existsUserSessionToken() && areBtPermissionsGranted()) {
                reconnect(connectionData, true)
            }
    }

    /**
     * check the conditions to start a reconnection action
     * @param connectionData current connection data
     */
    private fun tryToReconnect (connectionData: ConnectionData, isEbike: Boolean) {
        // If airplane mode is on or there is no session token, nothing happens, not even the
        // cancel-request disconnect in the else branch.
        if (!isAirplaneModeOn() && existsUserSessionToken()) {
            if (checkIfIsValidAttempt(connectionData)) {

                val connectionState: ConnectionState = connectionData.connectionState
                val previousConnectionState: ConnectionState = connectionData.previousConnectionState
                Log.d("LOGRECONNECT","tryToReconnect (isValidAttempt) current state -> $connectionState, prev state -> $previousConnectionState")

                reconnect(connectionData, isEbike)
            } else {
                // An invalid attempt only disconnects when the live model is in
                // RECONNECTING_WITH_CANCEL_REQUEST.
                if (modelConnectionData.connectionState == ConnectionState.RECONNECTING_WITH_CANCEL_REQUEST) {
                    Log.d("LOGRECONNECT","no valid tryToReconnect -> disconnect())")
                    disconnectBleDevice()
                }
            }
        }
    }

    /**
     * do the reconnection action
     * @param connectionData current connection data
     * @param isEbike whether the device is an ebike
     */
    private fun reconnect(connectionData: ConnectionData, isEbike : Boolean) {
        if(isEbike) {
            ConnectHelper.reconnectEbike(DalrarelOneApp.INSTANCE.baseContext, deviceType, connectionData.deviceAddress, connectionData.deviceName)
        } else {
            // Both the not-found and the error callbacks re-enter tryToReconnect with the live
            // model data. Attempts therefore repeat for as long as the preconditions hold and
            // checkIfIsValidAttempt accepts the current state.
            ConnectHelper.reconnect(DalrarelOneApp.INSTANCE.baseContext, deviceType, connectionData.deviceAddress, connectionData.deviceName,
                {
                    Log.d("LOGRECONNECT","RECONNECT NOT FOUND")
                    Log.d("LOGRECONNECT",modelConnectionData.toString())
                    tryToReconnect(modelConnectionData, false)
                },
                {
                    Log.d("LOGRECONNECT","RECONNECT ON ERROR $it")
                    Log.d("LOGRECONNECT",modelConnectionData.toString())
                    tryToReconnect(modelConnectionData, false)
                }
            )
        }
    }


    /**
     * check the conditions to reconnect to the ebike (not valid reconnection attempt)
     */
    private fun checkIfIsValidAttempt(connectionData: ConnectionData): Boolean {
        val connectionState = connectionData.connectionState
        val previousConnectionState = connectionData.previousConnectionState

        // Requires Bluetooth permissions plus one of four state cases: RECONNECTING after any
        // state, CONNECTION_FAILED after RECONNECTING or CONNECTED_NOT_VALIDATED, or DISCONNECTED
        // after CONNECTED_VALIDATED. Example: DISCONNECTED after DISCONNECTING is rejected.
        return areBtPermissionsGranted() &&
                (connectionState == ConnectionState.RECONNECTING ||
                        (connectionState == ConnectionState.CONNECTION_FAILED && previousConnectionState == ConnectionState.RECONNECTING) ||
                        (connectionState == ConnectionState.DISCONNECTED && previousConnectionState == ConnectionState.CONNECTED_VALIDATED) ||
                        (connectionState == ConnectionState.CONNECTION_FAILED && previousConnectionState == ConnectionState.CONNECTED_NOT_VALIDATED))
    }

    /**
     * update unsynchronized connection data
     */
    private fun getUpdatedConnectionData(): ConnectionData {
        // Fields read from storage are written into the object returned by modelConnectionData,
        // and that same object is returned.
        val connectionData: ConnectionData = modelConnectionData

        try {
            Log.d("LOGRECONNECT", "Connection Data:$connectionData")
            val shPrefConnectionData = getShPrefConnectionData()
            // Stored data is used only when the live address is empty. Only the address, name and
            // previous state are copied; the live connectionState is never overwritten.
            if (connectionData.deviceAddress.isEmpty() && shPrefConnectionData != null) {
                var storedConnectionData: ConnectionData?
                try {
                    storedConnectionData = Gson().fromJson(shPrefConnectionData, ConnectionData::class.java)
                } catch (e: Exception) {
                    // Fallback parse with an explicit date pattern, used when the default Gson
                    // parse throws. If this parse also throws, the outer catch returns the live
                    // data unchanged.
                    storedConnectionData = GsonBuilder().setDateFormat("MMM dd, yyyy HH:mm:ss")
                        .create()
                        .fromJson(shPrefConnectionData, ConnectionData::class.java)
                }
                if (storedConnectionData != null) {
                    connectionData.deviceAddress = storedConnectionData.deviceAddress
                    connectionData.deviceName = storedConnectionData.deviceName
                    connectionData.previousConnectionState = storedConnectionData.previousConnectionState
                }
            }
        } catch (e: Exception) {
            //no action
        }
        return connectionData
    }

    /**
     * do the disconnection action if reconnection fails
     */
    private fun disconnectEbike() {
        Log.d("LOGRECONNECT","DISCONNECT LAUNCH")
        // Always targets BleDeviceTypeEnum.EBIKE, whereas disconnectBleDevice uses the subclass
        // deviceType.
        ConnectHelper.disconnect(BleDeviceTypeEnum.EBIKE)
    }

    /**
     * do the disconnection action
     */
    private fun disconnectBleDevice() {
        ConnectHelper.disconnect(deviceType)
    }

    private fun getShPrefConnectionData() : String? {
        return sharedPreferences.getString(AUTOCONNECT_DATA, null)
    }

    private fun editShPrefConnectionData(connectionData : ConnectionData) {
        val prefsEditor: SharedPreferences.Editor = sharedPreferences.edit()
        prefsEditor.putString(AUTOCONNECT_DATA, Gson().toJson(connectionData))
        prefsEditor.apply()
        prefsEditor.apply()
    }

    private fun getShPrefModelObjectData() : String? {
        return sharedPreferences.getString(LAST_OBJECT_INSTANCE, null)
    }

    private fun editShPrefModelObjectData(lastObjectInstance : ObjectInstance) {
        val prefsEditor: SharedPreferences.Editor = sharedPreferences.edit()
        prefsEditor.putString(LAST_OBJECT_INSTANCE, Gson().toJson(lastObjectInstance))
        prefsEditor.apply()
        prefsEditor.apply()
    }

    private fun updateObjectModel() {
        // With no model in memory, the stored instance is restored only if its MAC equals the
        // current connection address. With a model present, that model is saved instead, so each
        // validated poll refreshes the stored copy. Parse errors are ignored.
        if (Ebike.objectModel.model == null) {
            try {
                val shPrefBikeData = getShPrefModelObjectData()

                if (shPrefBikeData != null) {
                    var modelObjectData : ObjectInstance?

                    try {
                        modelObjectData = Gson().fromJson(shPrefBikeData, ObjectInstance::class.java)
                    } catch (e: Exception) {
                        modelObjectData = GsonBuilder().setDateFormat("MMM dd, yyyy HH:mm:ss")
                            .create()
                            .fromJson(shPrefBikeData, ObjectInstance::class.java)
                    }

                    if(modelObjectData != null) {
                        if(modelObjectData.macAddress == Ebike.connection.connectionData.deviceAddress) {
                            Ebike.objectModel.update(modelObjectData)
                        }
                    }
                }
            } catch (e: Exception) {
                //no action
            }
        } else {
            editShPrefModelObjectData(Ebike.objectModel.model!!)
        }
    }

    private fun resetIterators() {
        connectionIterator = 0
        reconnectionIterator = 0
    }

    private fun isAirplaneModeOn(): Boolean {
        val airPlaneModeOn: Int = Settings.Global.getInt(
            DalrarelOneApp.INSTANCE.contentResolver,
            Settings.Global.AIRPLANE_MODE_ON, 0
        )
        // Any non-zero AIRPLANE_MODE_ON value counts as on; when the setting is missing, the
        // default 0 counts as off.
        return airPlaneModeOn != 0
    }

    private fun existsUserSessionToken(): Boolean {
        val sessionToken = UserSessionAwareImpl.getSessionToken()
        return !(sessionToken == null || sessionToken.isEmpty())
    }

    private fun areBtPermissionsGranted(): Boolean {
        return PermissionsManager.checkConnectionPreconditions(DalrarelOneApp.INSTANCE.baseContext)
    }

    /**
     * Takes effect on the next DISCONNECTED poll; the set is never cleared.
     */
    fun addToUnlinkedBikes(deviceAddress: String) {
        unlinkedBikesList.add(deviceAddress)
    }

}
