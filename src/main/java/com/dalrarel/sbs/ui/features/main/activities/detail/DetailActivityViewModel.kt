/*
 * Backs an activity detail screen by loading one activity with its locations and publishing the
 * result, a load status and errors through LiveData. Favourite changes and deletion go through
 * interactors fetched from the application instance and report back via success and failure
 * callbacks. Each public operation launches in viewModelScope and returns its Job, so the work is
 * cancelled when the ViewModel is cleared. The error LiveData is shared by loading and deletion,
 * and clearError resets it.
 */
package com.dalrarel.sbs.ui.features.main.activities.detail

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.activity.AddActivityToFavouriteInteract
import com.dalrarel.sbs.ui.interactor.activity.DeleteActivityInteract
import com.dalrarel.sbs.ui.interactor.activity.GetActivitiesWithLocationsByIdInteract
import com.dalrarel.sbs.ui.interactor.activity.RemoveFromFavouriteInteract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailActivityViewModel : ViewModel() {

    private val _activityDetail: MutableLiveData<ActivityProcessed> by lazy { MutableLiveData<ActivityProcessed>() }
    val activityDetail: LiveData<ActivityProcessed> = _activityDetail

    private val _favouriteState: MutableLiveData<FavouriteState> by lazy { MutableLiveData<FavouriteState>() }
    val favouriteState: LiveData<FavouriteState> = _favouriteState

    // error
    val error: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val activityDeletedLiveData: MutableLiveData<ActivityProcessed> by lazy { MutableLiveData<ActivityProcessed>() }
    /**
     * Posts LOADING, fetches on the IO dispatcher, stores the activity, then picks the status from
     * its locations. An activity with zero locations still becomes activityDetail but yields
     * SUCCESS_EMPTY. Any exception posts its message to error and sets ERROR.
     */
    fun loadActivityComplete(activityId: Int, isMine: Boolean = false): Job {
        return viewModelScope.launch {

            // postValue is handled on the main thread later, and when several posts happen before
            // that runs, only the last one is delivered.
            loadOperationResult.postValue(LoadOperationResultEnum.LOADING)
            try {
                val activityDetail: ActivityProcessed = loadActivityWithLocations(activityId, isMine)
                // Assigning value directly works because viewModelScope runs on the main
                // dispatcher and withContext returns there.
                _activityDetail.value = activityDetail

                if (activityDetail.allLocations.isNotEmpty()) {
                    loadOperationResult.postValue(LoadOperationResultEnum.SUCCESS_DATA)
                } else {
                    loadOperationResult.postValue(LoadOperationResultEnum.SUCCESS_EMPTY)
                }
            } catch (e: Exception) {

                error.postValue(e.message)
                loadOperationResult.postValue(LoadOperationResultEnum.ERROR)
            }
        }
    }

    fun addToFavourite(activityId: Int): Job {
        return viewModelScope.launch {
            val interact =
                AddActivityToFavouriteInteract.getInstance(DalrarelOneApp.INSTANCE)
            val params = AddActivityToFavouriteInteract.Params(activityId)
            // The success payload is ignored. Either callback overwrites favouriteState, so
            // observers only ever see the latest outcome.
            interact.execute(params, { _ ->
                Log.d("FAVO", "_favouriteState.value = FavouriteState.AddedInFavoritesState")
                _favouriteState.value = FavouriteState.AddedInFavoritesState
            }, { ex ->
                Log.d("FAVO", " _favouriteState.value = FavouriteState.ErrorState")
                _favouriteState.value = FavouriteState.ErrorState(ex)
            })

        }

    }

    fun removeFromFavourite(activityId: Int): Job {
        return viewModelScope.launch {
            val interact =
                RemoveFromFavouriteInteract.getInstance(DalrarelOneApp.INSTANCE)
            val params = RemoveFromFavouriteInteract.Params(activityId)
            interact.execute(params, { _ ->
                Log.d("FAVO", "__favouriteState.value = FavouriteState.NotInFavoritesState")
                _favouriteState.value = FavouriteState.NotInFavoritesState
            }, { ex ->
                Log.d("FAVO", "_favouriteState.value = FavouriteState.ErrorState")
                _favouriteState.value = FavouriteState.ErrorState(ex)
            })

        }

    }

    fun clearError(){
        error.postValue("")
    }

    /**
     * Unlike the other operations, this takes the id as a String. A failure reports its message
     * through the same error LiveData as load failures.
     */
    fun deleteActivity(activityId: String): Job {
        return viewModelScope.launch {
            val interact = DeleteActivityInteract.getInstance(DalrarelOneApp.INSTANCE)

            interact.execute(activityId, { activityDeleted ->
                activityDeletedLiveData.value = activityDeleted
            }, { ex ->
                error.value = ex.message
            })
        }

    }

    /**
     * Runs the interactor call on the IO dispatcher, and any exception it throws propagates to the
     * try/catch in loadActivityComplete.
     */
    private suspend fun loadActivityWithLocations(
        activityId: Int,
        isMine: Boolean = false
    ): ActivityProcessed {
        return withContext(Dispatchers.IO) {
            val interact = GetActivitiesWithLocationsByIdInteract.getInstance(DalrarelOneApp.INSTANCE)
            interact.execute(activityId, isMine)
        }
    }

    // LiveData
    val loadOperationResult: MutableLiveData<LoadOperationResultEnum> by lazy {
        MutableLiveData<LoadOperationResultEnum>()
    }

    /**
     * favouriteState holds no value until the first add or remove completes, and ErrorState keeps
     * the exception for the observer.
     */
    sealed class FavouriteState {
        data class ErrorState(val ex: Exception) : FavouriteState()
        object NotInFavoritesState : FavouriteState()
        object AddedInFavoritesState : FavouriteState()
    }
}
