package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Error body. Its data is a list of non-null T items, not a single value.
 */
data class APIErrorData<T : Any>(
  @field:Json(name = "status")
  val status: Int,

  @field:Json(name = "code")
  val code: String,

  @field:Json(name = "success")
  val success: Boolean,

  @field:Json(name = "data")
  val data: List<T>
)
