/*
 * Base ViewModel that loads a list through the subclass's onLoadData and then filters it in
 * memory. load runs in viewModelScope and posts LOADING. It then stores the full list, publishes
 * it unfiltered in dataFiltered and posts SUCCESS_EMPTY or SUCCESS_DATA. If anything in that block
 * throws an Exception, load posts it to error and then posts ERROR. filter runs onFilterData over
 * the stored list, so a call made before a load completes filters an empty list.
 */
package com.dalrarel.common.ui.core.platform.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class SupportSearchViewModel<T> : ViewModel() {

    /**
     * Full result of the latest successful load; a failed load leaves the previous list in place.
     */
    private var data: List<T> = ArrayList()

    val loadOperationResult: MutableLiveData<LoadOperationResultEnum> by lazy {
        MutableLiveData()
    }

    val dataFiltered: MutableLiveData<List<T>> by lazy {
        MutableLiveData()
    }

    val error: MutableLiveData<Exception> by lazy {
        MutableLiveData()
    }

    fun load(): Job {
        return viewModelScope.launch {
            try {
                loadOperationResult.postValue(LoadOperationResultEnum.LOADING)

                data = onLoadData()
                // Posted before the status, so observers can receive the list before they learn
                // whether it is empty.
                dataFiltered.postValue(data)

                if (data.isEmpty()) {
                    loadOperationResult.postValue(LoadOperationResultEnum.SUCCESS_EMPTY)
                } else {
                    loadOperationResult.postValue(LoadOperationResultEnum.SUCCESS_DATA)
                }
            } catch (e: Exception) {
                error.postValue(e)
                loadOperationResult.postValue(LoadOperationResultEnum.ERROR)
            }
        }
    }

    abstract suspend fun onLoadData() : List<T>
    abstract fun onFilterData(query : String, data : List<T>) : List<T>

    fun filter(query : String) {
        // Uses setValue, so it must be called on the main thread. Each query filters the full
        // list, not the previous filtered result.
        dataFiltered.value = onFilterData(query, this.data)
    }

}
