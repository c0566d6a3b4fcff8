/*
 * Describes storage for the serials of bikes unlocked while offline, with add, remove, read and
 * clear operations.
 */
package com.dalrarel.common.persistence.cache.bikelock

interface OfflineUnlockedBikesCache {
    fun addOfflineUnlockedBike(serial: String)
    fun removeOfflineUnlockedBike(serial: String)
    fun getOfflineUnlockedBikes(): List<String>
    fun clearOfflineUnlockedBikes()
}
