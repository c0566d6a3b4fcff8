package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Only msg has no default. value accepts any JSON type.
 */
data class APIFieldErrorDTO(
  @field:Json(name = "location")
  val location: String? = null,

  @field:Json(name = "param")
  val param: String? = null,

  @field:Json(name = "value")
  val value: Any? = null,

  @field:Json(name = "msg")
  val msg: String
)
