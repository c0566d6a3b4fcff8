/*
 * Ends the user session by disconnecting through ConnectHelper, deleting local user and preference
 * data, removing session data, resyncing the session language and clearing both bike-lock caches.
 * The plain execute lets exceptions reach its caller, while the callback overload wraps it and
 * routes any exception to onError.
 */
package com.dalrarel.common.domain.interactor.user.session

import com.dalrarel.common.domain.core.actions.connect.ConnectHelper
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.cache.bikelock.LockedBikesCache
import com.dalrarel.common.persistence.cache.bikelock.OfflineUnlockedBikesCache
import java.io.IOException

open class CloseSessionInteract(
    private val userRepo: IUserRepo,
    private val preferencesRepo: IPreferencesRepo,
    private val syncCurrentSessionLanguageInteract: SyncCurrentSessionLanguageInteract,
    private val lockedBikesCache: LockedBikesCache,
    private val offlineUnlockedBikesCache: OfflineUnlockedBikesCache
) : ICloseSessionInteract {

    companion object {
        @JvmStatic
        fun getInstance(
            userRepo: IUserRepo,
            preferencesRepo: IPreferencesRepo,
            syncCurrentSessionLanguageInteract: SyncCurrentSessionLanguageInteract,
            lockedBikesCache: LockedBikesCache,
            offlineUnlockedBikesCache: OfflineUnlockedBikesCache

        ) =
            CloseSessionInteract(
                userRepo,
                preferencesRepo,
                syncCurrentSessionLanguageInteract,
                lockedBikesCache,
                offlineUnlockedBikesCache
            )
    }

    /**
     * Steps run in this fixed order and stop at the first exception, so a failure part way leaves
     * the later steps, such as the cache clears, undone.
     */
    @Throws(IOException::class)
    override suspend fun execute() {
        ConnectHelper.disconnectAll()
        userRepo.deleteAllLocally()
        preferencesRepo.deleteAllLocally()
        UserSessionAwareImpl.removeSessionData()
        // This runs only after local user data, preferences and session data have been deleted.
        syncCurrentSessionLanguageInteract.execute()
        lockedBikesCache.clearSavedLockedBikes()
        offlineUnlockedBikesCache.clearOfflineUnlockedBikes()
    }

    /**
     * onSuccess is called only when every step of the plain execute finished without throwing;
     * Exception is caught, so Errors still propagate.
     */
    override suspend fun execute(
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            execute()
            onSuccess()
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }
}
