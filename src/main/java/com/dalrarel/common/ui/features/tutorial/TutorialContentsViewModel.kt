/*
 * Each getContents call runs one load of the tutorial contents and reports it twice: a coarse
 * status in loadOperationResult, and a typed outcome in tContentsState that carries the list or
 * the exception.
 */
package com.dalrarel.common.ui.features.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalrarel.common.domain.interactor.contents.GetTutorialContentsInteract
import com.dalrarel.common.models.contents.TutorialContent
import com.dalrarel.common.persistence.api.contents.ITutorialContentsRepo
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.utils.ServiceLocator

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads the help tutorials for TutorialMenuFragment, the same way ManualContentsViewModel loads
 * the manuals.
 */
class TutorialContentsViewModel : ViewModel() {
    val loadOperationResult by lazy {
        MutableLiveData<LoadOperationResultEnum>()
    }

    private val _tContentsState by lazy {
        MutableLiveData<TutorialContentsState>()
    }
    /**
     * Reading the lazy property here creates it as soon as the view model is built.
     */
    val tContentsState: LiveData<TutorialContentsState> = _tContentsState

    sealed class TutorialContentsState {
        data class OnTutorialContentsSuccessfullyState(val tutorialContent: List<TutorialContent>) : TutorialContentsState()
        data class OnTutorialContentsFailedState(val ex: Exception) : TutorialContentsState()
        object OnTutorialContentsEmptyState : TutorialContentsState()
    }

    /**
     * The returned Job lets the caller wait for or cancel the load, and viewModelScope also
     * cancels it when the view model is cleared.
     */
    fun getContents(): Job = viewModelScope.launch {
        loadOperationResult.postValue(LoadOperationResultEnum.LOADING)
        // The repository is looked up under the string form of its class, and the cast throws if
        // the lookup gives null or another type.
        val interact = GetTutorialContentsInteract.getInstance(ServiceLocator.get(ITutorialContentsRepo::class.toString()) as ITutorialContentsRepo)

        // The callbacks assign value directly, which LiveData permits only on the main thread. An
        // empty list is reported as SUCCESS_EMPTY with no list, not as data.
        interact.execute(onSuccess = {
            if (it.isNotEmpty()) {
                loadOperationResult.value = LoadOperationResultEnum.SUCCESS_DATA
                _tContentsState.value = TutorialContentsState.OnTutorialContentsSuccessfullyState(it)
            } else {
                loadOperationResult.value = LoadOperationResultEnum.SUCCESS_EMPTY
                _tContentsState.value = TutorialContentsState.OnTutorialContentsEmptyState
            }
        }, onError = {
            loadOperationResult.postValue(LoadOperationResultEnum.ERROR)
            _tContentsState.value = TutorialContentsState.OnTutorialContentsFailedState(it)
        })
    }
}
