/*
 * Elapsed-time counter kept as whole seconds, millis into the current second and a running
 * millisecond total. It is advanced by exact-second ticks or by added millisecond spans.
 */
package com.dalrarel.sbs.models.kine

class ChronoTimeData(var seconds: Int = 0, var millisInLastSecond: Long = 0, var totalMillis: Long = 0) {

    fun load(seconds: Int) {
        this.seconds = seconds
        this.millisInLastSecond = 0
        this.totalMillis = seconds * 1000L
    }

    fun newExactSecond() {
        this.seconds += 1
        millisInLastSecond = 0
        totalMillis = seconds * 1000L
    }

    fun updateMillisInLastSecond(millis: Long) {
        millisInLastSecond = millis
        totalMillis += millis
    }

    fun sumTimeInInMillis(millis: Long) {
        this.totalMillis += millis
        // Re-derives both parts from the total, e.g. 2500 ms gives 2 seconds and 500 ms.
        this.seconds = (this.totalMillis / 1000L).toInt()
        this.millisInLastSecond = (totalMillis % 1000L)
    }
}
