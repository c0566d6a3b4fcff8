/*
 * Joins each dot-separated part, zero-padded to three digits, into one Int, so 1.1.15 becomes
 * 1001015; any parse failure or Int overflow yields -1.
 */
package com.dalrarel.common.utils

/**
 * 1.1.15 => 001001015
 * 4.12.155 => 004012155
 * etc.
 * @param version: 1.1.15
 */
fun versionToInt(version: String): Int {
    return try {
        val separatedVersionParts = version.split(".")

        val sb = StringBuilder()
        for (n in separatedVersionParts) {
            val formatedString = String.format("%03d", n.toInt())
            sb.append(formatedString)
        }
        sb.toString().toInt()
    } catch (_: Exception) {
        -1
    }
}
