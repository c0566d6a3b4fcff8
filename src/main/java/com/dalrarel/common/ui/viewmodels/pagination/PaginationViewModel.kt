/*
 * Loads a list in fixed-size pages and exposes the accumulated items and a loading flag as state
 * flows. A subclass supplies getData, and callers drive loading through getNextPage, which picks
 * the offset and then calls getPage. getPage runs getData in the view model scope and routes the
 * result to the success or error handler. Success appends or replaces items, and any error stops
 * further paging. resetPagination makes the next request start over from the first page.
 */
package com.dalrarel.common.ui.viewmodels.pagination

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.utils.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class PaginationViewModel<T> : ViewModel() {
    var currentOffset: Int = 0

    protected val _itemList: MutableStateFlow<List<T>?> = MutableStateFlow(null)
    val itemList: StateFlow<List<T>?> = _itemList.asStateFlow()

    protected val _isPageLoading = MutableStateFlow(false)
    val isPageLoading: StateFlow<Boolean> = _isPageLoading.asStateFlow()

    protected abstract val getData: suspend () -> Resource<List<T>>

    var hasMoreData: Boolean = true
    open val pageSize: Int = 20

    /**
     * Set by resetPagination so the next getNextPage goes back to offset 0 while the old items
     * stay shown until the first page replaces them.
     */
    private var restartFromFirstPage: Boolean = false

    open fun getPage() {
        viewModelScope.launch {
            _isPageLoading.value = true
            val resource = getData()

            // The loading flag is cleared whatever the outcome, then exactly one of the two
            // handlers runs.
            resource.onResult { _isPageLoading.value = false }
                .onError { returnedError ->
                    onPaginationError(returnedError)
                }
                .onSuccess { returnedPage ->
                    onPaginationSuccess(returnedPage)
                }
        }
    }

    fun getNextPage() {
        if (!hasMoreData) return
        // With pageSize 20, the first load uses offset 0 and the next call uses offset 20.
        if (_itemList.value.isNullOrEmpty() || restartFromFirstPage) {
            restartFromFirstPage = false
            currentOffset = 0
        } else {
            currentOffset += pageSize
        }
        getPage()
    }

    open fun onPaginationSuccess(result: List<T>) {
        updateHasMoreData(result.size, pageSize)
        updateItemList(result, currentOffset)
    }

    private fun updateHasMoreData(returnedPageSize: Int, pageSize: Int) {
        // A short page ends paging: with pageSize 20, a 15-item page sets this to false.
        hasMoreData = returnedPageSize >= pageSize
    }

    // Offset 0 starts a fresh list; any other offset appends the page to the current items.
    protected fun updateItemList(result: List<T>, currentOffset: Int?) {
        _itemList.value =
            (if (currentOffset == 0 || _itemList.value == null) emptyList() else _itemList.value)
                ?.plus(result)
    }

    /**
     * Any error stops paging until resetPagination sets hasMoreData back to true.
     */
    open fun onPaginationError(error: Resource.Error<List<T>>) {
        hasMoreData = false
    }

    protected fun resetPagination() {
        currentOffset = 0
        hasMoreData = true
        restartFromFirstPage = true
    }
}
