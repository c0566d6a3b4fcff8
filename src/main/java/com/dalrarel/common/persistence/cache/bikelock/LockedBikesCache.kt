/*
 * Describes storage for the serials of locked bikes, with add, remove, read and clear operations.
 */
package com.dalrarel.common.persistence.cache.bikelock

interface LockedBikesCache {
    fun addLockedBike(serial: String)
    fun removeLockedBike(serial: String)
    fun getSavedLockedBikes(): List<String>
    fun clearSavedLockedBikes()
}
