/*
 * Gives byte sizes per value kind: Int, Float and enum reference take 4, Long and Double 8,
 * Boolean 1, and strings fixed lengths.
 */
package com.dalrarel.common.utils

object UtilConst {
    const val BYTES_OF_UUID_STRING = 20
    const val BYTES_OF_LANGUAGE_STRING = 5
    const val BYTES_OF_ENUM_REF = 4
    const val BYTES_OF_INT = 4
    const val BYTES_OF_FLOAT = 4
    const val BYTES_OF_LONG = 8
    const val BYTES_OF_BOOLEAN = 1
    const val BYTES_OF_DOUBLE = 8
    const val BYTES_OF_AUTH_TOKEN_STRING = 1000
}
