/*
 * Stores and reads typed key-value settings in one private preferences file named by PREFS_NAME,
 * through a single shared instance returned by getInstance. Each save method opens an editor, puts
 * one value and calls apply, which writes to disk asynchronously, while the getters return the
 * stored value or the caller's default. Lists are turned into JSON strings with Gson on save and
 * rebuilt on read with a List type built from the element class. The companion constants hold the
 * key names stored in this file.
 */
package com.dalrarel.common.persistence.sharedpreferences

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalrarel.common.models.app.helpers.ISharedPreferencesHelper

import java.lang.reflect.Type

/**
 * Singleton class to access shared preferences
 */
class SharedPreferencesHelper private constructor(context: Context) :
    ISharedPreferencesHelper {

    private val gson = Gson()
    /**
     * Resolved once in the constructor, so every read and write goes to the same file for the life
     * of the singleton.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(
        PREFS_NAME,
        Context.MODE_PRIVATE
    )

    companion object {
        const val PREFS_NAME = "APP"
        const val PREFS_SMART_ASSIST_PERCENTAGE = "smart_assist_percentage"
        const val PREFS_ROOT_USER = "root_user"
        const val LOCKED_BIKES_SERIALS = "locked_bikes_serials"
        const val PREFS_DO_NOT_SHOW_LOCK_DIALOG_AGAIN = "do_not_show_lock_dialog"
        const val OFFLINE_UNLOCKED_BIKES_SERIALS = "offline_unlocked_bikes_serials"
        const val BIKE_CODING_LATEST_ASSIST_LEVELS = "bike_coding_latest_assist_levels"
        const val PREFS_ACTIVITIES_CREATED_COUNTER = "activities_created_counter"
        const val PREFS_RATE_US_TIMESTAMP = "rate_us_timestamp"
        const val PREFS_CALIBRATE_EBIKES_LIST = "calibrated_ebikes_list"
        const val PREFS_RATED_VERSION_CODE = "rated_version_code"


        // Holds the one instance; once it is set, getInstance ignores any later context it is
        // given.
        private var instance: SharedPreferencesHelper? = null
        private fun createInstance(context: Context): SharedPreferencesHelper =
            synchronized(this) {
                SharedPreferencesHelper(context).also { instance = it }
            }

        // Only the first context passed in is used to open the preferences file.
        fun getInstance(context: Context) = instance ?: createInstance(context)
    }


    override fun saveString(key: String, value: String) {
        with(sharedPreferences.edit()) {
            putString(key, value)
            apply()
        }
    }

    /**
     * The elvis turns the platform's nullable result into a non-null String, falling back to
     * defaultValue.
     */
    override fun getString(key: String, defaultValue: String): String =
        sharedPreferences.getString(key, defaultValue) ?: defaultValue

    override fun saveFloat(key: String, value: Float) {
        with(sharedPreferences.edit()) {
            putFloat(key, value)
            apply()
        }
    }

    override fun getFloat(key: String, defaultValue: Float): Float =
        sharedPreferences.getFloat(key, defaultValue)

    override fun saveInt(key: String, value: Int) {
        with(sharedPreferences.edit()) {
            putInt(key, value)
            apply()
        }
    }

    override fun getInt(key: String, defaultValue: Int): Int = sharedPreferences.getInt(key, defaultValue)

    override fun saveLong(key: String, value: Long) {
        with(sharedPreferences.edit()) {
            putLong(key, value)
            apply()
        }
    }

    override fun getLong(key: String, defaultValue: Long): Long =
        sharedPreferences.getLong(key, defaultValue)

    override fun <T> saveList(key: String, value: List<T>) {
        // The whole list is stored as one JSON string under the key, so getList must be given the
        // matching element class to read it back.
        val json = gson.toJson(value)
        with(sharedPreferences.edit()) {
            putString(key, json)
            apply()
        }
    }

    override fun <T> getList(key: String, defaultValue: List<T>, classType: Class<T>): List<T> {
        val json = sharedPreferences.getString(key, null)
        // When no JSON is stored under the key, an empty list is returned and defaultValue is not
        // consulted.
        json ?: return listOf()
        // Builds the type List<classType>, so Gson creates elements of that class; for example,
        // String.class yields a List<String>.
        val type: Type = TypeToken.getParameterized(List::class.java, classType).type
        return gson.fromJson(json, type) as List<T>
    }

    override fun saveBoolean(key: String, value: Boolean) {
        with(sharedPreferences.edit()) {
            putBoolean(key, value)
            apply()
        }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)

    override fun containsKey(key: String): Boolean = sharedPreferences.contains(key)

    override fun removeKey(key: String) {
        // Uses apply like the save methods, so the removal is written to disk asynchronously.
        sharedPreferences.edit().remove(key).apply()
    }

    /**
     * Exposes the PREFS_ROOT_USER key name through the interface.
     */
    override val prefsRootUserKey: String = PREFS_ROOT_USER

}
