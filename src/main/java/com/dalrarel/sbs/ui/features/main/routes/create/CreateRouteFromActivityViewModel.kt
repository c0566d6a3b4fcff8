/*
 * Creates a route from a recorded activity and reports progress through LiveData.
 * loadOperationResult goes to LOADING, then to SUCCESS_DATA with the new route in routeDetails, or
 * to ERROR with the exception message in error. The work runs in viewModelScope, so it is
 * cancelled when the ViewModel is cleared.
 */
package com.dalrarel.sbs.ui.features.main.routes.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.sbs.models.route.RouteDetailProcessed
import com.dalrarel.sbs.models.route.RouteType
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.activity.CreateRouteFromActivityInteract
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreateRouteFromActivityViewModel(

) : ViewModel() {

    private val _routeDetails: MutableLiveData<RouteDetailProcessed> by lazy { MutableLiveData() }
    val routeDetails: LiveData<RouteDetailProcessed> = _routeDetails

    val error: MutableLiveData<String> by lazy { MutableLiveData() }
    val loadOperationResult: MutableLiveData<LoadOperationResultEnum> by lazy { MutableLiveData() }


    fun createRouteFromActivity(
        activityId: Int,
        routeName: String,
        routeType: RouteType
    ): Job = viewModelScope.launch {
        // postValue hands each update to the main thread, so the interactor's callbacks may run on
        // any thread; rapid consecutive posts to one LiveData can merge into the last.
        loadOperationResult.postValue(LoadOperationResultEnum.LOADING)
        try {
            (CreateRouteFromActivityInteract.getInstance(DalrarelOneApp.INSTANCE))
                .execute(
                    activityId,
                    routeName,
                    routeType.name,
                    { routeDetailProcessed ->
                        _routeDetails.postValue(routeDetailProcessed)
                        // routeDetails is posted before the status, so its value is set by the
                        // time observers see SUCCESS_DATA.
                        loadOperationResult.postValue(LoadOperationResultEnum.SUCCESS_DATA)
                    },
                    { exception ->
                        error.postValue(exception.message)
                        loadOperationResult.postValue(LoadOperationResultEnum.ERROR)
                    }
                )
        } catch (ex: Exception) {
            // Covers exceptions thrown directly by getInstance or execute, reported like the
            // failure callback; a null message is posted as null.
            error.postValue(ex.message)
            loadOperationResult.postValue(LoadOperationResultEnum.ERROR)
        }
    }
}
