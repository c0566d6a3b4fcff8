/*
 * Holds one route row's display data: id, optional owner, title and images, total time, date, and
 * distance and elevation gain as ready-made value and unit strings.
 */
package com.dalrarel.sbs.ui.features.main.routes.adapter

import java.util.Date

data class RouteDataItem(
    val id: Int,
    var userId:Int?=null,
    var title: String? = null,
    var totalTime: Int,
    var date: Date = Date(),
    var loadingStatus: Boolean = false,
    val distanceValue:String,
    val distanceUnit:String,
    val elevationGainValue:String = "0",
    val elevationGainUnit:String = "m",
    var elevationLoss: Float? = null,
    val thumbnailMap: String?,
    var resource:String?=null,
    var avatar:String?=null
)
