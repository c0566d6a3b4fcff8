package com.dalrarel.common.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date formats shared by the mappers and the screens. Dates exchanged with the backend are UTC
 * "yyyy-MM-dd HH:mm:ss", as in DateJsonAdapter; track instants add milliseconds; a stats day is a
 * local "yyyy-MM-dd"; the user sees the short date of their locale.
 */
object Formats {
    private const val COMPLETE_24H = "yyyy-MM-dd HH:mm:ss"
    private const val COMPLETE_24H_WITH_MILLIS = "yyyy-MM-dd HH:mm:ss.SSS"
    private const val ACTIVITY_STAT_DATE = "yyyy-MM-dd"

    // SimpleDateFormat is not thread safe, so each call builds its own
    private fun utcFormat(pattern: String) =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    fun formatDateToShortFormat(date: Date, locale: Locale): String =
        DateFormat.getDateInstance(DateFormat.SHORT, locale).format(date)

    fun formatDateToComplete24h(date: Date): String = utcFormat(COMPLETE_24H).format(date)

    fun formatDateToComplete24hWithMillis(date: Date): String = utcFormat(COMPLETE_24H_WITH_MILLIS).format(date)

    fun formatDateRouteStartStopDate(date: Date): String = utcFormat(COMPLETE_24H).format(date)

    /**
     * Text after the seconds, such as milliseconds, is ignored.
     */
    fun parseDateRouteStartStopDate(date: String): Date = utcFormat(COMPLETE_24H).parse(date)!!

    fun parseDateActivityStat(date: String): Date? = SimpleDateFormat(ACTIVITY_STAT_DATE, Locale.US).parse(date)
}
