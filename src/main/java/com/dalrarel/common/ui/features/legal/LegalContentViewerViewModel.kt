/*
 * Loads legal content as title/description pairs and publishes it through two LiveData fields:
 * state carries the content, accepted ids or failure, and loadOperationResult carries the load
 * status. There are three sources: the user's legal contents through the user repository, the
 * active brand's legal contents through the brand repository, or a list the caller passes in. Both
 * repository loads post LOADING first. The interactor's success callback then sets state before
 * the status, and its failure callback stores the exception and sets ERROR.
 */
package com.dalrarel.common.ui.features.legal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.interactor.brand.GetLegalContentsOfActiveBrandInteract
import com.dalrarel.common.domain.interactor.user.GetUserLegalContentsInteract
import com.dalrarel.common.persistence.api.brand.IBrandRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.utils.ServiceLocator
import kotlinx.coroutines.launch

class LegalContentViewerViewModel : ViewModel(){

    /**
     * Created lazily on first access; the UI observes it for content, acceptance and failure.
     */
    val state: MutableLiveData<LegalContentViewerState> by lazy { MutableLiveData<LegalContentViewerState>() }
    val loadOperationResult: MutableLiveData<LoadOperationResultEnum> by lazy { MutableLiveData<LoadOperationResultEnum>() }

    fun getUserLegalContents() = viewModelScope.launch {

        loadOperationResult.postValue(LoadOperationResultEnum.LOADING)

        // The repository is looked up in ServiceLocator with the KClass's toString() as the key,
        // then passed to the interactor.
        GetUserLegalContentsInteract.getInstance(ServiceLocator.get(IUserRepo::class.toString())).execute({ allLegalContentAccepted ->

            val legalContentList = allLegalContentAccepted.map { legalContent -> Pair<String, String>(legalContent.title, legalContent.description)}.toList()
            state.value = LegalContentViewerState.LoadLegalContentSuccessState(legalContentList)
            // An empty result is still a success: state gets an empty list and the status becomes
            // SUCCESS_EMPTY instead of SUCCESS_DATA.
            loadOperationResult.value = if(allLegalContentAccepted.isNotEmpty()) LoadOperationResultEnum.SUCCESS_DATA else LoadOperationResultEnum.SUCCESS_EMPTY

        },{ ex ->
            state.value = LegalContentViewerState.LoadLegalContentFailState(ex)
            loadOperationResult.value = LoadOperationResultEnum.ERROR
        })

    }

    fun getDefaultLegalContent() = viewModelScope.launch {

        loadOperationResult.postValue(LoadOperationResultEnum.LOADING)

        GetLegalContentsOfActiveBrandInteract.getInstance(ServiceLocator.get(IBrandRepo::class.toString())).execute({ data ->

            val defaultLegalContent = data.map { legalContent -> Pair<String, String>(legalContent.title, legalContent.description)}.toList()
            state.value = LegalContentViewerState.LoadLegalContentSuccessState(defaultLegalContent)
            loadOperationResult.value = if(data.isNotEmpty()) LoadOperationResultEnum.SUCCESS_DATA else LoadOperationResultEnum.SUCCESS_EMPTY

        },{ ex ->
            state.value = LegalContentViewerState.LoadLegalContentFailState(ex)
            // Unlike the user path, this status is posted, so observers get ERROR on a later
            // main-thread pass, after state has changed.
            loadOperationResult.postValue(LoadOperationResultEnum.ERROR)
        })
    }

    /**
     * Shows a list the caller already has, with no repository call and no LOADING status; empty
     * lists map to SUCCESS_EMPTY.
     */
    fun configureLegalContents(legalContentList: List<Pair<String, String>>){
        state.value = LegalContentViewerState.LoadLegalContentSuccessState(legalContentList)
        loadOperationResult.value = if(legalContentList.isNotEmpty()) LoadOperationResultEnum.SUCCESS_DATA else LoadOperationResultEnum.SUCCESS_EMPTY
    }

    /**
     * Only state changes; loadOperationResult keeps its last status.
     */
    fun accept(ids: List<Int>){
        state.value = LegalContentViewerState.LegalContentAcceptedState(ids)
    }

    /**
     * In each pair, first is the title and second is the description.
     */
    sealed class LegalContentViewerState{
        data class LoadLegalContentSuccessState(val legalContent: List<Pair<String, String>>) : LegalContentViewerState()
        data class LegalContentAcceptedState(val ids: List<Int>) : LegalContentViewerState()
        data class LoadLegalContentFailState(val ex: Exception) : LegalContentViewerState()
    }

}
