/*
 * Holds the UI state for the user's list of objects and the operations on them: loading, syncing
 * the connected object with the server, deleting, renaming, fetching active error details and
 * mileage stats, and prompting for firmware updates. The list comes from
 * MyObjectsManager.myObjects, which the init block collects into myObjectsLiveData. Lookups by
 * serial or MAC read that cached value, and writes go back through
 * MyObjectsManager.updateObjectsList. Each public operation launches a coroutine in viewModelScope
 * and reports its outcome through its own LiveData, either directly or through handler objects
 * that are given this view model. Ebike.objectModel is shared state: saveObjectConnected sets it,
 * and ObjectModelInteract reports changes into objectModelConnected.
 */
package com.dalrarel.sbs.ui.viewmodels.ebike

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.interactor.diagnosis.DiagnosisInteract
import com.dalrarel.common.domain.interactor.diagnosis.GetDiagnosisDataInteract
import com.dalrarel.common.domain.interactor.objects.CheckObjectStatusInteract
import com.dalrarel.common.domain.interactor.objects.ObjectModelInteract
import com.dalrarel.common.domain.interactor.objects.SyncObjectConnectedInteract
import com.dalrarel.common.domain.interactor.secure.StartSecureSessionInteract
import com.dalrarel.common.domain.interactor.status.WriteStatusInteract
import com.dalrarel.common.models.UIResult
import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.models.objects.ebike.DiagnosisData
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EbmStatusData
import com.dalrarel.common.models.objects.millage.StatsInstance
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.ui.core.extension.ERRORS_FILTERED
import com.dalrarel.common.ui.core.extension.errorsInSession
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.managers.myobjects.MyObjectsManager
import com.dalrarel.sbs.persistence.api.errorcodes.IUserObjectErrorCodesRepo
import com.dalrarel.sbs.persistence.api.objects.IUserObjectRepo
import com.dalrarel.sbs.ui.interactor.myobjects.GetStatsBySerialInteract
import com.dalrarel.sbs.ui.interactor.myobjects.GetUserObjectActiveErrorDetailInteract
import com.dalrarel.sbs.ui.interactor.myobjects.UpdateObjectInstanceInteract
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Extends ViewModel, so viewModelScope, and every coroutine launched from it, is cancelled when
 * the view model is cleared.
 */
class MyObjectsViewModel : ViewModel() {

    companion object {
        private const val SEND_ERROR_CODES_TIME_SLOT = 20 * 1000
    }

    // Initialized before the collection starts, since the collector writes into it
    val myObjectsLiveData: MutableLiveData<List<ObjectInstance>> = MutableLiveData()

    // State used while publishing the error codes status
    internal var lastDateSentErrorCodes: Long? = null
    /**
     * These fields are internal, so other code in this module can read and change them, not only
     * this class.
     */
    internal var sendingErrorCodes = false

    /**
     * Log tag for loadMyObjects and checkStatus; the other log calls build their tag from the
     * runtime class name.
     */
    internal val TAG = "MY_OBJECT_VM"
    internal var lastErrorCodesSent: List<Int> = ArrayList()
    internal var currentErrorCodes: MutableList<Int> = ArrayList()
    /**
     * Written with postValue from the getStats callbacks, which allows those callbacks to run off
     * the main thread.
     */
    private var _millageStats=MutableLiveData<UIResult<StatsInstance>>()
    val millageStats:LiveData<UIResult<StatsInstance>> =_millageStats

    /**
     * Properties and init blocks run in declaration order, so the collector can rely only on
     * members declared above this block; the lazy delegates below are created when first read.
     */
    init {
        viewModelScope.launch {
            MyObjectsManager.myObjects.collect(ObjectListCollector(this@MyObjectsViewModel))
        }
    }

    /**
     * Built only when _objectModelConnected is first read; the handler is given this view model.
     */
    private val objectModelInteract by lazy { ObjectModelInteract(ObjectModelUpdateHandler(this)) }

