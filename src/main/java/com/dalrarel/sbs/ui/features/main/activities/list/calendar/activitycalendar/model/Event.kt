package com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.model

/**
 * A day with activities; its tag is drawn in the colour tag.
 */
data class Event(val year: Int, val month: Int, val day: Int, val tag: Int)
