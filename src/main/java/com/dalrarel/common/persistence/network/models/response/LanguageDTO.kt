package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Formats and separators are kept as raw strings; firstDayWeek is a plain Int with no range check
 * here.
 */
data class LanguageDTO(
        @field:Json(name = "id") val id: String,
        @field:Json(name = "local_name") val localName: String,
        @field:Json(name = "is_default") val isDefault: Boolean,
        @field:Json(name = "date_format") val dateFormat: String,
        @field:Json(name = "time_format") val timeFormat: String,
        @field:Json(name = "fulltime_format") val fullTimeFormat: String,
        @field:Json(name = "first_day_of_week") val firstDayWeek: Int,
        @field:Json(name = "decimal_separator") val decimalSeparator: String,
        @field:Json(name = "digit_grouping") val digitGrouping: String
)
