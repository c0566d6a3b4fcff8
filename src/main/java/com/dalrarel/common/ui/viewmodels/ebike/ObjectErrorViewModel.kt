/*
 * Finds the error codes active in the current ebike session and publishes their details through
 * two LiveData fields: one for the detail state and one for the load status. getActiveErrorDetail
 * reads the codes from Ebike.ebm.ebmStatus. If any exist, it marks the state as loading and asks
 * GetObjectActiveErrorDetailInteract, whose repository comes from ServiceLocator, for their
 * details. The success or failure callback then sets the final state and status. Observers should
 * watch both fields, because each step sets them one after the other.
 */
package com.dalrarel.common.ui.viewmodels.ebike

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalrarel.common.domain.interactor.objects.GetObjectActiveErrorDetailInteract
import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.persistence.api.errorcodes.IObjectErrorCodesRepo
import com.dalrarel.common.ui.core.extension.errorsInSession
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.utils.ServiceLocator

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ObjectErrorViewModel : ViewModel() {
    // LiveData
    val activeObjectErrorDetailStateLiveData: MutableLiveData<ObjectErrorDetailState> by lazy { MutableLiveData<ObjectErrorDetailState>() }
    val loadOperationResult: MutableLiveData<LoadOperationResultEnum> by lazy { MutableLiveData<LoadOperationResultEnum>() }

    fun getActiveErrorDetail(serial: String): Job = viewModelScope.launch {
        // A call made while the state is still LoadingErrorDetailState only posts LOADING again,
        // so no second request is started.
        when (activeObjectErrorDetailStateLiveData.value) {
            is ObjectErrorDetailState.LoadingErrorDetailState -> {
                loadOperationResult.value = LoadOperationResultEnum.LOADING
            }
            else -> {
                loadOperationResult.value = LoadOperationResultEnum.LOADING
                val errorsList = Ebike.ebm.ebmStatus.errorsInSession()
                // An empty list skips the repository entirely and reports NoActiveErrorDetailState
                // as a successful load.
                if (errorsList.isNotEmpty()) {
                    // Setting this state before execute is what sends a repeat call during the
                    // request into the first branch.
                    activeObjectErrorDetailStateLiveData.value = ObjectErrorDetailState.LoadingErrorDetailState(serial, errorsList)
                    // The repository is looked up by the string form of its KClass, and the cast
                    // throws if the locator returns anything that is not an IObjectErrorCodesRepo.
                    GetObjectActiveErrorDetailInteract.getInstance(ServiceLocator.get(IObjectErrorCodesRepo::class.toString()) as IObjectErrorCodesRepo).execute(
                            GetObjectActiveErrorDetailInteract.Params(serial, errorsList),
                            { objectErrors ->
                                activeObjectErrorDetailStateLiveData.value = ObjectErrorDetailState.ActiveErrorDetailState(objectErrors)
                                loadOperationResult.value = LoadOperationResultEnum.SUCCESS_DATA
                            }
                    ) { _ ->
                        activeObjectErrorDetailStateLiveData.value = ObjectErrorDetailState.ErrorState
                        loadOperationResult.value = LoadOperationResultEnum.ERROR
                    }
                } else {
                    activeObjectErrorDetailStateLiveData.value = ObjectErrorDetailState.NoActiveErrorDetailState
                    loadOperationResult.value = LoadOperationResultEnum.SUCCESS_DATA
                }
            }
        }
    }

    sealed class ObjectErrorDetailState {
        /**
         * Keeps the serial and codes of the pending request, and while it is the current state it
         * blocks new requests.
         */
        data class LoadingErrorDetailState(val serial: String, val errorCodes: List<Int>) : ObjectErrorDetailState()
        data class ActiveErrorDetailState(val objectErrors: List<ObjectError>) : ObjectErrorDetailState()
        object ErrorState : ObjectErrorDetailState()
        object NoActiveErrorDetailState : ObjectErrorDetailState()
    }
}
