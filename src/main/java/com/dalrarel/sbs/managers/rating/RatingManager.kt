/*
 * Decides whether to offer a rate-us prompt, using three values kept through
 * SharedPreferencesHelper: a count of created activities, the time of the last rating click and a
 * stored marker string. onNewActivityCreated raises the count. onRatingClicked records the time,
 * writes the marker "517" and clears the count, and shouldShowRateUsDialog reads all three.
 */
package com.dalrarel.sbs.managers.rating

import com.dalrarel.common.persistence.sharedpreferences.SharedPreferencesHelper
import com.dalrarel.sbs.ui.DalrarelOneApp

object RatingManager {

    private const val ACTIVITIES_CREATED_COUNTER = "activities_created_counter"
    private const val RATE_US_TIMESTAMP = "rate_us_timestamp"
    private const val RATED_VERSION_CODE = "rated_version_code"

    private val sharedPreferences: SharedPreferencesHelper = SharedPreferencesHelper.getInstance(DalrarelOneApp.INSTANCE)

    /**
     * Returns false while the stored marker equals "517", which only onRatingClicked writes.
     * Before any click the timestamp defaults to 0, so the elapsed time is the whole current epoch
     * time and the time check passes.
     */
    fun shouldShowRateUsDialog(checkActivityCounter: Boolean): Boolean {
        val ratedAppVersionCode: String = sharedPreferences.getString(RATED_VERSION_CODE, "")
        if (ratedAppVersionCode == "517") return false
        if (checkActivityCounter) {
            val activitiesCreatedCounter: Int = sharedPreferences.getInt(ACTIVITIES_CREATED_COUNTER, 0)
            if (activitiesCreatedCounter < 3) return false
        }
        val rateUsTimestamp: Long = sharedPreferences.getLong(RATE_US_TIMESTAMP, 0L)
        return hasFourMonthsPassed(rateUsTimestamp)
    }

    private fun hasFourMonthsPassed(oldTimestamp: Long): Boolean {
        val newTimestamp: Long = System.currentTimeMillis()
        // The last factor is a Long, so 10,368,000 × 1000 = 10,368,000,000 ms (120 days) is
        // computed as a Long; that product is beyond the Int range.
        val fourMonthsInMillis: Long = 4 * 30 * 24 * 60 * 60 * 1000.toLong()
        return newTimestamp - oldTimestamp >= fourMonthsInMillis
    }

    fun onNewActivityCreated() {
        val activitiesCreatedCounter: Int = sharedPreferences.getInt(ACTIVITIES_CREATED_COUNTER, 0)
        sharedPreferences.saveInt(ACTIVITIES_CREATED_COUNTER, activitiesCreatedCounter + 1)
    }

    fun onRatingClicked() {
        sharedPreferences.saveLong(RATE_US_TIMESTAMP, System.currentTimeMillis())
        sharedPreferences.saveString(RATED_VERSION_CODE, "517")
        sharedPreferences.saveInt(ACTIVITIES_CREATED_COUNTER, 0)
    }
}
