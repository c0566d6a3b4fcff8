package com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.model

/**
 * A day of the calendar grid.
 */
data class Day(val year: Int, val month: Int, val day: Int)
