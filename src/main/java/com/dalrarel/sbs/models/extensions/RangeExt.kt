package com.dalrarel.sbs.models.extensions

/**
 * The bounds are inclusive. The result is null outside them, or always when minValue exceeds
 * maxValue.
 */
fun Int.evaluateInRange(minValue: Int, maxValue: Int): Int? {
    return if (this in minValue..maxValue) this else null
}

fun Float.evaluateInRange(minValue: Float, maxValue: Float): Float? {
    return if (this in minValue..maxValue) this else null
}

/**
 * Check if a value is one unit above and below.
 * Example:
 * Consider value 10
 * This function returns true if <values> is 9,10 or 11
 */
fun Int.evaluateIsOneOverAbove(value: Int): Boolean {
    return this in (value - 1)..(value + 1)
}
