/*
 * Labels x positions 1 to 12 with the short month names of the last twelve months, in the default
 * locale. Position 12 is the current month. Any other position gets an empty label.
 */
package com.dalrarel.common.ui.core.platform.views.charts

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LastMonthsAxisFormatter() : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // The month list is rebuilt on every label request, so labels follow the current date.
            val last12Months = getPast12Months()
            // The value is truncated before the shift, so 2.7 maps to index 1. Index 0 is eleven
            // months ago.
            val index = value.toInt()-1
            return if (index in 0..11) {
                last12Months[index]
            } else {
                ""
            }
        }

        private fun getPast12Months(): List<String> {
            val calendar = Calendar.getInstance()
            val dateList = mutableListOf<Date>()
            val currentDate = Date()
            for (i in -11..0) {
                // The calendar is reset to the same instant on each pass, so each offset counts
                // from today rather than adding up.
                calendar.time = currentDate
                calendar.add(Calendar.MONTH,i)
                dateList.add(calendar.time)
            }
            val dateFormatter = SimpleDateFormat("MMM",Locale.getDefault())
            val monthList = mutableListOf<String>()
            for (month in dateList) {
                monthList.add(dateFormatter.format(month))
            }
            return monthList
        }
    }
