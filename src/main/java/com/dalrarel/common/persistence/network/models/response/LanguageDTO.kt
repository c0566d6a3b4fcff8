/*
 * Holds a language's locale settings from the server: its id and local name, whether it is the
 * default, its date and time formats, the first day of the week and number separators; no field is
 * nullable.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class LanguageDTO(
        @Json(name = "id") val id: String,
        @Json(name = "local_name") val localName: String,
        @Json(name = "is_default") val isDefault: Boolean,
        @Json(name = "date_format") val dateFormat: String,
        @Json(name = "time_format") val timeFormat: String,
        @Json(name = "fulltime_format") val fullTimeFormat: String,
        @Json(name = "first_day_of_week") val firstDayWeek: Int,
        @Json(name = "decimal_separator") val decimalSeparator: String,
        @Json(name = "digit_grouping") val digitGrouping: String
)
