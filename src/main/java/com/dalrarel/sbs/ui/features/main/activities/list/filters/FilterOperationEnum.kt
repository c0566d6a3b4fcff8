package com.dalrarel.sbs.ui.features.main.activities.list.filters

/**
 * Enumeration taking the different operations that the application can perform with the selected filters
 */
sealed class FilterOperationEnum {
    /**
     * Add one more data to the filter data
     * @property filterDataView Filter data to add
     */
    data class AddFilter(
        val filterDataView: ActivitiesFiltersDataView
    ) : FilterOperationEnum()

    /**
     * Reset the filters to the default values
     */
    object ResetFilters : FilterOperationEnum()

}
