/*
 * Typed save and get pairs over string keys, with a default passed to every getter.
 */
package com.dalrarel.common.models.app.helpers

/**
 * Key-value storage of the app's settings and small caches.
 */
interface ISharedPreferencesHelper {
    fun saveString(key: String, value: String)
    fun getString(key: String, defaultValue: String): String
    fun saveFloat(key: String, value: Float)
    fun getFloat(key: String, defaultValue: Float): Float
    fun saveInt(key: String, value: Int)
    fun getInt(key: String, defaultValue: Int): Int
    fun saveLong(key: String, value: Long)
    fun getLong(key: String, defaultValue: Long): Long
    fun <T> saveList(key: String, value: List<T>)
    /**
     * classType carries the element type at run time, which the erased T alone cannot.
     */
    fun <T> getList(key: String, defaultValue: List<T>, classType: Class<T>): List<T>
    fun saveBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    /**
     * Lets a caller tell a stored value from a returned default.
     */
    fun containsKey(key: String): Boolean
    fun removeKey(key: String)
    val prefsRootUserKey: String
}
