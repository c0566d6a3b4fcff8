/*
 * Loads pages of routes through GetRoutesInteract and keeps every page received so far in _routes.
 * Outcomes are published through two LiveData: result carries the success, not-found or error
 * payload, and loadOperationResult tracks the LOADING, SUCCESS_DATA or ERROR state. Each load call
 * runs in viewModelScope. A first-page call replaces the accumulated list, while a next-page call
 * appends to it. The whole list is then re-mapped through the base class into display items.
 */
package com.dalrarel.sbs.ui.features.main.routes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.sbs.models.route.RouteProcessed
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.activities.list.filters.ActivitiesFiltersDataView
import com.dalrarel.sbs.ui.features.main.routes.RoutesOperationResult.LoadingRoutesError
import com.dalrarel.sbs.ui.features.main.routes.RoutesOperationResult.LoadingRoutesNotFound
import com.dalrarel.sbs.ui.features.main.routes.RoutesOperationResult.LoadingRoutesSuccess
import com.dalrarel.sbs.ui.interactor.route.GetRoutesInteract
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RoutesViewModel : SupportRoutesViewModel() {

    /**
     * Holds the routes of all pages loaded so far and is re-emitted in full on each successful
     * load.
     */
    private val _routes: MutableList<RouteProcessed> = mutableListOf()

    val result: MutableLiveData<RoutesOperationResult> by lazy {
        MutableLiveData<RoutesOperationResult>()
    }

    val loadOperationResult: MutableLiveData<LoadOperationResultEnum> by lazy {
        MutableLiveData<LoadOperationResultEnum>()
    }

    /**
     * A null result (nothing loaded yet) and an error result both count as found; only
     * LoadingRoutesNotFound returns false.
     */
    fun activitiesFound(): Boolean {
        return result.value?.let {
            it !is LoadingRoutesNotFound
        } ?: true
    }

    fun load(filtersView: ActivitiesFiltersDataView, offset: Int = 0, isNextPage: Boolean = false): Job {
        return viewModelScope.launch {
            // LOADING is posted before the interactor runs, so observers see it ahead of the
            // success or error state.
            loadOperationResult.postValue(LoadOperationResultEnum.LOADING)
            GetRoutesInteract.getInstance(DalrarelOneApp.INSTANCE).execute(
                params = GetRoutesInteract.Params(offset, DEFAULT_PAGE_LIMIT, filtersView.activityTypeEnum,
                    filtersView.difficulty, terrainType = filtersView.terrainType, owner = filtersView.owner),
                onSuccess = {
                    if (it.listRoutes.isNotEmpty()) {
                        // With offset 20 and isNextPage true, up to 20 more routes join the first
                        // 20, so the emitted set holds up to 40 items, with equal routes collapsed
                        // by the set.
                        if (isNextPage)
                            _routes.addAll(it.listRoutes)
                        else {
                            _routes.clear()
                            _routes.addAll(it.listRoutes)
                        }
                        result.value = LoadingRoutesSuccess(mapRouteToItemsView(_routes.toMutableSet()), it.total, isNextPage)
                    } else {
                        // An empty next page keeps the earlier routes, while an empty first page
                        // also empties the list.
                        if (!isNextPage) _routes.clear()
                        result.value = LoadingRoutesNotFound(isNextPage)
                    }
                    loadOperationResult.value = LoadOperationResultEnum.SUCCESS_DATA
                },
                onError = {
                    loadOperationResult.postValue(LoadOperationResultEnum.ERROR)
                    result.value = LoadingRoutesError(it)
                }
            )
        }
    }

    companion object{
        /**
         * Sent as the limit of every request, so callers advance offset in steps of 20.
         */
        private const val DEFAULT_PAGE_LIMIT: Int = 20
    }

}
