/*
 * Exposes heart-rate sensor state to the UI as LiveData and drives BLE discovery and connection
 * through interactor objects. Each public LiveData property reads its lazy backing field during
 * construction, so the four interactors subscribe as the view model is built, and onCleared
 * unsubscribes them. Their callbacks post into those backing fields from any thread. Discovery and
 * connection requests report progress through the single discoverProcessState stream, which
 * connection updates also write. User health data loads asynchronously from init, so its accessors
 * return defaults until that load finishes.
 */
package com.dalrarel.sbs.ui.viewmodels.hr

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalrarel.common.domain.core.actions.connect.ConnectHelper
import com.dalrarel.common.models.enums.BleDeviceTypeEnum
import com.dalrarel.common.models.heartrate.HRZone
import com.dalrarel.common.models.heartrate.MeasureData
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.hr.HrConnectionStateInteract
import com.dalrarel.sbs.ui.interactor.hr.HrDiscoverDevicesInteract
import com.dalrarel.sbs.ui.interactor.hr.HrFindAndConnectWithMacInteract
import com.dalrarel.sbs.ui.interactor.hr.HrFindOrConnectFirstInteract
import com.dalrarel.sbs.ui.interactor.hr.HrMeasureDataInteract
import com.dalrarel.sbs.ui.interactor.hr.HrMhrInteract
import com.dalrarel.sbs.ui.interactor.hr.HrZoneChangedInteract
import com.dalrarel.sbs.ui.interactor.hr.IHrConnectInteract
import com.dalrarel.sbs.ui.interactor.user.GetUserHealthDataInteract

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HrViewModel : ViewModel() {

    /**
     * Optional listener that receives every connection update just before it is posted to
     * connectionData.
     */
    var connectInteract: IHrConnectInteract? = null

    private val hrConnectionStateInteract: HrConnectionStateInteract by lazy {
        HrConnectionStateInteract(::onUpdateHrConnectionState)
    }

    private val hrMeasureDataInteract: HrMeasureDataInteract by lazy {
        HrMeasureDataInteract(::onUpdateMeasureData)
    }

    private val hrMhrInteract: HrMhrInteract by lazy {
        HrMhrInteract(::onUpdateMhr)
    }
    private val hrZoneInteract: HrZoneChangedInteract by lazy {
        HrZoneChangedInteract(::onUpdateHrZone)
    }

    /**
     * The apply block subscribes the interactor when the LiveData is created. Because
     * connectionData below reads this field in its initializer, the subscription starts at
     * construction, not on first observation.
     */
    private val _connectionData: MutableLiveData<ConnectionData> by lazy {
        MutableLiveData<ConnectionData>().apply { hrConnectionStateInteract.subscribe() }
    }
    val connectionData: LiveData<ConnectionData> = _connectionData

    private val _measureData: MutableLiveData<MeasureData> by lazy {
        MutableLiveData<MeasureData>().apply { hrMeasureDataInteract.subscribe() }
    }
    val measureData: LiveData<MeasureData> = _measureData

    private val _mhr: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>().apply { hrMhrInteract.subscribe() }
    }
    val mhr: LiveData<Int> = _mhr

    private val _hrZone: MutableLiveData<HRZone> by lazy {
        MutableLiveData<HRZone>().apply { hrZoneInteract.subscribe() }
    }
    val hrZone: LiveData<HRZone> = _hrZone

    /**
     * This stream has no interactor behind it. Null means no discovery result is pending;
     * clearDiscoverState and a DISCONNECTED update set it.
     */
    private val _discoverProcessState: MutableLiveData<DiscoverProcessState?> by lazy {
        MutableLiveData<DiscoverProcessState?>()
    }
    val discoverProcessState: LiveData<DiscoverProcessState?> = _discoverProcessState
    /**
     * Only discoverNearbyDevices sets this to true; nothing in this class resets it.
     */
    var discoverNearbyDevicesCheck : Boolean = false

    /**
     * Only the callbacks of loadHealthData assign this. Every reader checks isInitialized first
     * because the load may still be running.
     */
    lateinit var _userHealthData: HealthData

    sealed class DiscoverProcessState {
        object DevicesNotFoundState : DiscoverProcessState()
        data class DevicesDiscoveredState(val hrBleDeviceList: List<HrBleDevice>) :
            DiscoverProcessState()

        data class DeviceNotFoundState(val macAddress: String) : DiscoverProcessState()
        data class DeviceFoundState(val macAddress: String) : DiscoverProcessState()
        data class DeviceFailConnectionState(val macAddress: String) : DiscoverProcessState()
        object CancelDiscoverState : DiscoverProcessState()
    }

    init {
        loadHealthData()
    }

    override fun onCleared() {
        super.onCleared()
        hrConnectionStateInteract.unSubscribe()
        hrMeasureDataInteract.unSubscribe()
        hrMhrInteract.unSubscribe()
        hrZoneInteract.unSubscribe()
    }

    /**
     * Results use setValue, which LiveData allows only on the main thread, so the interactor's
     * callbacks must arrive there. Each scan result becomes an HrBleDevice whose name falls back
     * to the MAC address when the device reports none.
     */
    fun discoverNearbyDevices() {
        discoverNearbyDevicesCheck=true
        HrDiscoverDevicesInteract.getInstance().execute(
            { bleDeviceList ->
                _discoverProcessState.value =
                    DiscoverProcessState.DevicesDiscoveredState(bleDeviceList.map { scanResult ->
                        HrBleDevice(
                            scanResult.device.address,
                            scanResult.device.name ?: scanResult.device.address,
                            scanResult.rssi
                        )
                    })
            }, {
                _discoverProcessState.value = DiscoverProcessState.DevicesNotFoundState
            }
        )
    }

    fun findOrConnectFirst() {
        // The callback order is the reverse of discoverNearbyDevices: the first lambda handles no
        // devices found, the second handles the discovered list.
        HrFindOrConnectFirstInteract.getInstance(DalrarelOneApp.INSTANCE).execute({
            _discoverProcessState.value = DiscoverProcessState.DevicesNotFoundState
        }, { bleDeviceList ->

            _discoverProcessState.value =
                DiscoverProcessState.DevicesDiscoveredState(bleDeviceList.map { scanResult ->
                    HrBleDevice(
                        scanResult.device.address,
                        scanResult.device.name ?: scanResult.device.address,
                        scanResult.rssi
                    )
                })

        })

    }
    fun findAndConnectWithMac(macAddress :String) {
        // Only a failure callback is passed. DeviceFoundState for this address is posted by
        // onUpdateHrConnectionState once the state becomes CONNECTING.
        HrFindAndConnectWithMacInteract.getInstance(DalrarelOneApp.INSTANCE, macAddress,
            {
                _discoverProcessState.value =
                    DiscoverProcessState.DeviceFailConnectionState(macAddress)
            }).execute()
    }

    fun updateHrConnectionData(){
        // Resyncs from the shared Pulsometer state when it differs from the last posted value. A
        // LiveData that has no value yet always counts as different. Because postValue is
        // asynchronous, an immediate second call may still read the old value and post again.
        if( connectionData?.value?.connectionState != Pulsometer.connectionData.connectionState){
            onUpdateHrConnectionState(Pulsometer.connectionData)
        }
    }

    /**
     * Runs in viewModelScope, so the view model's end cancels it. On error an empty HealthData is
     * stored, so the field still becomes initialized and hasHealthData stops starting new loads.
     */
    fun loadHealthData(): Job = viewModelScope.launch {
        val getUserInteract =
            GetUserHealthDataInteract.getInstance(ServiceLocator.get<IUserRepo>(IUserRepo::class.toString()))
        getUserInteract.execute({ userSession ->
            _userHealthData = HealthData(
                userSession.gender,
                userSession.weight,
                userSession.birthdate,
                userSession.acceptHealth
            )
        }, { error ->
            _userHealthData = HealthData()
        })

    }

    fun hasHealthData(): Boolean {
        // Returns true only when birthdate, gender and weight are all non-null. While the field is
        // still unset, this starts another load and returns false, so the caller can ask again
        // later.
        return if (::_userHealthData.isInitialized) {
            !(_userHealthData.birthdate == null || _userHealthData.gender == null || _userHealthData.weight == null)
        } else {
            loadHealthData()
            false
        }
    }

    fun getUserHealthData(): HealthData? {
        return if (::_userHealthData.isInitialized) _userHealthData else null
    }

    fun clearDiscoverState() {
        _discoverProcessState.value = null
    }

    fun isAcceptedPermissionHealth(): Boolean {
        // Returns false until the load completes.
        return if (::_userHealthData.isInitialized) _userHealthData.permission_health else false
    }

    fun setAcceptedPermissionHealth(accepted: Boolean) {
        // Before the load completes the value is dropped silently. A later load replaces the whole
        // HealthData, including this flag.
        if (::_userHealthData.isInitialized) _userHealthData.permission_health = accepted
    }

    fun cancelDiscover() {
        // Only publishes the state to observers; nothing in this method touches the interactor's
        // scan.
        _discoverProcessState.value = DiscoverProcessState.CancelDiscoverState
    }

    fun disconnect() {
        ConnectHelper.disconnect(BleDeviceTypeEnum.HR)
    }


    // region INTERACTS CALLBACKS
    internal fun onUpdateHrConnectionState(newConnectionData: ConnectionData) {
        Log.d("HR_CONNECT", "onUpdateHrConnectionState -> ${newConnectionData.connectionState}")
        // The else below belongs to the inner if. CONNECTING posts DeviceFoundState with the
        // device address, DISCONNECTED clears the discovery state to null, and any other state
        // leaves it unchanged.
        if (newConnectionData.connectionState == ConnectionState.CONNECTING || newConnectionData.connectionState == ConnectionState.DISCONNECTED)
         if (newConnectionData.connectionState == ConnectionState.CONNECTING) {
                _discoverProcessState.postValue(
                    DiscoverProcessState.DeviceFoundState(newConnectionData.deviceAddress)
                )
            }
        else
        _discoverProcessState.postValue(null)

        connectInteract?.onUpdateHrConnection(newConnectionData)
        _connectionData.postValue(newConnectionData)
    }

    internal fun onUpdateMeasureData(newMeasureData: MeasureData) {
        // postValue is safe from a background thread. If several values arrive before the main
        // thread runs, observers see only the latest, which suits a live reading.
        _measureData.postValue(newMeasureData)
    }

    internal fun onUpdateMhr(newMhr: Int) {
        _mhr.postValue(newMhr)
    }

    internal fun onUpdateHrZone(hrZone: HRZone) {
        _hrZone.postValue(hrZone)
    }
    // endregion
}
