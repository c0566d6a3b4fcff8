/*
 * Date helpers that format by pattern or in long, full and short-time styles, and parse with null
 * on failure. Others split a Date into calendar year, month and day, compute an age from a birth
 * date, turn seconds into HH:mm:ss, and widen an HH field to count whole elapsed days.
 */
package com.dalrarel.common.domain.core.extension

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.toStringFormat(
    dateFormat: String,
    locale: Locale = Locale.getDefault(),
    dateTimeZone: TimeZone? = null
): String {
    val dateFormatter = SimpleDateFormat(dateFormat, locale)
    dateTimeZone?.let { dateFormatter.timeZone = it }
    return dateFormatter.format(this)
}

// Adds the hours of the completed days to the leading two-digit hour field
fun Date.sumHoursInDaysToHH(
    formattedDateWithHHPrefix: String
): String {
    // Whole days are counted from the epoch millis. A Date of 1 day 3 h with "03:00" gives
    // "27:00". Zero days returns the string unchanged.
    return completedDaysInDate(this).takeIf { it != 0 }?.let { days ->
        val prefix =
            formattedDateWithHHPrefix.substring(0, 2).toInt() + (days * HOURS_IN_A_DAY).toInt()
        val sufix = formattedDateWithHHPrefix.substring(2)
        "$prefix$sufix"
    } ?: formattedDateWithHHPrefix
}

fun Date.toStringFormatLong(locale: Locale = Locale.getDefault()): String {
    val dateFormat = DateFormat.getDateInstance(DateFormat.LONG, locale)
    return dateFormat.format(this)
}

fun Date.toStringFormatFull(locale: Locale = Locale.getDefault()): String {
    val dateFormat = DateFormat.getDateInstance(DateFormat.FULL, locale)
    return dateFormat.format(this)
}

fun Date.toTimeStringFormatShort(locale: Locale = Locale.getDefault()): String {
    val dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale)
    return dateFormat.format(this)
}

fun SimpleDateFormat.tryParse(dateString: String): Date? {
    return try {
        parse(dateString)
    } catch (ex: Exception) {
        null
    }
}

fun Date.toYearMonthDay(): Triple<Int, Int, Int> {
    val cal = Calendar.getInstance()
    cal.time = this
    // MONTH is zero-based, so January is 0. calculateAge passes it back to Calendar unchanged.
    return Triple(
        cal.get(Calendar.YEAR),
        cal.get(Calendar.MONTH),
        cal.get(Calendar.DAY_OF_MONTH)
    )
}

fun Date.getAge(): Int {
    val (year, month, dayOfMonth) = this.toYearMonthDay()
    return calculateAge(year, month, dayOfMonth)
}

fun Int.secondsToHHmmss(): String {
    // For 3725 seconds: 5 s left, 62 minutes in total, 1 hour and 2 minutes left, which gives
    // "01:02:05".
    val seconds = this % 60
    val minutes = this / 60
    val hours = minutes / 60
    val minutesLeft = minutes % 60
    return String.format("%02d:%02d:%02d", hours, minutesLeft, seconds)
}

private fun calculateAge(year: Int, month: Int, day: Int): Int {
    val dobCal = Calendar.getInstance()
    // Both calendars start at the current time. The set call below replaces only dobCal's year,
    // month and day, so its time of day is kept.
    val todayCal = Calendar.getInstance()

    dobCal.set(year, month, day)

    var age = todayCal.get(Calendar.YEAR) - dobCal.get(Calendar.YEAR)

    // If today's month and day have not reached the birth month and day, the birthday is still ahead
    // and one year is removed.
    if (todayCal.get(Calendar.MONTH) < dobCal.get(Calendar.MONTH) ||
        (todayCal.get(Calendar.MONTH) == dobCal.get(Calendar.MONTH) &&
            todayCal.get(Calendar.DAY_OF_MONTH) < dobCal.get(Calendar.DAY_OF_MONTH))
    ) {
        age--
    }

    return age
}

/**
 * Integer division truncates, so 1.9 days counts as 1.
 */
private fun completedDaysInDate(date: Date) = (date.time / MILLIS_IN_A_DAY).toInt()

/**
 * The product 86,400,000 fits in an Int before it is widened to Long.
 */
const val MILLIS_IN_A_DAY = (1000 * 60 * 60 * 24).toLong()
const val HOURS_IN_A_DAY = 24