    /**
     * Holds LoadingErrorDetailState while an error-detail request is in flight;
     * getActiveErrorDetail reads it to avoid starting a second request.
     */
    val activeObjectErrorDetailStateLiveData: MutableLiveData<ObjectErrorDetailState> by lazy { MutableLiveData<ObjectErrorDetailState>() }
    val loadOperationResult: MutableLiveData<LoadOperationResultEnum> by lazy { MutableLiveData<LoadOperationResultEnum>() }
    val updateObjectAliasOperationResult: MutableLiveData<LoadOperationResultEnum> by lazy { MutableLiveData<LoadOperationResultEnum>() }
    val deleteObjectStateLiveData: MutableLiveData<DeleteObjectResultState> by lazy { MutableLiveData<DeleteObjectResultState>() }

    /**
     * Internal and mutable so module code can publish object errors here; observers see it
     * read-only as objectError.
     */
    internal val _objectError: MutableLiveData<List<ObjectError>> by lazy { MutableLiveData<List<ObjectError>>() }
    val errorStateLiveData: MutableLiveData<ObjectsErrorState> by lazy { MutableLiveData<ObjectsErrorState>() }
    private val _syncState: MutableLiveData<ObjectSyncState> by lazy { MutableLiveData<ObjectSyncState>() }

    /**
     * Because objectModelConnected is assigned from this property during construction, the lazy
     * block and its subscribe() call run as soon as the view model is created.
     */
    private val _objectModelConnected by lazy {
        MutableLiveData<ObjectInstance>().also {
            objectModelInteract.subscribe()
        }
    }

    private var _notifyFirmwareNeedsUpdate: MutableLiveData<UIResult<Unit>> = MutableLiveData()

    // region PUBLIC PROPERTIES
    val syncState: LiveData<ObjectSyncState> = _syncState
    val objectError: LiveData<List<ObjectError>> = _objectError
    val objectModelConnected: LiveData<ObjectInstance> = _objectModelConnected
    val notifyFirmwareNeedsUpdate: LiveData<UIResult<Unit>> = _notifyFirmwareNeedsUpdate

    // endregion

    // region PUBLIC METHODS

    fun isTmpObject(serial: String) = myObjectsLiveData.value?.firstOrNull { it.serial == serial }?.let {
        // Temporary means present in the cached list but without an id; an unknown serial or an
        // unset cache gives false.
        it.id == null
    } ?: false

    fun removeObjectBySerial(serial: String) {
        MyObjectsManager.removeObjectFromList(serial)
    }

    /**
     * Returns the first match when several entries share a MAC address, and null when the cache is
     * unset or nothing matches.
     */
    fun getObjectByMacAddress(macAddress: String) = myObjectsLiveData.value?.firstOrNull { it.macAddress == macAddress }
    fun getObjectBySerial(serial: String) = myObjectsLiveData.value?.firstOrNull { it.serial == serial }
    /**
     * The fallback instance has only the serial set and is not added to the list.
     */
    fun getObjectBySerialOrDefault(serial: String) = getObjectBySerial(serial) ?: ObjectInstance(serial = serial)
    fun hasObjectWithSerial(serial: String) = getObjectBySerial(serial) != null
    /**
     * Observers receive null after this call and must tolerate it.
     */
    fun resetDeleteObjectState() {
        deleteObjectStateLiveData.value = null
    }

    fun resetErrorState() {
        errorStateLiveData.value = null
    }

    /**
     * Both steps are sequential suspend calls in one coroutine, so the object is stored as
     * connected before the server sync starts; onCompleted is passed on to the sync interact.
     */
    fun syncObject(serial: String, macAddress: String, latitude: Double?, longitude: Double?, lastPositionDate: Date?, ligthSync: Boolean = false, onCompleted: () -> Unit = {}) = viewModelScope.launch {
        saveObjectConnected(serial, macAddress)
        syncObjectServer(serial, macAddress, latitude, longitude, lastPositionDate, onCompleted = onCompleted, ligthSync = ligthSync)
    }

    fun loadMyObjects() = viewModelScope.launch {
        Log.d(TAG, "loadMyObjects")
        // Any exception from fetching or adding is reported as LoadMyObjectsErrorState instead of
        // propagating out of the coroutine.
        try {
            MyObjectsManager.fetchAndCacheObjectsList()
            // When Ebike.objectModel currently holds a model, it is passed to addIfNotPresent
            // after the fetch.
            Ebike.objectModel.model?.let {
                MyObjectsManager.addIfNotPresent(it)
            }
        } catch (e: Exception) {
            errorStateLiveData.value = ObjectsErrorState.LoadMyObjectsErrorState(e)
        }
    }

