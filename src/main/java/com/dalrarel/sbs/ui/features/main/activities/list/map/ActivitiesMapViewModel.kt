/*
 * Backs a map screen of activities by loading map pins and the details of one selected activity.
 * loadActivitiesClustered turns the filters into query parameters, fetches the pins through
 * GetActivitiesForMapInteract and publishes them as ActivityClusterItem values. loadActivity(id,
 * isMine) fetches one activity through GetActivitiesByIdInteract, stores it as the selection and
 * publishes a detail card item. Both loads run in viewModelScope and set loadOperationResult to
 * LOADING first, then report the outcome through result and loadOperationResult.
 * loadActivity(userId) only reloads the current selection, so it does nothing until a detail load
 * has succeeded, and it does nothing after removeActivitySelected.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.map

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.user.UnitConsumptionEnum
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.sbs.models.activity.ActivityMap
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.activities.list.common.ActivityDataItem
import com.dalrarel.sbs.ui.features.main.activities.list.filters.ActivitiesFiltersDataView
import com.dalrarel.sbs.ui.interactor.activity.GetActivitiesByIdInteract
import com.dalrarel.sbs.ui.interactor.activity.GetActivitiesForMapInteract
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActivitiesMapViewModel : ViewModel() {

    //region Atributos
    private var _activitySelected: ActivityProcessed? = null

    /**
     * Replaced as a whole on each successful map load, so it only ever holds the pins from the
     * latest response.
     */
    private var _activitiesMap: MutableList<ActivityMap> = mutableListOf()
    //endregion

    companion object {
        // These constants sit on the companion, so other classes can read them without an
        // instance.
        const val FEATURE_PROPERTY_ID = "id"
        const val FEATURE_PROPERTY_USER_ID = "userId"

    }

    /**
     * Stays null until a detail load succeeds, and becomes null again after
     * removeActivitySelected.
     */
    val activitySelected: ActivityProcessed?
        get() = _activitySelected

    /**
     * Created lazily, so the same LiveData instance exists from first access; observers see
     * LOADING, then SUCCESS_EMPTY, SUCCESS_DATA or ERROR.
     */
    val loadOperationResult: MutableLiveData<LoadOperationResultEnum> by lazy {
        MutableLiveData<LoadOperationResultEnum>()
    }

    val result: MutableLiveData<ActivitiesMapOperationResult> by lazy {
        MutableLiveData<ActivitiesMapOperationResult>()
    }

    fun removeActivitySelected() {
        _activitySelected = null
    }

    /**
     * Each call starts a new coroutine and returns its Job, so the caller can cancel or join it. A
     * null filtersDataView falls back to the default Params().
     */
    fun loadActivitiesClustered(
        filtersDataView: ActivitiesFiltersDataView? = null,
    ): Job = viewModelScope.launch {
        loadOperationResult.value = LoadOperationResultEnum.LOADING

        // Montando os parâmetros de consulta
        val params: GetActivitiesForMapInteract.Params = filtersDataView?.let {
            // Arguments are positional, so their order must keep matching the Params constructor
            // order.
            GetActivitiesForMapInteract.Params(
                filtersDataView.limit,
                filtersDataView.offset,
                filtersDataView.name,
                filtersDataView.activityTypeEnum,
                filtersDataView.difficulty,
                filtersDataView.visibility,
                filtersDataView.terrainType,
                filtersDataView.rideTime,
                filtersDataView.rideDistance,
                filtersDataView.startMinDate,
                filtersDataView.startMaxDate,
                filtersDataView.startDate,
                filtersDataView.year,
                filtersDataView.month,
                filtersDataView.latitude,
                filtersDataView.longitude,
                filtersDataView.radius,
                filtersDataView.owner
            )
        } ?: GetActivitiesForMapInteract.Params();

        GetActivitiesForMapInteract.getInstance(DalrarelOneApp.INSTANCE).execute(params,
            onSuccess = { value ->

                _activitiesMap = value?.activities?.toMutableList() ?: mutableListOf()

                if (_activitiesMap.isEmpty()) {
                    // An empty result counts as a successful load, not an error, and is reported
                    // as SUCCESS_EMPTY.
                    result.value = ActivitiesMapOperationResult.LoadingActivitiesMapNotFound
                    loadOperationResult.value = LoadOperationResultEnum.SUCCESS_EMPTY
                }
                else {
                    // Each pin maps to one cluster item, and the count is the number of pins:
                    // three activities give three items and a size of 3.
                    result.value = ActivitiesMapOperationResult.LoadingActivitiesMapSuccess(
                        activitiesForClusterItems(_activitiesMap), _activitiesMap.size
                    )
                    loadOperationResult.value = LoadOperationResultEnum.SUCCESS_DATA
                }
            },
            onError = {
                loadOperationResult.postValue(LoadOperationResultEnum.ERROR)

                result.value = ActivitiesMapOperationResult.LoadingActivitiesMapError(it)
            }
        )

        loadOperationResult.value = LoadOperationResultEnum.SUCCESS_DATA
    }

    /**
     * isMine is true only when the selected activity's user id equals userId, so a null user gives
     * false; for example, owner 7 with userId 7 gives true. A null selection or a null id skips
     * the reload.
     */
    fun loadActivity(userId:Int) {
        _activitySelected?.let {
            val isMine = (it.user?.id == userId)
            it.id?.let { id -> loadActivity(id, isMine) }
        }
    }

    /**
     * isMine defaults to false. It is passed through unchanged to GetActivitiesByIdInteract.
     */
    fun loadActivity(id: Int, isMine:Boolean = false) : Job = viewModelScope.launch {
        loadOperationResult.value = LoadOperationResultEnum.LOADING

        // On success the result replaces _activitySelected, so a later loadActivity(userId)
        // reloads this activity.
        GetActivitiesByIdInteract.getInstance(DalrarelOneApp.INSTANCE).execute(id, isMine,
            onSuccess = { value ->
                _activitySelected = value

                result.value = ActivitiesMapOperationResult.LoadingActivitySuccess(
                    this@ActivitiesMapViewModel.activityToActivityDataItem(
                        value
                    )
                )
                loadOperationResult.value = LoadOperationResultEnum.SUCCESS_DATA
            },

            onError = {
                loadOperationResult.postValue(LoadOperationResultEnum.ERROR)

                result.value = ActivitiesMapOperationResult.LoadingActivityError(it)
            })
    }

    /**
     * Builds the detail card item. Distance and average speed each come back from MeasuresManager
     * as a (unit, value) pair. The thumbnail follows night mode.
     */
    private fun activityToActivityDataItem(activity: ActivityProcessed): ActivityDataItem {

        val distances: Pair<String, String> = MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
            )
        ).formatDistanceFromMeters(activity.rideDistance)

        val averageSpeed: Pair<String, String> = MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
            )
        ).formatCurrentSpeed(activity.avgSpeed)


        // A null id becomes 0 on the card. The consumption unit is always the name of
        // UnitConsumptionEnum.W, while distance and speed use the units that MeasuresManager
        // chose.
        return ActivityDataItem(
            activity.id ?: 0,
            activity.user?.id,
            activity.startDate,
            filter = activity.filter,
            title = activity.activityName,
            thumbnailMap = if (DalrarelOneApp.INSTANCE.isNightMode) activity.thumbnailDark else activity.thumbnail,
            distanceValue =  distances.second,
            distanceUnit =  distances.first,
            durationSec = activity.rideTime,
            avatar = activity.user?.avatar,
            stars = activity.stars,
            starsCount = activity.starsCount,
            activityType = activity.activityTypeEnum,
            difficulty = activity.activityDifficulty,
            terrainType = activity.terrainType,
            consumedCapacityValue = activity.totalConsumption,
            consumedCapacityUnit = UnitConsumptionEnum.W.name,

            avgSpeedValue = averageSpeed.second,
            avgSpeedUnit = averageSpeed.first
        )
    }

    /**
     * Keeps the input order and produces one item per activity; the snippet is always null, so
     * markers have no snippet text.
     */
    private fun activitiesForClusterItems(activities: List<ActivityMap>): List<ActivityClusterItem> {

        return activities.map { activity->
            ActivityClusterItem(
                activity.latitude, activity.longitude,
                id = activity.id,
                idUser = activity.userId,
                title = activity.name,
                snippet = null
            )
        }
    }

}
