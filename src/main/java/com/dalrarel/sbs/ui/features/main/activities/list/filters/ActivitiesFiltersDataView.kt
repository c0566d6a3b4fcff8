/*
 * Gathers paging, text, type, date, location and display criteria for the activity list into one
 * mutable value object.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.filters

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityModeDisplayEnum
import com.dalrarel.common.models.enums.ActivityOwnerEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.sbs.models.activity.ActivityTypeEnum

/**
 * Every property is a var with a default, so an instance can be built with no arguments and filled
 * in step by step; each default is null except owner, which starts as MINE, and the generated
 * equals and copy cover all properties.
 */
data class ActivitiesFiltersDataView(
    var limit: Int? = null,
    var offset: Int? = null,
    var name: String? = null,
    var activityTypeEnum: ActivityTypeEnum? = null,
    var difficulty: ActivityDifficultyEnum? = null,
    var visibility: ActivityVisibilityEnum? = null,
    var terrainType: ActivityTerrainTypeEnum? = null,
    var rideTime: Int? = null,
    var rideDistance: String? = null,
    var startMinDate: String? = null,
    var startMaxDate: String? = null,
    var startDate: String? = null,

    var year: Int? = null,
    var month: Int? = null,

    var latitude: Int? = null,
    var longitude: Int? = null,
    var radius: Int? = null,

    var owner: ActivityOwnerEnum= ActivityOwnerEnum.MINE,

    /**
     * Mode in which the activities are displayed in Activity List
     */
    var modeDisplay: ActivityModeDisplayEnum? = null
)
