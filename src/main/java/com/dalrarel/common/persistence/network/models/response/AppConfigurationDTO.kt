/*
 * Holds app configuration read from JSON, mapping keys such as android_minVersion and
 * activity_minSpeed to shorter Kotlin property names.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * The minimum version arrives as text, not as a number.
 */
data class AppConfigurationDTO (
  @Json(name = "android_minVersion")
  val minVersion: String,

  @Json(name = "force_update")
  val forceUpdate: Boolean,

  @Json(name = "activity_minDistance")
  val activityMinDistance: Float,

  @Json( name = "activity_minSpeed")
  val minSpeed: Float,

  @Json(name = "update_description")
  val updateDescription: String,

  @Json(name = "isSOP2UpdateAvailable")
  val isSOP2UpdateAvailable: Boolean
)
