/*
 * Declares one callback for each of the four swipe directions.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.listener

interface IGestureListener {
    fun onSwipeTop()
    fun onSwipeBottom()
    fun onSwipeLeft()
    fun onSwipeRight()
}
