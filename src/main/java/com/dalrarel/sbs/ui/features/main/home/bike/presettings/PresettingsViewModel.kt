/*
 * Exposes two LiveData streams of one-shot Event-wrapped UIResult values for a presettings screen:
 * one for reading the current coding and one for changing it. Reading asks GetCodingInteract with
 * the PRESETTINGS use, then posts InProgress followed by Success or Error. Updating runs in two
 * chained steps. MapCodingInteract maps the edited coding, and only a non-null mapped result goes
 * on to writeCoding, which sends its codeHex to the joystick device. Both steps report into the
 * same updateCoding stream.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.presettings

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.coding.CodingDomain
import com.dalrarel.common.domain.interactor.coding.GetCodingInteract
import com.dalrarel.common.domain.interactor.coding.MapCodingInteract
import com.dalrarel.common.domain.interactor.devices.coding.WriteCodingInteract
import com.dalrarel.common.domain.interactor.devices.secure.StartSecureSessionInteract
import com.dalrarel.common.domain.interactor.diagnosis.DiagnosisDeviceInteract
import com.dalrarel.common.domain.utils.Event
import com.dalrarel.common.models.UIResult
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PresettingsViewModel: ViewModel() {

    private val TAG = PresettingsViewModel::class.java.canonicalName

    /**
     * Values are set with postValue, so observers receive them on the main thread, and several
     * posts made before dispatch can collapse into the last one.
     */
    private val _coding: MutableLiveData<Event<UIResult<CodingDomain>>> = MutableLiveData()
    val coding: LiveData<Event<UIResult<CodingDomain>>> = _coding

    fun getCoding(): Job = viewModelScope.launch {
        _coding.postValue(Event(UIResult.InProgress()))

        val onSuccess: (CodingDomain?) -> Unit = { codingDomain ->
            Log.d(TAG, "***getDiagnosis(): GetCodingInteract ONSUCCESS")
            _coding.postValue(Event(UIResult.Success(codingDomain)))
        }
        val onError: (Exception) -> Unit = { exception ->
            Log.d(TAG, "***getDiagnosis(): GetCodingInteract ONERROR")
            _coding.postValue(Event(UIResult.Error(exception)))
        }

        // The error callback keeps the exception in the posted Error, so observers can see why
        // reading failed.
        GetCodingInteract.getInstance(
            DiagnosisDeviceInteract.getInstance(),
            GetCodingInteract.Companion.CodingUseFor.PRESETTINGS
        ).execute(onSuccess, onError)
    }


    private val _updateCoding: MutableLiveData<Event<UIResult<CodingDomain>>> = MutableLiveData()
    val updateCoding: LiveData<Event<UIResult<CodingDomain>>> = _updateCoding

    /**
     * currentCode is only used in the log line; the outcome of the whole map-then-write chain
     * arrives through updateCoding.
     */
    fun updateCoding(updatedCoding: CodingDomain, currentCode: String): Job = viewModelScope.launch {

        _updateCoding.postValue(Event(UIResult.InProgress()))

        // A successfully mapped coding is written to the joystick afterwards
        val onSuccess: (CodingDomain?) -> Unit = { codingDomain ->
            if (codingDomain != null) {
                Log.d(TAG, "Coding: manageSmartAssist: currentCoding: $currentCode -- newCoding: ${codingDomain.codeHex}")
                writeCoding(codingDomain)

            }else{
                // A null mapped coding counts as a failure, and no write is attempted.
                _updateCoding.postValue(Event(UIResult.Error()))
            }
        }

        // The exception is dropped here, unlike in writeCoding's error path, so observers get an
        // Error with no cause.
        val onError: (Exception) -> Unit = { _ ->
            _updateCoding.postValue(Event(UIResult.Error()))
        }

        MapCodingInteract.getInstance().execute(MapCodingInteract.Params(updatedCoding), onSuccess, onError)
    }

    /**
     * Launched as its own coroutine from the mapping success callback; on success it posts the
     * coding that was written, not the boolean result.
     */
    private fun writeCoding (newCoding: CodingDomain): Job = viewModelScope.launch {

        val onSuccess: (Boolean) -> Unit = { result ->
            if(result) {
                Log.d(TAG, "Coding: writeCoding success: newCoding: ${newCoding.codeHex}")
                _updateCoding.postValue(Event(UIResult.Success(newCoding)))
            }else{
                // A false write result is reported as an Error without an exception.
                Log.d(TAG, "Coding: writeCoding error")
                _updateCoding.postValue(Event(UIResult.Error()))
            }
        }

        val onError: (Exception) -> Unit = { ex ->
            Log.d(TAG, "Coding: writeCoding error: $ex")
            _updateCoding.postValue(Event(UIResult.Error(ex)))
        }

        WriteCodingInteract.getInstance(StartSecureSessionInteract.getInstance())
            .execute(
                WriteCodingInteract.Params(DeviceTypeEnum.JOYSTICK, newCoding.codeHex),
                onSuccess, onError)
    }

    /**
     * Created lazily on first access; nothing in this class posts to it.
     */
    val error: MutableLiveData<Exception> by lazy {
        MutableLiveData<Exception>()
    }
}
