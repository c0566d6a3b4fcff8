/*
 * Required boolean lock state sent under JSON key status.
 */
package com.dalrarel.sbs.persistence.network.models.request

import com.squareup.moshi.Json

data class UpdateObjectLockDTO (
    @Json(name = "status")
    val statusLock: Boolean
)
