/*
 * Models an API error as a status code, an optional message and optional typed error data.
 */
package com.dalrarel.common.persistence.network.exception

import com.dalrarel.common.persistence.network.models.response.APIErrorData

interface ApiError<T : Any> {
    val code: Int
    val message: String?
    val data: APIErrorData<T>?
}
