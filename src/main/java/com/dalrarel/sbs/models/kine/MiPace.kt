/*
 * Pairs a mile number with a millisecond value, mirroring KmPace.
 */
package com.dalrarel.sbs.models.kine

data class MiPace (val miNumber: Int, val millis: Long) {}
