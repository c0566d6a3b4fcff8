package com.dalrarel.sbs.managers.bikelock

/**
 * Declares how bikes are tracked for offline unlocking and how offline unlocks are reconciled
 * later.
 */
interface OfflineUnlockManager {
    fun checkCanUnlockOffline(serial: String): Boolean
    fun removeFromLockedBikes(serial: String)
    fun addToLockedBikes(serial: String)
    fun addOfflineUnlockedBike(serial: String)
    suspend fun syncBikesLockStatus()
}
