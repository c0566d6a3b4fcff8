package com.dalrarel.common.utils

object ServiceLocator {
    var map : HashMap<String,Any> = HashMap()

    fun add(name:String,instance:Any) {
        map[name] = instance
    }

    operator fun <T> get(key:String) : T {
        // Unchecked cast; a missing key or wrong T surfaces only where the result is used.
        return map[key] as T
    }

    // Looks up the instance registered under the KClass toString of T
    inline fun <reified T : Any> get(): T = get(T::class.toString())
}
