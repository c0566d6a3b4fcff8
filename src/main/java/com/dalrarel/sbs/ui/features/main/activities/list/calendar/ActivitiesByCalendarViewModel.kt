/*
 * Loads a user's activities for a calendar screen and publishes them through two LiveData streams:
 * result carries data or an error, loadOperationResult carries the loading state. Each public
 * method launches a coroutine in viewModelScope, posts LOADING first, then calls one or both
 * interactors and turns the outcome into an ActivitiesCalendarOperationResult. The first two
 * loaders use the callback form of execute, while loadData uses the value-returning form and
 * catches failures of both calls in one place.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.activities.list.common.SupportActivitiesViewModel
import com.dalrarel.sbs.ui.interactor.activity.GetUserActivitiesByDateInteract
import com.dalrarel.sbs.ui.interactor.activity.GetUserActivitiesGroupByDayInteract
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Conversion of activities into list items comes from mapActivityToItemsView in
 * SupportActivitiesViewModel.
 */
class ActivitiesByCalendarViewModel : SupportActivitiesViewModel() {
    /**
     * Created on first access, so observers and loaders share one instance per view model.
     */
    val result: MutableLiveData<ActivitiesCalendarOperationResult> by lazy { MutableLiveData<ActivitiesCalendarOperationResult>() }
    val loadOperationResult: MutableLiveData<LoadOperationResultEnum> by lazy { MutableLiveData<LoadOperationResultEnum>() }

    /**
     * The success result carries month and year along with the per-day totals, so the observer
     * knows which month they belong to.
     */
    fun loadTotalActivitiesGroupByDay(month: Int, year: Int) = viewModelScope.launch {
        loadOperationResult.postValue(LoadOperationResultEnum.LOADING)

        GetUserActivitiesGroupByDayInteract
            .getInstance(DalrarelOneApp.INSTANCE)
            .execute(
                GetUserActivitiesGroupByDayInteract.Params(month = month, year = year),
                onSuccess = {
                    result.setValue(ActivitiesCalendarOperationResult.LoadingActivitiesByDaySuccess(month, year, it))
                    loadOperationResult.setValue(LoadOperationResultEnum.SUCCESS_DATA)
                },
                onError = {
                    result.setValue(ActivitiesCalendarOperationResult.LoadingActivitiesByDayError(it))
                    loadOperationResult.postValue(LoadOperationResultEnum.ERROR)
                })
    }

    /**
     * An empty list becomes LoadingActivitiesNotFound rather than a success with no items;
     * otherwise the list is turned into a set before mapping, so equal activities appear once.
     */
    fun loadByDate(day: Int, month: Int, year: Int) = viewModelScope.launch {
        loadOperationResult.postValue(LoadOperationResultEnum.LOADING)

        GetUserActivitiesByDateInteract
            .getInstance(DalrarelOneApp.INSTANCE)
            .execute(
                GetUserActivitiesByDateInteract.Params(day, month, year),
                onSuccess = {
                    if (it.isNotEmpty())
                        result.setValue(ActivitiesCalendarOperationResult.LoadingActivitiesSuccess(mapActivityToItemsView(it.toMutableSet())))
                    else result.setValue(ActivitiesCalendarOperationResult.LoadingActivitiesNotFound)

                    loadOperationResult.setValue(LoadOperationResultEnum.SUCCESS_DATA)
                },
                onError = {
                    result.setValue(ActivitiesCalendarOperationResult.LoadingActivitiesError(it))
                    loadOperationResult.postValue(LoadOperationResultEnum.ERROR)
                })
    }

    /**
     * Fetches month totals and then the chosen day's activities in sequence, posting a result
     * after each call.
     */
    fun loadData(day: Int, month: Int, year: Int) = viewModelScope.launch {

        loadOperationResult.postValue(LoadOperationResultEnum.LOADING)
        // An exception from either call ends here, so if the day query fails after the totals were
        // posted, LoadingActivitiesError follows the totals result.
        try {
            // activity totals per day of the month, then the activities of the chosen day
            val totalActivitiesByDay =
                GetUserActivitiesGroupByDayInteract
                    .getInstance(DalrarelOneApp.INSTANCE)
                    .execute(GetUserActivitiesGroupByDayInteract.Params(month = month, year = year))

            result.postValue(ActivitiesCalendarOperationResult.LoadingActivitiesByDaySuccess(month, year, totalActivitiesByDay))

            val activities = GetUserActivitiesByDateInteract
                .getInstance(DalrarelOneApp.INSTANCE)
                .execute(GetUserActivitiesByDateInteract.Params(day, month, year))

            result.postValue(
                if (activities.isNotEmpty())
                    ActivitiesCalendarOperationResult.LoadingActivitiesSuccess(mapActivityToItemsView(activities.toMutableSet()))
                else
                    ActivitiesCalendarOperationResult.LoadingActivitiesNotFound
            )

            loadOperationResult.postValue(LoadOperationResultEnum.SUCCESS_DATA)

        } catch (exception: Exception) {
            // viewModelScope launches on the main dispatcher by default, which is what allows
            // setValue here.
            result.setValue(ActivitiesCalendarOperationResult.LoadingActivitiesError(exception))
            loadOperationResult.postValue(LoadOperationResultEnum.ERROR)
        }
    }
}
