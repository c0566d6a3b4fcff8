/*
 * Builds the session interactor from the app's user and preference repositories and runs it. A
 * loaded session is stored through SetCurrentUserSessionAction, while errors go to the no-op
 * IgnoreSessionLoadError, so a failed load leaves MainActivity.userSession as it was.
 */
package com.dalrarel.sbs.ui.features.main

import android.util.Log
import com.dalrarel.common.domain.interactor.user.session.GetCurrentSessionInteract
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp

/**
 * Loads the current user session and keeps it in [MainActivity.userSession].
 */
internal suspend fun tryLoadCurrentSession() {
    Log.i("LOG664", "Try loading current session")
    GetCurrentSessionInteract.getInstance(
        DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
        DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
    ).execute(SetCurrentUserSessionAction, IgnoreSessionLoadError)
}
