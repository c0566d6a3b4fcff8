/*
 * Loads manual contents and reports the outcome through two LiveData streams: loadOperationResult
 * carries a coarse status, and tContentsState carries the list, the empty case or the exception.
 * getContents posts LOADING, looks up the repository in ServiceLocator, wraps it in the interactor
 * and maps its success or error callback onto both streams.
 */
package com.dalrarel.common.ui.features.manual

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalrarel.common.domain.interactor.contents.GetTechnicalContentsInteract
import com.dalrarel.common.models.contents.ManualContent
import com.dalrarel.common.persistence.api.contents.IManualContentsRepo
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.utils.ServiceLocator

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ManualContentsViewModel : ViewModel() {
    val loadOperationResult by lazy {
        MutableLiveData<LoadOperationResultEnum>()
    }

    private val _tContentsState by lazy {
        MutableLiveData<ManualContentsState>()
    }
    /**
     * Reading _tContentsState here runs its lazy initializer during construction, so the lazy
     * delegate does not defer creation.
     */
    val tContentsState: LiveData<ManualContentsState> = _tContentsState

    sealed class ManualContentsState {
        data class OnManualContentsSuccessfullyState(val manualContent: List<ManualContent>) : ManualContentsState()
        data class OnManualContentsFailedState(val ex: Exception) : ManualContentsState()
        object OnManualContentsEmptyState : ManualContentsState()
    }

    fun getContents(): Job = viewModelScope.launch {
        loadOperationResult.postValue(LoadOperationResultEnum.LOADING)
        // The repository is found under the string form of its KClass; the cast throws if the
        // registered object is not an IManualContentsRepo.
        val interact = GetTechnicalContentsInteract.getInstance(ServiceLocator.get(IManualContentsRepo::class.toString()) as IManualContentsRepo)

        // An empty list is reported as SUCCESS_EMPTY with OnManualContentsEmptyState rather than
        // as data; a list of three items gives SUCCESS_DATA and a state holding those three items.
        interact.execute(onSuccess = {
            if (it.isNotEmpty()) {
                loadOperationResult.value = LoadOperationResultEnum.SUCCESS_DATA
                _tContentsState.value = ManualContentsState.OnManualContentsSuccessfullyState(it)
            } else {
                loadOperationResult.value = LoadOperationResultEnum.SUCCESS_EMPTY
                _tContentsState.value = ManualContentsState.OnManualContentsEmptyState
            }
        }, onError = {
            loadOperationResult.postValue(LoadOperationResultEnum.ERROR)
            _tContentsState.value = ManualContentsState.OnManualContentsFailedState(it)
        })
    }
}
