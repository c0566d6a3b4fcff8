/*
 * Treats only 1 as true, so 0, 2 and -1 all give false.
 */
package com.dalrarel.common.extension

fun Int.toBoolean() : Boolean{
    return this == 1
}
