/*
 * Exposes the e-bike connection state, connection errors and BLE scan results as LiveData, and
 * starts the scan and connection strategies. Connection changes arrive through updateConnection
 * from the subscription held by connectionInteract. That subscription is requested the first time
 * either connection LiveData is read, and onCleared ends it. Each connect method runs an
 * interactor and keeps it in connectInteract so later connection changes reach it. The
 * interactor's callbacks post scan results or errors, and most of them drop that reference.
 */
package com.dalrarel.common.ui.viewmodels.ebike

import android.bluetooth.le.ScanResult
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalrarel.common.domain.interactor.ebike.ConnectToEbikeWithMacInteract
import com.dalrarel.common.domain.interactor.ebike.ConnectToFirstInteract
import com.dalrarel.common.domain.interactor.ebike.DisconnectToEbikeInteract
import com.dalrarel.common.domain.interactor.ebike.EbikeConnectionInteract
import com.dalrarel.common.domain.interactor.ebike.IConnectInteract
import com.dalrarel.common.domain.interactor.ebike.ScanInteract
import com.dalrarel.common.domain.interactor.ebike.ScanOrDisconnectInteract
import com.dalrarel.common.models.enums.BleDeviceTypeEnum
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState

class EbikeConnectionViewModel: ViewModel() {
    /**
     * A bound reference, so every connection change reported by the interactor is handled by
     * updateConnection.
     */
    private val connectionInteract = EbikeConnectionInteract(::updateConnection)

    /**
     * The subscription starts lazily: the first read of this property or of connectionError
     * requests it, and later reads reuse the same instance.
     */
    private val connectionData: MutableLiveData<ConnectionData> by lazy {
        MutableLiveData<ConnectionData>().also {
            connectionInteract.subscribeToEbikeConnectionIfNotYet()
        }
    }

    private val connectionError: MutableLiveData<ConnectionError> by lazy {
        MutableLiveData<ConnectionError>().also {
            // Seeds observers with no error; this value is posted before the subscription is
            // requested.
            it.postValue(ConnectionError.NO_ERROR)
            connectionInteract.subscribeToEbikeConnectionIfNotYet()
        }
    }

    private val scanResults: MutableLiveData<List<ScanResult>> by lazy {
        MutableLiveData<List<ScanResult>>()
    }

    /**
     * The interactor of the strategy in progress. updateConnection forwards each connection change
     * to it while it is non-null, and the result or error callbacks below set it to null.
     */
    var connectInteract: IConnectInteract? = null

    override fun onCleared() {
        super.onCleared()

        // Pairs with the lazy subscribe calls, so no updates reach a cleared ViewModel.
        connectionInteract.unSubscribe()
    }

    /**
     * Read-only views for observers; reading either one triggers the lazy subscription.
     */
    val ebikeConnectionData
        get() = connectionData as LiveData<ConnectionData>

    val ebikeConnectionError
        get() = connectionError as LiveData<ConnectionError>

    fun getScanResults()
        = scanResults as LiveData<List<ScanResult>>

    fun connectToEbikeWithMac(macAddress: String, appContext: Context) {
        // Only error callbacks are passed here; progress reaches this interactor through the
        // connection changes forwarded in updateConnection.
        val connectWithMacInteract = ConnectToEbikeWithMacInteract.getInstance(macAddress, appContext, ::onErrorDuringScanStrategyMac, ::onErrorVinInvalidStrategyMac)
        connectWithMacInteract.execute()
        connectInteract = connectWithMacInteract
    }

    fun disconnectToEbike(appContext: Context) {
        DisconnectToEbikeInteract.getInstance(appContext).execute()
    }

    fun connectToEbikeToFirst(appContext: Context) {
        val connectToFirstInteract = ConnectToFirstInteract.getInstance(appContext, ::onScanResultsStrategyFirst, ::onErrorStrategyFirst, ::onErrorVinInvalidStrategyFirst)
        connectToFirstInteract.execute()
        connectInteract = connectToFirstInteract
    }

    fun scanOrDisconnect() {
        // Also kept as connectInteract, and its callbacks reset that reference to null when they
        // finish.
        val scanOrDisconnect = ScanOrDisconnectInteract.getInstance(::onScanResults, ::onScanError)
        scanOrDisconnect.execute()
        connectInteract = scanOrDisconnect
    }

    fun scan(typeBle: BleDeviceTypeEnum) {
        // Not stored in connectInteract, so connection changes are not forwarded to this
        // interactor.
        ScanInteract.getInstance(::onScanResults, ::onScanError, typeBle).execute()
    }

    fun resetConnectionError() {
        // postValue delivers on the main thread later, so a value posted afterwards in the same
        // cycle replaces this one.
        connectionError.postValue(ConnectionError.NO_ERROR)
    }

    //region strategy Mac
    //----------------------------------------------------------------------------------------
    internal fun onErrorDuringScanStrategyMac() {
        connectionError.postValue(ConnectionError.ERROR_DURING_SCAN_MAC_STRATEGY)
        connectInteract = null
    }

    //NON UTILIZZATO DA VEDERE SE TOGLIERE
    private fun onFinishScanNoResultsStrategyMac() {
        connectionError.postValue(ConnectionError.NO_SCAN_RESULTS_MAC_STRATEGY)
        connectInteract = null
    }

    internal fun onErrorVinInvalidStrategyMac() {
        connectionError.postValue(ConnectionError.ERROR_VIN_INVALID)
        connectInteract = null
    }
    //endregion


    //region strategy First
    //----------------------------------------------------------------------------------------
    internal fun onScanResultsStrategyFirst(results: List<ScanResult>) {
        scanResults.postValue(results)
        // Unlike the error callbacks, this leaves connectInteract set so the first-device strategy
        // keeps receiving connection changes.
        connectionError.postValue(ConnectionError.NO_ERROR)
    }

    internal fun onErrorStrategyFirst() {
        connectionError.postValue(ConnectionError.ERROR_TO_FIRST_STRATEGY)
        connectInteract = null
    }

    internal fun onErrorVinInvalidStrategyFirst() {
        connectionError.postValue(ConnectionError.ERROR_VIN_INVALID)
        connectInteract = null
    }
    //endregion






    internal fun onScanResults(results: List<ScanResult>) {
        scanResults.postValue(results)
        connectionError.postValue(ConnectionError.NO_ERROR)
        // Results end the scan strategy, so forwarding of connection changes stops.
        connectInteract = null
    }

    internal fun onScanError() {
        connectionError.postValue(ConnectionError.NO_SCAN_RESULT)
        connectInteract = null
    }


    internal fun updateConnection(data: ConnectionData) {
        connectionData.postValue(data)

        // A CONNECTION_FAILED state keeps whatever error a strategy already posted; any other
        // state, such as a new connection, posts NO_ERROR.
        if (data.connectionState != ConnectionState.CONNECTION_FAILED)
            connectionError.postValue(ConnectionError.NO_ERROR)

        // Forwarded after posting, so the strategy sees the same data observers receive.
        connectInteract?.onUpdateEbikeConnection(data)
    }
}
