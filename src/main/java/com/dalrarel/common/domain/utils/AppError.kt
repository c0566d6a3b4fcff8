/*
 * Models the kinds of failure the app reports: unexpected, string-resource backed, ignored, or
 * carrying a message.
 */
package com.dalrarel.common.domain.utils

sealed class AppError {
    object UnExpectedError : AppError()
    class ResourceError(val stringId: Int) : AppError()
    object IgnoredError : AppError()
    data class MessageError(val message: String) : AppError()
}
