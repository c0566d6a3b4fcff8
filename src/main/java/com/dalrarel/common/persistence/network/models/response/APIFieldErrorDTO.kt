/*
 * One field-level API error: only msg is required, and location, param and value default to null.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class APIFieldErrorDTO(
  @Json(name = "location")
  val location: String? = null,

  @Json(name = "param")
  val param: String? = null,

  @Json(name = "value")
  val value: Any? = null,

  @Json(name = "msg")
  val msg: String
)