    fun deleteObject(serial: String) = viewModelScope.launch {
        deleteObjectAction(serial)
    }

    /**
     * Does nothing for a serial that is not in the cached list; the error codes come from
     * Ebike.ebm.ebmStatus.errorsInSession(), not from the object instance.
     */
    fun getActiveErrorDetail(serial: String) = viewModelScope.launch {
        getObjectBySerial(serial)?.let {
            // While a request is already loading, only LOADING is set again and no new request
            // starts.
            if (activeObjectErrorDetailStateLiveData.value is ObjectErrorDetailState.LoadingErrorDetailState) {
                loadOperationResult.value = LoadOperationResultEnum.LOADING
            } else {
                loadOperationResult.value = LoadOperationResultEnum.LOADING
                val errorsInSession = Ebike.ebm.ebmStatus.errorsInSession()
                if (errorsInSession.isNotEmpty()) {

                    // The loading state is set before execute, so a repeated call during the
                    // request takes the branch above; the success and error handlers get this view
                    // model to report the result.
                    activeObjectErrorDetailStateLiveData.value = ObjectErrorDetailState.LoadingErrorDetailState(serial, errorsInSession)
                    GetUserObjectActiveErrorDetailInteract.getInstance(ServiceLocator.get(IUserObjectErrorCodesRepo::class.toString())).execute(
                        GetUserObjectActiveErrorDetailInteract.Params(serial, errorsInSession),
                        ActiveErrorDetailSuccessHandler(this@MyObjectsViewModel),
                        ActiveErrorDetailErrorHandler(this@MyObjectsViewModel)
                    )
                } else {
                    // With no codes in the session no request is made and success is reported at
                    // once.
                    activeObjectErrorDetailStateLiveData.value = ObjectErrorDetailState.NoActiveErrorDetailState
                    loadOperationResult.value = LoadOperationResultEnum.SUCCESS_DATA
                }
            }
        }
    }

    fun checkStatus(serial: String, macAddress: String) = viewModelScope.launch {

        try {
            // The interact is built from nested getInstance calls: a secure-session interact
            // inside a status-write interact inside the status check.
            val service = CheckObjectStatusInteract.getInstance(
                WriteStatusInteract.getInstance(
                    StartSecureSessionInteract.getInstance()
                )
            )
            val itChanges = service.execute()
            // Only when execute() reports a change is the object synced again; the positional
            // arguments leave latitude, longitude and lastPositionDate null and set isActivated to
            // true.
            if(itChanges)
            {
                syncObjectServer(serial, macAddress, null, null, null, true)

            }
        }
        catch (ex:Exception)
        {
            // Failures are only logged; no LiveData changes.
            Log.d(TAG, "** checkStatus ERROR ${ex.message} **")
        }

    }


    fun publishErrorCodesStatus(context: Context, serial: String, ebmStatusData: EbmStatusData, diagnosisData: DiagnosisData) = viewModelScope.launch {
        publishErrorCodesStatusAction(ebmStatusData, serial, context, diagnosisData)
    }

    fun updateObjectAlias(objectInstance: ObjectInstance, newAlias: String) = viewModelScope.launch {
        // LOADING is posted first; the success and error handlers get this view model and set the
        // final result.
        updateObjectAliasOperationResult.postValue(LoadOperationResultEnum.LOADING)
        MyObjectsManager.updateObjectAlias(objectInstance, newAlias, UpdateObjectAliasSuccess(this@MyObjectsViewModel), UpdateObjectAliasError(this@MyObjectsViewModel))
    }

    // endregion

