/*
 * Loads one route's details and lets the screen add or remove favourites and delete an activity,
 * publishing every outcome through LiveData. loadRouteComplete fetches the route on the IO
 * dispatcher, then publishes the route along with a LOADING, SUCCESS_DATA or ERROR status, and
 * puts any failure message on error. The favourite calls write a FavouriteState, and
 * deleteActivity publishes the removed activity or an error message. Each method gets its
 * interactor from getInstance with the app instance, so the LiveData fields are the only state
 * kept between calls.
 */
package com.dalrarel.sbs.ui.features.main.routes.details

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.models.route.RouteDetailProcessed
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.activity.AddActivityToFavouriteInteract
import com.dalrarel.sbs.ui.interactor.activity.DeleteActivityInteract
import com.dalrarel.sbs.ui.interactor.activity.RemoveFromFavouriteInteract
import com.dalrarel.sbs.ui.interactor.route.GetUserRouteByIdInteract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RouteDetailsViewModel : ViewModel() {
 private val _routeDetails: MutableLiveData<RouteDetailProcessed> by lazy {
        MutableLiveData<RouteDetailProcessed>()
    }

    val routeDetails: LiveData<RouteDetailProcessed> = _routeDetails

    val error: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val activityDeletedLiveData: MutableLiveData<ActivityProcessed> by lazy {
        MutableLiveData<ActivityProcessed>()
    }

    val loadOperationResult:MutableLiveData<LoadOperationResultEnum> by lazy {
        MutableLiveData<LoadOperationResultEnum>()
    }

    /**
     * Holds the outcome of the latest favourite call; ErrorState carries the exception so the
     * observer can read its details.
     */
    sealed class FavouriteState {
        data class ErrorState(val ex: Exception) : FavouriteState()
        object AddedInFavoritesState : FavouriteState()
        object NotInFavoritesState : FavouriteState()
    }

    /**
     * Internal, so code in the same module can also push states, while other code reads through
     * favouriteState.
     */
    internal val _favouriteState by lazy {
        MutableLiveData<FavouriteState>()
    }

    val favouriteState: LiveData<FavouriteState> = _favouriteState

    /**
     * Returns the Job so a caller can wait for or cancel the load. Status values use postValue,
     * which delivers them to the main thread later, while the route is set directly with value
     * once withContext resumes in viewModelScope.
     */
    fun loadRouteComplete(routeId: Int): Job {
       return viewModelScope.launch {
           loadOperationResult.postValue(LoadOperationResultEnum.LOADING)
            try{
                val route=loadActivityWithLocations(routeId)
                _routeDetails.value=route
                loadOperationResult.postValue(LoadOperationResultEnum.SUCCESS_DATA)
            }
            catch (ex:Exception){
                error.postValue(ex.message)
                loadOperationResult.postValue(LoadOperationResultEnum.ERROR)
            }
        }
    }

    /**
     * withContext runs the interactor's execute off the main thread and returns its
     * RouteDetailProcessed to loadRouteComplete.
     */
    private suspend fun loadActivityWithLocations(routeId: Int) = withContext(Dispatchers.IO) {
        val getActivityById = GetUserRouteByIdInteract.getInstance(DalrarelOneApp.INSTANCE)
        val routeDetail: RouteDetailProcessed = getActivityById.execute(routeId)
        routeDetail
    }

    fun addToFavourite(activityId: Int) = viewModelScope.launch {
        val send = AddActivityToFavouriteInteract.getInstance(DalrarelOneApp.INSTANCE)
        val params = AddActivityToFavouriteInteract.Params(activityId)
        send.execute(
            params = params,
            onSuccess = {
                Log.d("FAVO","_favouriteState.value = FavouriteState.AddedInFavoritesState")
                _favouriteState.value = FavouriteState.AddedInFavoritesState
            },
            onError = { ex ->
                Log.d("FAVO"," _favouriteState.value = FavouriteState.ErrorState")
                _favouriteState.value = FavouriteState.ErrorState(ex)

            }
        )
    }

    fun removeFromFavourite(activityId: Int) = viewModelScope.launch {
        val interactor = RemoveFromFavouriteInteract.getInstance(DalrarelOneApp.INSTANCE)
        val params = RemoveFromFavouriteInteract.Params(activityId)
        interactor.execute(
            params = params,
            onSuccess = {
                Log.d("FAVO","__favouriteState.value = FavouriteState.NotInFavoritesState")
                _favouriteState.value = FavouriteState.NotInFavoritesState
            },
            onError = { ex ->
                Log.d("FAVO","_favouriteState.value = FavouriteState.ErrorState")
                _favouriteState.value = FavouriteState.ErrorState(ex)

            }
        )
    }

    /**
     * Posts an empty string rather than null, so observers of error receive a value they can treat
     * as cleared.
     */
    fun clearError() {
        error.postValue("")
    }

    /**
     * Takes the id as a String, unlike the favourite methods, which take an Int. Failures go to
     * the same error LiveData used by route loading.
     */
    fun deleteActivity(activityId: String) = viewModelScope.launch {
        val getUserActivities = DeleteActivityInteract.getInstance(DalrarelOneApp.INSTANCE)
        getUserActivities.execute(
                activityId = activityId,
                onSuccess = { activityDeleted ->
                    activityDeletedLiveData.value = activityDeleted
                }, onError = { ex -> error.postValue(ex.message) }
        )
    }




}
