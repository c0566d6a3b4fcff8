/*
 * Small String helpers: an all-letters-or-digits check and a null-to-empty conversion.
 */
package com.dalrarel.common.ui.core.extension

/**
 * An empty string gives false; "a1" gives true and "a 1" gives false.
 */
fun String.isAlphanumeric(): Boolean =
    this.toCharArray().partition { it.isLetterOrDigit() }
        .let { it.first.isNotEmpty() && it.first.size == this.length }

fun String?.toStringOrEmpty() = this?.toString().orEmpty()
