package com.dalrarel.common.utils

object ServiceLocator {
    var map : HashMap<String,Any> = HashMap()

    fun add(key:String,obj:Any) {
        map[key] = obj
    }

    operator fun <T> get(key:String) : T {
        // Unchecked cast; a missing key or wrong T surfaces only where the result is used.
        return map[key] as T
    }
}
