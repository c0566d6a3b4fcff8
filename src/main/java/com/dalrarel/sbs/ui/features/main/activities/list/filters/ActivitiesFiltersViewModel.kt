package com.dalrarel.sbs.ui.features.main.activities.list.filters

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityModeDisplayEnum
import com.dalrarel.common.models.enums.ActivityOwnerEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum

/**
 * Shared ViewModel that holds the filters for both the list and the map of activities
 * @constructor
 */
class ActivitiesFiltersViewModel : ViewModel() {

    companion object

    /**
     * Filter associated with the activities. Updated by this model and consumed by other views
     */
    private val filterDataView: ActivitiesFiltersDataView

    init {
        // The single filter instance for this ViewModel's lifetime. resetFilters mutates it rather
        // than replacing it, so references from getFilters stay current.
        filterDataView = ActivitiesFiltersDataView()
    }

    /**
     * Updates the filter for the type of activities displayed in the application by the filter difficulty activity entry
     * @param newFilter Difficulty type for which we want to update the filter
     * @param isSelected if the new value is activated
     * @see [ActivityDifficultyEnum]
     */
    fun updateDifficult(newFilter: ActivityDifficultyEnum, isSelected: Boolean) {
        // Cleared only when the unchecked chip is the current value. Example: current LOW, the
        // user picks HIGH, and the events are (HIGH, true) then (LOW, false). The result is HIGH,
        // not null. In the reverse order, LOW is cleared first and HIGH is then set, so the result
        // is the same.
        if (filterDataView.difficulty == newFilter && !isSelected) {
            filterDataView.difficulty = null
        } else if (filterDataView.difficulty != newFilter && isSelected) {
            filterDataView.difficulty = newFilter
        }
        // Emitted on every call, even when nothing changed. The event wraps the same mutable
        // instance each time, not a snapshot. setValue must be called on the main thread.
        filterOperation.value = FilterOperationEnum.AddFilter(filterDataView)
    }

    /**
     * Updates the filter for the type of activities displayed in the application by the terrain type filter activity entry
     * @param newFilter Terrain type for which we want to update the filter
     * @param isSelected if the new value is activated
     * @see [ActivityTerrainTypeEnum]
     */
    fun updateTerrainType(newFilter: ActivityTerrainTypeEnum, isSelected: Boolean) {
        if (filterDataView.terrainType == newFilter && !isSelected) {
            filterDataView.terrainType = null
        } else if (filterDataView.terrainType != newFilter && isSelected) {
            filterDataView.terrainType = newFilter
        }
        filterOperation.value = FilterOperationEnum.AddFilter(filterDataView)
    }

    /**
     * Updates the filter for the type of activities displayed in the application by the owner filter activity input
     * @param newFilter The owner for which we want to update the filter
     * @see [ActivityOwnerEnum]
     */
    fun updateOwner(newFilter: ActivityOwnerEnum) {
        filterDataView.owner = newFilter
        filterOperation.value = FilterOperationEnum.AddFilter(filterDataView)
    }

    /**
     * [LiveData] containing the filters for the activities
     * @see [ActivitiesFiltersDataView]
     */
    val filterOperation: MutableLiveData<FilterOperationEnum> by lazy {
        MutableLiveData()
    }

    /**
     * Reset the filters to their default values
     * @see [ActivityOwnerEnum.MINE]
     */
    fun resetFilters() {
        // Every field returns to null except owner, which becomes MINE. Observers get ResetFilters
        // rather than the data.
        filterDataView.apply {
            limit = null
            offset = null
            name = null
            activityTypeEnum = null
            difficulty = null
            visibility = null
            terrainType = null
            rideTime = null
            rideDistance = null
            startMinDate = null
            startMaxDate = null
            startDate = null
            year = null
            month = null
            latitude = null
            longitude = null
            radius = null
            owner = ActivityOwnerEnum.MINE
            modeDisplay = null
        }
        filterOperation.value = FilterOperationEnum.ResetFilters
    }

    /**
     * Get the filter values at a given moment
     */
    fun getFilters(): ActivitiesFiltersDataView {
        // Returns the live instance, so callers that change it change the filters without any
        // event being emitted.
        return filterDataView
    }
    /**
     * Update the display mode filter for the activities
     */
    fun updateModeDisplay(newMode: ActivityModeDisplayEnum) {
        // Unlike the other updates, this emits no filterOperation event.
        filterDataView.modeDisplay = newMode
    }


}
