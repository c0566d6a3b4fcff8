/*
 * Builds the day grid for one month. refresh starts at the first cell of the week row that holds
 * day 1 and runs to the end of the last row. For each cell it pairs a Day with an inflated view in
 * two parallel lists, which getItem and getView read by position. The held calendar is shared
 * state: the navigation methods move it and refresh reads it, so callers change the month or the
 * events first, then call refresh.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalrarel.common.domain.core.extension.toStringFormat
import com.dalrarel.sbs.R
import com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.model.Day
import com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.model.Event
import java.util.Calendar
import java.util.Locale
import kotlin.math.ceil

class CalendarAdapter(context: Context, cal: Calendar) {

    private val mInflater: LayoutInflater by lazy { LayoutInflater.from(context) }
    /**
     * mItemList and mViewList are filled together in refresh, so count also bounds the positions
     * valid for getView.
     */
    private var mItemList: MutableList<Day> = ArrayList()
    private var mViewList: MutableList<View> = ArrayList()
    /**
     * Events are matched against days only during refresh, so adding or removing one shows after
     * the next refresh.
     */
    private var mEventList: MutableList<Event> = ArrayList()

    var calendar: Calendar
    var localeCalendar: Locale = Locale.getDefault()
        set(value) {
            field = value
            // Replaces the displayed month with a new calendar for this locale at the current
            // time, so earlier navigation is lost.
            calendar = Calendar.getInstance(field).clone() as Calendar
        }

    val count: Int
        get() = this.mItemList.size

    init {
        // Cloned so that moving between months never changes the caller's Calendar.
        this.calendar = cal.clone() as Calendar
        this.calendar.set(Calendar.DAY_OF_MONTH, 1)

        this.refresh()
    }

    fun getItem(position: Int): Day {
        return mItemList[position]
    }

    fun getView(position: Int): View {
        return mViewList[position]
    }


    fun getFirstDayOfWeek(): Int {
        return this.calendar.firstDayOfWeek
    }

    fun addEvent(event: Event) {
        this.mEventList.add(event)
    }

    fun removeEvent(event: Event) {
        this.mEventList.remove(event)
    }


    fun getCurrentYear(): Int {
        return this.calendar[Calendar.YEAR]
    }

    fun getCurrentMonth(): Int {
        // Calendar.MONTH is zero-based, so March (2) comes back as 3.
        return this.calendar[Calendar.MONTH] + 1
    }

    fun getDaysOfWeek(): MutableList<String> {
        // Sorting by DAY_OF_WEEK value, Sunday (1) to Saturday (7), gives a list that starts on
        // Sunday.
        val daysNames =
            this.calendar.getDisplayNames(Calendar.DAY_OF_WEEK,
                                          Calendar.SHORT,
                                          Locale(localeCalendar.language))?.entries?.sortedBy { it.value }
                ?.map { it.key }?.toMutableList()

        daysNames?.let {
            // For weeks that start on Monday, the leading Sunday moves to the end: [Sun, Mon, ...,
            // Sat] becomes [Mon, ..., Sat, Sun].
            if(this.calendar.firstDayOfWeek == Calendar.MONDAY) {
                val first = it.first()
                it.remove(first)
                it.add(first)
            }
            return it
        } ?: run {
            // Falls back to the default locale when the chosen language returns no names.
            return this.calendar.getDisplayNames(Calendar.DAY_OF_WEEK,
                                                 Calendar.SHORT,
                                                 Locale.getDefault()).entries.sortedBy { it.value }
                .map { it.key }.toMutableList()
        }
    }

    fun getCurrentDateFormatted(): String {
        return this.calendar.time.toStringFormat("MMM yyyy", this.localeCalendar)
    }

    fun updateToPrevMonth() {
        // January goes back to December 1 of the previous year; other months only lower MONTH and
        // keep the day field. Neither navigation method calls refresh.
        if (this.calendar[Calendar.MONTH] == calendar.getActualMinimum(Calendar.MONTH)) {
            this.calendar.set(this.calendar[Calendar.YEAR] - 1, calendar.getActualMaximum(
                    Calendar.MONTH,
            ), 1)
        } else {
            this.calendar.set(Calendar.MONTH, this.calendar[Calendar.MONTH] - 1)
        }
    }

    fun updateToNextMonth() {
        // December goes forward to January 1 of the next year; other months only raise MONTH.
        if (this.calendar[Calendar.MONTH] == calendar.getActualMaximum(Calendar.MONTH)) {
            this.calendar.set(this.calendar[Calendar.YEAR] + 1, calendar.getActualMinimum(
                    Calendar.MONTH,
            ), 1)
        } else {
            this.calendar.set(Calendar.MONTH, this.calendar[Calendar.MONTH] + 1)
        }
    }

    fun updateToDay(daySelected: Day) {
        this.calendar.set(daySelected.year, (daySelected.month - 1), daySelected.day)
    }

    fun refresh() {
        this.mItemList.clear()
        this.mViewList.clear()

        val year = this.calendar.get(Calendar.YEAR)
        val month = this.calendar.get(Calendar.MONTH)

        // Set calendar to first day of the month
        this.calendar.set(year, month, 1)

        val calendarFirstDayOfMonth = this.calendar.firstDayOfWeek
        val lastDayOfMonth = this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // The offset counts the cells before day 1 in its row. With day 1 on Wednesday (4) and
        // Monday (2) as the first day, (4 - 2 + 7) % 7 = 2, so startDay = -1 and cells -1 and 0
        // belong to the previous month.
        val startDay = 0 - ((this.calendar[Calendar.DAY_OF_WEEK] - calendarFirstDayOfMonth + 7) % 7) + 1
        // With startDay -1 and 31 days, ceil(33 / 7) = 5 rows, so endDay = 35 - 1 = 34 and the
        // loop builds 35 cells.
        val totalRows = ceil((lastDayOfMonth - startDay + 1f) / 7).toInt()

        val endDay = (totalRows * 7) + startDay
        for (i in startDay until endDay) {

            var dayYear = year
            var dayMonth = month
            var dayDay = i

            val calendarNew: Calendar = Calendar.getInstance(this.localeCalendar)
            // Indexes of zero or below count back from the previous month's last day. In a 30-day
            // month, -1 becomes 29 and 0 becomes 30; January wraps to December of the year before.
            if (i <= 0) {
                if (month == Calendar.JANUARY) {
                    dayMonth = Calendar.DECEMBER
                    dayYear -= 1
                } else {
                    dayMonth -= 1
                }
                calendarNew.set(dayYear, dayMonth, 1)
                dayDay = (calendarNew.getActualMaximum(Calendar.DAY_OF_MONTH) + i)
            } else if (i > lastDayOfMonth) {
                if (month == Calendar.DECEMBER) {
                    dayMonth = Calendar.JANUARY
                    dayYear += 1
                } else {
                    dayMonth += 1
                }
                calendarNew.set(dayYear, dayMonth, 1)
                dayDay = (i - lastDayOfMonth)
            }

            // Create new day
            val day = Day(dayYear, dayMonth, dayDay)

            // Inflate the day view layout
            val dayView = this.mInflater.inflate(R.layout.activities_calendar_day_layout, null)

            val txt_view = dayView.findViewById<View>(R.id.txt_day) as TextView
            val tag_view = dayView.findViewById<View>(R.id.img_event_tag) as ImageView
            txt_view.text = day.day.toString()

            // Apply styles for days in another month
            if (day.month != this.calendar[Calendar.MONTH]) {
                txt_view.alpha = 0.3f
            }

            // Apply styles for event days
            for (event in mEventList) {
                // Every matching event is applied in turn, so when several share a date, the last
                // one's tag colour is the tint that stays.
                if (day.year == event.year && day.month == event.month && day.day == event.day) {
                    tag_view.visibility = View.VISIBLE
                    tag_view.setColorFilter(event.tag, PorterDuff.Mode.SRC_ATOP)
                }
            }
            mItemList.add(day)
            mViewList.add(dayView)
        }
    }
}
