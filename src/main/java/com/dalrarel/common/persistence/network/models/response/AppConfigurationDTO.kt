package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Property names differ from JSON keys, e.g. minSpeed reads activity_minSpeed. minVersion is a
 * String, and string order puts "10" before "9".
 */
data class AppConfigurationDTO (
  @field:Json(name = "android_minVersion")
  val minVersion: String,

  @field:Json(name = "force_update")
  val forceUpdate: Boolean,

  @field:Json(name = "activity_minDistance")
  val activityMinDistance: Float,

  @field:Json( name = "activity_minSpeed")
  val minSpeed: Float,

  @field:Json(name = "update_description")
  val updateDescription: String,

  //for SOP-2
  @field:Json(name = "isSOP2UpdateAvailable")
  val isSOP2UpdateAvailable: Boolean
)