    // region PRIVATE METHODS
    internal fun manageErrorCodesPendingToNotify(context: Context, lastStatus: Int, diagnosisData: DiagnosisData) {
        // Posts a firmware-update prompt only when all of these hold: the diagnosis tree has a
        // JOYSTICK device, lastStatus matches a code in ERRORS_FILTERED, that entry's
        // firmwaresToNotify contains the joystick's FIRMWARE value, and the update_firmware_needed
        // preference is true. Example: lastStatus 5 with a matching entry listing the joystick
        // firmware posts Success once; the flag is then false, so the next call only logs NO.
        val obj = diagnosisData.devicesTree?.get(DeviceTypeEnum.JOYSTICK)
        Log.d("VMM :: ${this::class.java.simpleName} => ", "Show DIALOG TO UPDATE FIRMWARE :: $obj")
        obj?.let { joystick ->
            ERRORS_FILTERED.filter { it.code == lastStatus }.firstOrNull()?.let { errors ->
                errors.firmwaresToNotify?.filter { it == joystick["FIRMWARE"] }?.firstOrNull()?.let {
                    if (isNotifyUserToUpdateFirmwareNeeded(context)) {
                        Log.d("VMM :: ${this::class.java.simpleName} => ", "Show DIALOG TO UPDATE FIRMWARE - NEEDS NOTIFICATION YES")
                        _notifyFirmwareNeedsUpdate.postValue(UIResult.Success())
                        // Clearing the flag after posting keeps the prompt from repeating until
                        // update_firmware_needed is set to true again elsewhere.
                        context.getSharedPreferences("APP", 0).apply {
                            edit {
                                putBoolean("update_firmware_needed", false)
                                apply()
                            }
                        }
                    } else {
                        Log.d("VMM :: ${this::class.java.simpleName} => ", "Show DIALOG TO UPDATE FIRMWARE - NEEDS NOTIFICATION NO")
                    }
                }
            }
        }
    }

    /**
     * Mode 0 is MODE_PRIVATE; a flag that was never written reads as false, so no prompt is shown.
     */
    private fun isNotifyUserToUpdateFirmwareNeeded(context: Context): Boolean = context.getSharedPreferences("APP", 0).getBoolean("update_firmware_needed", false)


    /**
     * Sets the object with this serial as Ebike.objectModel and keeps it in the managed list,
     * reading the list fresh from MyObjectsManager first.
     */
    private suspend fun saveObjectConnected(serial: String, macAddress: String) {
        var list :List<ObjectInstance> = try {
            val objects =MyObjectsManager.fetchObjectsList()
            val newList = mutableListOf<ObjectInstance>().also { it.addAll(objects) }
            // An existing entry is reused with its stored fields; the given macAddress is not
            // written onto it. Only a serial not found produces a new instance with serial and
            // MAC, appended to the end.
            newList.find { it.serial == serial }?.let { objectInstance ->
                Ebike.objectModel.update(objectInstance)

            } ?: kotlin.run {
                val objectToSave = ObjectInstance(serial = serial, macAddress = macAddress)
                Ebike.objectModel.update(objectToSave)
                newList.add(objectToSave)
            }
            newList.toList()
        } catch (ex:Exception) {
            // If fetching throws, the cached LiveData list is used instead: the cached entry or a
            // new instance becomes the model and is upserted, and the list that
            // saveObjectIntoObjectList returns becomes the value of list.
            val objectToSave =  getObjectBySerial(serial) ?: ObjectInstance(serial = serial, macAddress = macAddress)
            Ebike.objectModel.update(objectToSave)
            saveObjectIntoObjectList(objectToSave)
        }
        // Both branches end by handing the resulting list to MyObjectsManager.
        MyObjectsManager.updateObjectsList(list)
    }

