/*
 * Keeps the serials of locked bikes as one list in shared preferences under a fixed key. Each read
 * goes straight to the helper, and every add or remove rewrites the whole list through
 * setLockedBikes.
 */
package com.dalrarel.common.persistence.cache.bikelock.impl

import com.dalrarel.common.models.app.helpers.ISharedPreferencesHelper
import com.dalrarel.common.persistence.cache.bikelock.LockedBikesCache

class LockedBikesCacheImpl(
    private val sharedPreferencesHelper: ISharedPreferencesHelper
) : LockedBikesCache {
    private val sharedPreferencesKey = "locked_bikes_serials"

    override fun addLockedBike(serial: String) {
        // Filtering before appending keeps each serial at most once and moves a re-added serial to
        // the end. For example, adding A to [A, B] gives [B, A].
        val updatedList = getSavedLockedBikes().filter { it != serial } + serial
        setLockedBikes(updatedList)
    }

    override fun removeLockedBike(serial: String) {
        val updatedList = getSavedLockedBikes().filter { it != serial }
        setLockedBikes(updatedList)
    }

    override fun getSavedLockedBikes(): List<String> {
        return sharedPreferencesHelper.getList(
            sharedPreferencesKey,
            emptyList(),
            String::class.java
        )
    }

    override fun clearSavedLockedBikes() {
        sharedPreferencesHelper.removeKey(sharedPreferencesKey)
    }

    private fun setLockedBikes(updatedList: List<String>) {
        sharedPreferencesHelper.saveList(sharedPreferencesKey, updatedList)
    }
}
