package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Success envelope. T is unbounded, so data itself may be nullable.
 */
data class APIResponse<T> (
  @field:Json(name = "status")
  val status: Int,

  @field:Json(name = "code")
  val code: String,

  @field:Json(name = "success")
  val success: Boolean,

  @field:Json(name = "data")
  val data: T,

  @field:Json(name = "total")
  val total: Int
)
