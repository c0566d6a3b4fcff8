/*
 * Success callback for the session load: it stores the session in MainActivity's static
 * userSession and ignores the preference argument.
 */
package com.dalrarel.sbs.ui.features.main

import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.models.user.UserSession

/**
 * Stores the loaded session in [MainActivity.userSession].
 */
internal object SetCurrentUserSessionAction : (UserSession, UserPreference) -> Unit {
    override fun invoke(currentUserSession: UserSession, preference: UserPreference) {
        MainActivity.userSession = currentUserSession
    }
}