    private suspend fun syncObjectServer(serial: String, macAddress: String, latitude: Double?, longitude: Double?, lastPositionDate: Date?, isActivated: Boolean? = null, onCompleted: () -> Unit = {}, ligthSync: Boolean = false) {
        // Sends serial, MAC, position and flags to SyncObjectConnectedInteract, wired with
        // diagnosis and object-update interacts whose repositories are looked up in ServiceLocator
        // by class-name keys.
        SyncObjectConnectedInteract.getInstance(
            GetDiagnosisDataInteract.getInstance(DiagnosisInteract.getInstance()),
            UpdateObjectInstanceInteract.getInstance(ServiceLocator.get(IUserObjectRepo::class.toString()), ServiceLocator.get(IUserRepo::class.toString()))
        ).execute(
            SyncObjectConnectedInteract.Params(
                serial = serial,
                macAddress = macAddress,
                latitude = latitude,
                longitude = longitude,
                lastPositionDate = lastPositionDate,
                isActivated = isActivated,
                ligthSync = ligthSync
            ), {
                // The synced object replaces the cached entry with the same serial, or is
                // appended, before the success state is emitted.
                saveObjectIntoObjectList(it)
                _syncState.value = ObjectSyncState.SyncObjectSuccessState(it)
            }, {
                // _syncState uses setValue, so both callbacks must run on the main thread.
                _syncState.value = ObjectSyncState.SyncObjectErrorState(it)
            }, onCompleted
        )
    }

    fun loadStats(serial:String) = viewModelScope.launch {

        getStats(serial)
    }

    private suspend fun getStats(serial: String) {
        // Each outcome is wrapped as UIResult.Success or UIResult.Error and posted to
        // millageStats.
        GetStatsBySerialInteract.getInstance(ServiceLocator.get(IUserObjectRepo::class.toString())).execute(serial, {
            Log.d("VMM :: ${this::class.java.simpleName} => ", "GetStatsBySerialInteract")
            _millageStats.postValue(UIResult.Success(it))
        }, {
            Log.d("VMM :: ${this::class.java.simpleName} => ", "GetStatsBySerialInteract error")
            _millageStats.postValue(UIResult.Error(it))
        })
    }
    internal fun onObjectModelUpdated(objectInstance: ObjectInstance?) {
        // postValue allows calls from any thread; a null argument reaches observers as null.
        _objectModelConnected.postValue(objectInstance)
    }
    // endregion

    // region UTILS
    private fun saveObjectIntoObjectList(newObject: ObjectInstance): List<ObjectInstance> {
        // Upserts by serial on a copy of the cached list. Example: cache [A1, B2] with a new B2'
        // gives [A1, B2']; with C3 it gives [A1, B2, C3]. An unset cache gives a one-item list.
        val list = myObjectsLiveData.value?.toMutableList() ?: mutableListOf()
        val index = list.indexOfFirst { it.serial == newObject.serial }
        if (index >= 0) {
            list[index] = newObject
        } else {
            list.add(newObject)
        }
        // myObjectsLiveData is not set here; the new list goes to MyObjectsManager, and the caller
        // also gets it as the return value.
        MyObjectsManager.updateObjectsList(list)
        return list
    }
    // endregion

    // region MODELS
    sealed class DeleteObjectResultState {
        /**
         * One state per delete outcome; every state carries the serial, and each failure state
         * also carries its exception.
         */
        data class DeleteSuccessState(val serial: String, val macAddress: String?) : DeleteObjectResultState()
        data class ValidationErrorState(val serial: String, val ex: Exception) : DeleteObjectResultState()
        data class NoFoundErrorState(val serial: String, val ex: Exception) : DeleteObjectResultState()
        data class DeleteErrorState(val serial: String, val ex: Exception) : DeleteObjectResultState()
        data class InvalidCredentialsErrorState(val serial: String, val ex: Exception) : DeleteObjectResultState()
    }

    sealed class ObjectSyncState {
        data class SyncObjectSuccessState(val objectSaved: ObjectInstance) : ObjectSyncState()
        data class SyncObjectErrorState(val ex: Exception) : ObjectSyncState()
    }

    /**
     * LoadingErrorDetailState marks a request in flight and keeps the serial and codes it was sent
     * with.
     */
    sealed class ObjectErrorDetailState {
        object NoActiveErrorDetailState : ObjectErrorDetailState()
        object ErrorState : ObjectErrorDetailState()
        data class LoadingErrorDetailState(val serial: String, val errorCodes: List<Int>) : ObjectErrorDetailState()
        data class ActiveErrorDetailState(val objectErrors: List<ObjectError>) : ObjectErrorDetailState()
    }

    sealed class ObjectsErrorState {
        data class LoadMyObjectsErrorState(val ex: Exception) : ObjectsErrorState()
    }
    // endregion
}
