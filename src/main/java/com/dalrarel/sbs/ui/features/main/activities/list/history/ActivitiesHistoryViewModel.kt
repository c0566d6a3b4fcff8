/*
 * Loads pages of the user's activities through GetActivitiesInteract, filtered by an
 * ActivitiesFiltersDataView, and publishes the outcome through two LiveData fields. Each load call
 * launches a coroutine in viewModelScope, cancels any earlier load and records its own Job, so
 * callbacks from a superseded request are dropped. Fetched activities build up in a private list:
 * a first-page load replaces it and a next-page load extends it. result carries the mapped items,
 * a not-found outcome or an error, while loadOperationResult tracks the loading state.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.activities.list.common.SupportActivitiesViewModel
import com.dalrarel.sbs.ui.features.main.activities.list.filters.ActivitiesFiltersDataView
import com.dalrarel.sbs.ui.interactor.activity.GetActivitiesInteract
import com.dalrarel.sbs.ui.interactor.activity.GetActivitiesInteract.Params
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** ViewModel responsible for loading data of the list of user's activities */
class ActivitiesHistoryViewModel() : SupportActivitiesViewModel() {

    // PRIVATE VARIABLES
    private val _activities = mutableListOf<ActivityProcessed>()
    /**
     * Job of the newest load. Each callback compares its own Job against this one and returns
     * early when a later load has replaced it.
     */
    private var loadJob: Job? = null

    // PUBLIC VARIABLES
    val result: MutableLiveData<ActivityOperationResult> by lazy {
        MutableLiveData<ActivityOperationResult>()
    }
    val loadOperationResult: MutableLiveData<LoadOperationResultEnum> by lazy {
        MutableLiveData<LoadOperationResultEnum>()
    }

    // PUBLIC METHODS

    /**
     * Determines whether activities were found.
     */
    fun activitiesFound(): Boolean {
        // A null value, before any load has delivered, also counts as found.
        return when (result.value) {
            is ActivityOperationResult.LoadingActivitiesNotFound -> false
            else -> true
        }
    }

    /**
     * Starts to load the activities.
     */
    fun load(filtersView: ActivitiesFiltersDataView, offset : Int = 0, isNextPage: Boolean = false): Job = viewModelScope.launch {
        loadJob?.cancel()
        loadJob = this@launch.coroutineContext[Job]
        loadOperationResult.postValue(LoadOperationResultEnum.LOADING)
        GetActivitiesInteract.getInstance(DalrarelOneApp.INSTANCE)
            .execute(
                Params(
                    offset = offset,
                    limit = DEFAULT_PAGE_LIMIT,
                    activityTypeEnum = filtersView.activityTypeEnum,
                    difficulty = filtersView.difficulty,
                    terrainType = filtersView.terrainType,
                    owner = filtersView.owner
                ),
                onSuccess = { activities ->
                    if (loadJob != this@launch.coroutineContext[Job]) return@execute
                    if (activities != null && activities.listActivities.isNotEmpty()) {
                        // Next-page results are appended after the existing items; otherwise the
                        // list is replaced, so offset 0 with isNextPage false starts a fresh list.
                        if (isNextPage)
                            this@ActivitiesHistoryViewModel._activities.addAll(activities.listActivities)
                        else _activities.apply { clear() }.addAll(activities.listActivities)

                        // Converting to a set drops entries equal to earlier ones, so an item
                        // returned on two pages is shown once; total comes from the response, not
                        // from the list size.
                        this@ActivitiesHistoryViewModel.result.value =
                            ActivityOperationResult.LoadingActivitiesSuccess(
                                activities = mapActivityToItemsView(this@ActivitiesHistoryViewModel._activities.toMutableSet()),
                                total = activities.total,
                                isNextPage = isNextPage
                            )
                    } else {
                        // An empty next page keeps what is already shown, while an empty first
                        // page clears the list.
                        if (!isNextPage)
                            this@ActivitiesHistoryViewModel._activities.clear()

                        this@ActivitiesHistoryViewModel.result.value =
                            ActivityOperationResult.LoadingActivitiesNotFound(isNextPage)
                    }
                    loadOperationResult.value = LoadOperationResultEnum.SUCCESS_DATA
                },
                onError = {
                    if (loadJob != this@launch.coroutineContext[Job]) return@execute
                    loadOperationResult.postValue(LoadOperationResultEnum.ERROR)
                    this@ActivitiesHistoryViewModel.result.value =
                        ActivityOperationResult.LoadingActivitiesError(it)
                }
            )
    }

    // COMPANION OBJECT
    companion object {

        // PRIVATE CONSTANTS
        private const val DEFAULT_PAGE_LIMIT = 20
    }
}
