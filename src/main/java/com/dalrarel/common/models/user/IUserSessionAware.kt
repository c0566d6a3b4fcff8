/*
 * Declares what a session-aware type must supply: a language and an optional token.
 */
package com.dalrarel.common.models.user

interface IUserSessionAware {
    fun getSessionLanguage(defaultLanguage: String): String

    /**
     * The return type is nullable, so callers must handle a missing token.
     */
    fun getSessionToken(): String?
}
