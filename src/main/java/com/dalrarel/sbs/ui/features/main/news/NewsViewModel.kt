/*
 * Supplies news pages to the shared pagination base class and turns its loading, success and error
 * callbacks into a single LiveData load state.
 */
package com.dalrarel.sbs.ui.features.main.news

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.utils.Resource
import com.dalrarel.common.models.contents.NewsContent
import com.dalrarel.common.persistence.api.contents.INewContentsRepo
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.ui.viewmodels.pagination.PaginationViewModel
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.ui.interactor.contents.GetNewContentsInteract
import kotlinx.coroutines.launch

class NewsViewModel:  PaginationViewModel<NewsContent>() {

    private val getNewsContentsInteract: GetNewContentsInteract =
        GetNewContentsInteract.getInstance(ServiceLocator.get(INewContentsRepo::class.toString()) as INewContentsRepo)

    val loadOperationResult by lazy { MutableLiveData<LoadOperationResultEnum>()}

    /**
     * Evaluated per request, so each call reads the base class's current offset and page size.
     */
    override val getData : (suspend () -> Resource<List<NewsContent>>) = {
        getNewsContentsInteract.invoke(currentOffset, pageSize)
    }

    init{
        viewModelScope.launch {
            // Only true values are published; the end of loading is reported by the success or
            // error override instead.
            isPageLoading.collect{isLoading ->
                if(isLoading) loadOperationResult.value = LoadOperationResultEnum.LOADING
            }
        }
    }

    override fun onPaginationSuccess(result: List<NewsContent>) {
        super.onPaginationSuccess(result)
        loadOperationResult.value = LoadOperationResultEnum.SUCCESS_DATA
    }

    override fun onPaginationError(error: Resource.Error<List<NewsContent>>) {
        super.onPaginationError(error)
        // An error shows ERROR only while nothing is loaded, so a failed later page leaves the
        // existing list and its last state in place.
        if(itemList.value.isNullOrEmpty()){
            loadOperationResult.value =  LoadOperationResultEnum.ERROR
        }
    }
}
