/*
 * Defines how an implementer stores and returns an authentication token string.
 */
package com.dalrarel.common.utils

interface IAuthTokenAware {
    fun setAuthToken(token: String)
    fun getAuthToken(): String
}
