/*
 * Loads one object instance by serial number and exposes the outcome through two LiveData streams:
 * a coarse load status and a sealed data state that carries either the object or the exception.
 * loadObjectSerial marks the status LOADING, then passes success and failure callbacks to
 * GetMyObjectsSerialInteract, and each callback writes the status before the data state.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.options.information

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.persistence.api.objects.IUserObjectRepo
import com.dalrarel.sbs.ui.interactor.myobjects.GetMyObjectsSerialInteract

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EbikeInformationViewModel : ViewModel() {

    val loadOperationResult by lazy { MutableLiveData<LoadOperationResultEnum>() }

    private val _dataState by lazy { MutableLiveData<EbikeInformationDataState>() }
    val dataState: LiveData<EbikeInformationDataState> = _dataState

    /**
     * Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared. The
     * returned Job lets callers cancel or join it.
     */
    fun loadObjectSerial(serial: String): Job = viewModelScope.launch {
        loadOperationResult.value = LoadOperationResultEnum.LOADING
        // Repositories are looked up using the string form of each interface's KClass as the key.
        GetMyObjectsSerialInteract.getInstance(
            ServiceLocator.get(IUserObjectRepo::class.toString()),
            ServiceLocator.get(IUserRepo::class.toString())
        ).execute(serial, { objectInstance ->
            loadOperationResult.value = LoadOperationResultEnum.SUCCESS_DATA
            // The status changes before the data state, so status observers fire before the new
            // data arrives.
            _dataState.value = EbikeInformationDataState.EbikeInformationDataSuccessState(
                objectInstance
            )
        }, { ex ->
            loadOperationResult.value = LoadOperationResultEnum.ERROR
            _dataState.value = EbikeInformationDataState.EbikeInformationDataFailState(ex)
        })
    }

    /**
     * Being sealed, a when over this state can cover both outcomes without an else branch.
     */
    sealed class EbikeInformationDataState {
        data class EbikeInformationDataSuccessState(val myObjects: ObjectInstance) :
            EbikeInformationDataState()

        data class EbikeInformationDataFailState(val ex: Exception) : EbikeInformationDataState()
    }

}
