/*
 * Converts a Boolean to 1 for true and 0 for false.
 */
package com.dalrarel.common.extension

fun Boolean.toInt() : Int{
    return if (this) 1 else 0
}
