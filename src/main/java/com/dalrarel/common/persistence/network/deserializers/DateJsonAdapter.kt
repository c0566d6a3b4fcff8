package com.dalrarel.common.persistence.network.deserializers

import com.dalrarel.common.persistence.api.ApiCancellableValues
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Adapter for the Date setup in the api responses
 *
 * Adapts the string date setup in Date objects on responses from/to api calls.
 */
class DateJsonAdapter {

    private val dateFormat: String = "yyyy-MM-dd HH:mm:ss"
    /**
     * The time part is literal text, so every birthday is written as midnight, e.g. 2000-05-03
     * 00:00:00, whatever time the Date held.
     */
    private val dateFormatBirthday: String = "yyyy-MM-dd 00:00:00"

    /**
     * Both formatters use UTC, so written and parsed times carry no device offset.
     */
    private val dateFormatUTC0: SimpleDateFormat by lazy {
        SimpleDateFormat(dateFormat).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    private val dateFormatBirthdayUTC0: SimpleDateFormat by lazy {
        SimpleDateFormat(dateFormatBirthday).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    /**
     * Serialize a Date to String using the dateFormat in Birthday,
     * which always sets the time to 00:00:00
     */
    fun birthdayToJson(date: Date): String =
        when (date) {
            // The cancel Date is matched by equals and written as the cancel string, not as a
            // formatted date.
            ApiCancellableValues.DATE_CANCELLABLE_IN_API -> ApiCancellableValues.STRING_CANCELLABLE_IN_API
            else -> synchronized(dateFormatBirthdayUTC0) { dateFormatBirthdayUTC0.format(date) }
        }

    /**
     * Serialize a Date to String using the dateFormat
     */
    @ToJson
    fun toJson(date: Date): String =
        when (date) {
            // As with birthdays, the cancel Date becomes the cancel string instead of a formatted
            // value.
            ApiCancellableValues.DATE_CANCELLABLE_IN_API -> ApiCancellableValues.STRING_CANCELLABLE_IN_API
            else -> synchronized(dateFormatUTC0) { dateFormatUTC0.format(date) }
        }

    /**
     * Deserialize a String date to a Date object
     */
    @FromJson
    fun fromJson(dateString: String): Date? = synchronized(dateFormatUTC0) { dateFormatUTC0.parse(dateString) }

}
