/*
 * Compares two dot-separated numeric version strings part by part, returning 1, -1 or 0.
 */
package com.dalrarel.common.utils

fun compareVersions(versionA: String, versionB: String): Int {
    // A trailing dot is ignored, and a non-numeric part makes toInt throw NumberFormatException.
    val versionNumbersA = versionA.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.map { it.toInt() }
    val versionNumbersB = versionB.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.map { it.toInt() }
    val maxIndex = maxOf(versionNumbersA.size, versionNumbersB.size)

    for (i in 0 until maxIndex) {
        // Missing parts count as zero, so "1.2" equals "1.2.0".
        val numA = if (i < versionNumbersA.size) versionNumbersA[i] else 0
        val numB = if (i < versionNumbersB.size) versionNumbersB[i] else 0

        if (numA > numB) return 1 // versionA > versionB
        if (numA < numB) return -1 // versionA < versionB
    }

    return 0// versionA = versionB
}
