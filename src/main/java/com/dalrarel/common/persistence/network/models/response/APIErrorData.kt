/*
 * Models an API error envelope whose data field lists error items of non-null type T.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class APIErrorData<T : Any>(
  @Json(name = "status")
  val status: Int,

  @Json(name = "code")
  val code: String,

  @Json(name = "success")
  val success: Boolean,

  @Json(name = "data")
  val data: List<T>
)
