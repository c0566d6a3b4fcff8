/*
 * Describes one language: its id, local name, default flag, date and time patterns, first day of
 * week and number separators.
 */
package com.dalrarel.common.models.language

data class Language(val id: String, val localName: String, val isDefault: Boolean,
                    val dateFormat: String, val timeFormat: String, val fullTimeFormat: String,
                    val firstDayWeek: Int,
                    val decimalSeparator: String, val digitGrouping: String)
