/*
 * Tracks bike serials in two caches backed by SharedPreferencesHelper: bikes recorded as locked,
 * which are the only ones allowed an offline unlock, and bikes unlocked while offline. One lazily
 * built instance starts a coroutine at creation that watches the connectivity flow and runs
 * syncBikesLockStatus on each true value. That sync sends an unlock for each pending
 * offline-unlocked serial through the lock interactor and drops the serials that succeed from the
 * cache. It then refreshes the objects list once if anything was pending. Failed serials stay
 * cached and are retried on the next connection.
 */
package com.dalrarel.sbs.managers.bikelock

import android.content.Context
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.cache.bikelock.LockedBikesCache
import com.dalrarel.common.persistence.cache.bikelock.OfflineUnlockedBikesCache
import com.dalrarel.common.persistence.cache.bikelock.impl.LockedBikesCacheImpl
import com.dalrarel.common.persistence.cache.bikelock.impl.OfflineUnlockedBikesCacheImpl
import com.dalrarel.common.persistence.sharedpreferences.SharedPreferencesHelper
import com.dalrarel.common.utils.NetworkConnectivityManager
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.managers.myobjects.MyObjectsManager
import com.dalrarel.sbs.persistence.api.objects.IUserObjectRepo
import com.dalrarel.sbs.ui.interactor.myobjects.UpdateObjectInstanceLockInteract
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class DefaultOfflineUnlockManager private constructor(
    private val lockedBikesCache: LockedBikesCache,
    private val offlineUnlockedBikesCache: OfflineUnlockedBikesCache,
    private val updateObjectLockInteract: UpdateObjectInstanceLockInteract,
    private val networkManager: NetworkConnectivityManager,
    private val myObjectsManager: MyObjectsManager,
) :
    OfflineUnlockManager {

    companion object {
        /**
         * Volatile lets the unlocked first null check in getInstance see an instance fully written
         * by another thread.
         */
        @Volatile
        private var instance: DefaultOfflineUnlockManager? = null

        @Synchronized
        fun getInstance(context: Context): DefaultOfflineUnlockManager {
            if (instance == null) {
                synchronized(DefaultOfflineUnlockManager::class.java) {
                    if (instance == null) {
                        instance = DefaultOfflineUnlockManager(
                            LockedBikesCacheImpl(SharedPreferencesHelper.getInstance(context)),
                            OfflineUnlockedBikesCacheImpl(SharedPreferencesHelper.getInstance(context)),
                            UpdateObjectInstanceLockInteract(
                                ServiceLocator.get(IUserObjectRepo::class.toString()),
                                ServiceLocator.get(IUserRepo::class.toString())
                            ),
                            NetworkConnectivityManager,
                            MyObjectsManager,
                        )
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * True only for serials added through addToLockedBikes and not since removed.
     */
    override fun checkCanUnlockOffline(serial: String) =
        lockedBikesCache.getSavedLockedBikes().contains(serial)

    override fun removeFromLockedBikes(serial: String) {
        lockedBikesCache.removeLockedBike(serial)
    }

    override fun addToLockedBikes(serial: String) {
        lockedBikesCache.addLockedBike(serial)
    }

    override fun addOfflineUnlockedBike(serial: String) {
        offlineUnlockedBikesCache.addOfflineUnlockedBike(serial)
    }

    init {
        // Sync offline unlocks whenever the network becomes available
        GlobalScope.launch {
            // collectLatest cancels an unfinished sync when a new value arrives, so a false
            // emission stops it and a later true emission starts it over.
            networkManager.isNetworkConnected.collectLatest {
                if (it) {
                    syncBikesLockStatus()
                }
            }
        }
    }

    override suspend fun syncBikesLockStatus() {
        // This is a snapshot, so serials added while the loop runs wait for the next sync.
        val offlineUnlockedBikes = offlineUnlockedBikesCache.getOfflineUnlockedBikes()
        // Serials are sent one at a time, and the result of each send is ignored here.
        offlineUnlockedBikes.forEach { serialNumber ->
            syncBike(serialNumber, false)
        }

        // The check uses the snapshot and not the results, so the refetch still runs when every
        // send failed.
        if (offlineUnlockedBikes.isEmpty()) {
            return
        }

        myObjectsManager.fetchAndCacheObjectsList()
    }

    // Sends the lock state; on success the bike leaves the offline-unlocked list
    private suspend fun syncBike(serial: String, isLock: Boolean): Result<ObjectInstance> {
        // The Result is returned unchanged in both branches.
        val result = updateObjectLockInteract.execute(serial, isLock)
        return if (result.isSuccess) {
            offlineUnlockedBikesCache.removeOfflineUnlockedBike(serial)
            result
        } else {
            result
        }
    }
}
