/*
 * Device update body: uuid is required, while push_id, model, brand and carrier accept null and
 * have no defaults.
 */
package com.dalrarel.common.persistence.network.models.request

import com.squareup.moshi.Json

class UpdateDeviceDTO (
    @Json(name = "uuid")
    val uuid: String,

    @Json(name = "push_id")
    val push_id: String?,

    @Json(name = "model")
    val model: String?,

    @Json(name = "brand")
    val brand: String?,

    @Json(name = "carrier")
    val carrier: String?
)
