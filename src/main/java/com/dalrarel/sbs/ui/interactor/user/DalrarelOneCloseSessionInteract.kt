/*
 * Extends the shared session close with app-specific teardown. After the base CloseSessionInteract
 * finishes, it resets activity, heart-rate and auto-assist state, stops activity sync work and
 * clears the API cache. The application reference is kept only for these extra steps, and the
 * other dependencies pass straight to the base class. Construction goes only through getInstance,
 * which takes appAware first and reorders the arguments for the constructor.
 */
package com.dalrarel.sbs.ui.interactor.user

import com.dalrarel.common.domain.interactor.user.session.CloseSessionInteract
import com.dalrarel.common.domain.interactor.user.session.SyncCurrentSessionLanguageInteract
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.cache.bikelock.LockedBikesCache
import com.dalrarel.common.persistence.cache.bikelock.OfflineUnlockedBikesCache
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.managers.autoassist.AutoAssistManager
import com.dalrarel.sbs.persistence.network.DalrarelOneFactoryAPI
import com.dalrarel.sbs.worker.SyncActivityWork
import java.io.IOException

class DalrarelOneCloseSessionInteract private constructor(userRepo: IUserRepo,
                                                     preferenceRepo: IPreferencesRepo,
                                                     private val appAware: IApplicationAware,
                                                     syncCurrentSessionLanguageInteract: SyncCurrentSessionLanguageInteract,
                                                     lockedBikesCache: LockedBikesCache,
                                                     offlineUnlockedBikesCache: OfflineUnlockedBikesCache): CloseSessionInteract(userRepo, preferenceRepo, syncCurrentSessionLanguageInteract, lockedBikesCache, offlineUnlockedBikesCache) {
    companion object {
            @JvmStatic
            fun getInstance(appAware: IApplicationAware, userRepo: IUserRepo, preferenceRepo: IPreferencesRepo, syncCurrentSessionLanguageInteract: SyncCurrentSessionLanguageInteract, lockedBikesCache: LockedBikesCache, offlineUnlockedBikesCache: OfflineUnlockedBikesCache) = DalrarelOneCloseSessionInteract(userRepo, preferenceRepo, appAware, syncCurrentSessionLanguageInteract, lockedBikesCache, offlineUnlockedBikesCache)
    }

    @Throws(IOException::class)
    override suspend fun execute() {
        // The base close runs first, so if it throws, none of the local cleanup below runs.
        super.execute()
        ActivityManager.reset()
        Pulsometer.resetMeasureData()
        // Auto-assist is switched off before its settings are cleared.
        AutoAssistManager.apply {
            setStatus(false)
            clearSettings()
        }
        SyncActivityWork.stopAll(appAware.appContext)
        // A new DalrarelOneFactoryAPI is built from the app's API settings only to call clearCache
        // on it.
        DalrarelOneFactoryAPI(appAware.apiSettings).clearCache()
    }
}
