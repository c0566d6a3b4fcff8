/*
 * Keeps the serials of bikes unlocked while offline as one list in shared preferences, under its
 * own fixed key. Each read queries the helper directly, and every add or remove saves the whole
 * rebuilt list.
 */
package com.dalrarel.common.persistence.cache.bikelock.impl

import com.dalrarel.common.models.app.helpers.ISharedPreferencesHelper
import com.dalrarel.common.persistence.cache.bikelock.OfflineUnlockedBikesCache

class OfflineUnlockedBikesCacheImpl(
    private val sharedPreferencesHelper: ISharedPreferencesHelper
) : OfflineUnlockedBikesCache {
    private val sharedPreferencesKey = "offline_unlocked_bikes_serials"

    override fun addOfflineUnlockedBike(serial: String) {
        // Removing any earlier copy before appending prevents duplicates and puts the newest
        // serial last. For example, adding B to [A, B, C] yields [A, C, B].
        val updatedList = getOfflineUnlockedBikes().filter { it != serial } + serial
        setOfflineUnlockedBikes(updatedList)
    }

    override fun removeOfflineUnlockedBike(serial: String) {
        val updatedList = getOfflineUnlockedBikes().filter { it != serial }
        setOfflineUnlockedBikes(updatedList)
    }

    override fun getOfflineUnlockedBikes(): List<String> {
        return sharedPreferencesHelper.getList(
            sharedPreferencesKey,
            emptyList(),
            String::class.java
        )
    }

    override fun clearOfflineUnlockedBikes() {
        sharedPreferencesHelper.removeKey(sharedPreferencesKey)
    }

    private fun setOfflineUnlockedBikes(updatedList: List<String>) {
        sharedPreferencesHelper.saveList(sharedPreferencesKey, updatedList)
    }
}
