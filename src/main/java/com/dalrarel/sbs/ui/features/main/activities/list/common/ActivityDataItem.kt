/*
 * Holds one row of an activity list, with distance and average speed already formatted as separate
 * value and unit strings, and duration kept in seconds.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.common

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.sbs.models.activity.ActivityTypeEnum
import java.util.Date

/**
 * Equality and hashing cover every constructor property, including the vars, so changing a var
 * alters the hash of an item already held in a set.
 */
data class ActivityDataItem (
    val id: Int,
    var userId : Int? = null,
    var date: Date = Date(),
    var loadingStatus: Boolean = false,
    var filter : String? = null,
    val thumbnailMap: String?,
    var title : String? = null,
    val distanceValue: String,
    val distanceUnit : String,
    val avgSpeedValue: String,
    val avgSpeedUnit: String,
    val durationSec: Int,
    var avatar :String?=null,
    var stars: Float? = null,
    var starsCount:Int? = null,
    var activityType:ActivityTypeEnum? = null,
    var difficulty : ActivityDifficultyEnum? = null,
    var terrainType : ActivityTerrainTypeEnum? = null,
    var consumedCapacityValue: Double? =null,
    var consumedCapacityUnit : String? = null
    )
