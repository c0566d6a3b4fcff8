/*
 * Keeps the current session's language and token as process-wide mutable state: setters fill it,
 * the remove methods clear it, and the IUserSessionAware getters read it.
 */
package com.dalrarel.common.domain.interactor.user.session

import com.dalrarel.common.models.user.IUserSessionAware

/**
 * UserSessionAwareImpl: Class used to access the current session information,
 * for example: session token or language
 */
object UserSessionAwareImpl : IUserSessionAware {
    private var sessionLanguage: String? = null
    private var sessionToken: String? = null

    fun setSessionLanguage(language: String) {
        sessionLanguage = language
    }

    fun setSessionToken(token: String) {
        sessionToken = token
    }

    fun removeSessionToken() {
        sessionToken = null
    }

    fun removeSessionLanguage() {
        sessionLanguage = null
    }

    fun removeSessionData() {
        removeSessionToken()
        removeSessionLanguage()
    }

    /**
     * Falls back to the caller's default while no language is set, e.g. "en_US" before
     * setSessionLanguage runs or after removeSessionLanguage.
     */
    override fun getSessionLanguage(defaultLanguage: String) =
        sessionLanguage ?: defaultLanguage

    override fun getSessionToken() = sessionToken
}
