/*
 * Rounds floating-point values to a given number of decimal places by scaling with a power of ten.
 */
package com.dalrarel.common.domain.core.extension

fun Float.round(decimals: Int) =
    this.toDouble().round(decimals).toFloat()

fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    // For 3.14159 with decimals 2, 314.159 rounds to 314, giving 3.14.
    return Math.round(this * multiplier) / multiplier
}
