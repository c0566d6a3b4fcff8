/*
 * Generic API envelope carrying a status, a code, a success flag, a payload of type T and a total
 * count.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class APIResponse<T> (
  @Json(name = "status")
  val status: Int,

  @Json(name = "code")
  val code: String,

  @Json(name = "success")
  val success: Boolean,

  @Json(name = "data")
  val data: T,

  @Json(name = "total")
  val total: Int
)
