/*
 * Draws the adapter's current month into two tables. calendarHeader holds one row of weekday
 * names, and calendarBody holds one TableRow for every 7 adapter cells, with equal cell widths.
 * reload rebuilds both tables from scratch after any change of month, locale or selection, then
 * reapplies the collapsed or expanded visibility and notifies the listener. The gesture detector
 * and the arrow buttons call the same swipe handlers, so tapping next is the same as swiping left.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.dalrarel.common.ui.core.extension.getPrimaryColor
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.ActivitiesCalendarLayoutBinding
import com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.adapter.CalendarAdapter
import com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.listener.SimpleGestureListenerImpl
import com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.model.Day
import com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.model.Event
import java.util.Calendar
import java.util.Locale

/**
 * Month calendar of the activities: the week days, one row a week and a tag on each day with
 * activities. A tap selects a day; the arrows and horizontal swipes change the month; collapse (or
 * a swipe up) leaves only the week of the selected day, expand (or a swipe down) the whole month.
 * The grid counts months from 0, as Calendar does; selectedDay and month count them from 1.
 */
class ActivityCalendar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SimpleGestureListenerImpl.IGestureActions {

    interface CalendarListener {
        fun onDaySelect()
        fun onItemClick(v: View)
        fun onDataUpdate()
        fun onMonthChange()
        fun onWeekChange(position: Int)
    }

    /**
     * Attached during construction, so the layout is already in this FrameLayout when init runs.
     */
    private val binding =
        ActivitiesCalendarLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = CalendarAdapter(context, Calendar.getInstance())
    private var listener: CalendarListener? = null
    private var expanded = true

    /**
     * Starts on today. The +1 converts Calendar's 0-based month, so MONTH 0 gives month 1.
     */
    var selectedDay: Day = Calendar.getInstance().let {
        Day(it[Calendar.YEAR], it[Calendar.MONTH] + 1, it[Calendar.DAY_OF_MONTH])
    }
        private set

    val month: Int
        get() = adapter.getCurrentMonth()

    val year: Int
        get() = adapter.getCurrentYear()

    init {
        // The detector's listener receives this as its IGestureActions, so detected swipes call
        // the onSwipe methods below.
        binding.layoutRoot.gestureDetector =
            GestureDetector(context, SimpleGestureListenerImpl(true, this))
        binding.prev.setOnClickListener { onSwipeRight() }
        binding.next.setOnClickListener { onSwipeLeft() }
        // No listener can be set yet, so this first onDataUpdate reaches no one.
        reload()
    }

    fun setLocale(locale: Locale) {
        adapter.localeCalendar = locale
        reload()
    }

    fun setCalendarListener(listener: CalendarListener) {
        this.listener = listener
    }

    fun addEventTag(year: Int, month: Int, day: Int) {
        // The tag takes the theme's primary colour.
        adapter.addEvent(Event(year, month, day, context.getPrimaryColor()))
    }

    /**
     * Builds the shown month anew, with its tags and the selected day.
     */
    fun reload() {
        adapter.refresh()
        binding.currentMonth.text = adapter.getCurrentDateFormatted()

        val header = TableRow(context)
        adapter.getDaysOfWeek().forEach { name ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.activities_calendar_day_of_week_layout, header, false) as TextView
            view.text = name
            header.addView(view, cellParams())
        }
        binding.calendarHeader.removeAllViews()
        binding.calendarHeader.addView(header)

        binding.calendarBody.removeAllViews()
        var row = TableRow(context)
        // A new row starts at every multiple of 7, so 42 cells give 6 rows. The row created before
        // the loop is replaced at position 0 and is never added.
        for (position in 0 until adapter.count) {
            if (position % 7 == 0) {
                row = TableRow(context)
                binding.calendarBody.addView(row)
            }
            val day = adapter.getItem(position)
            val view = adapter.getView(position)
            // Alpha 0x60 is 96 of 255, about 38% of the primary colour.
            view.setBackgroundColor(
                if (isSelected(day)) ColorUtils.setAlphaComponent(context.getPrimaryColor(), 0x60)
                else Color.TRANSPARENT
            )
            view.setOnClickListener { onDayClick(it, day) }
            row.addView(view, cellParams())
        }
        // The rebuilt rows all start visible, so the collapsed state has to be applied again.
        showWeeks()
        listener?.onDataUpdate()
    }

    fun collapse() {
        // The guard keeps repeated collapses from notifying onWeekChange again.
        if (expanded) {
            expanded = false
            showWeeks()
            // Passes the 0-based row of the selected day; for example, cell 17 gives week 2.
            listener?.onWeekChange(selectedWeek())
        }
    }

    fun expand() {
        if (!expanded) {
            expanded = true
            showWeeks()
        }
    }

    override fun onSwipeTop() = collapse()

    override fun onSwipeBottom() = expand()

    override fun onSwipeLeft() = changeMonth { adapter.updateToNextMonth() }

    override fun onSwipeRight() = changeMonth { adapter.updateToPrevMonth() }

    private fun changeMonth(step: () -> Unit) {
        step()
        reload()
        listener?.onMonthChange()
    }

    /**
     * A day of the next or the previous month also brings its month in.
     */
    private fun onDayClick(view: View, day: Day) {
        // Cells carry 0-based months, while selectedDay is 1-based. For example, a cell for 3
        // March has month 2 and is stored with month 3.
        selectedDay = Day(day.year, day.month + 1, day.day)
        listener?.onItemClick(view)
        // A cell from the previous or next month moves the adapter to that month before the
        // rebuild.
        if (day.month + 1 != month) {
            adapter.updateToDay(selectedDay)
            reload()
            listener?.onMonthChange()
        } else {
            reload()
        }
        // onDaySelect fires last, after any month change and rebuild.
        listener?.onDaySelect()
    }

    private fun isSelected(day: Day) =
        day.year == selectedDay.year && day.month + 1 == selectedDay.month && day.day == selectedDay.day

    /**
     * If the selected day is not in the shown grid, the search falls back to cell 0, so a
     * collapsed calendar shows the first row.
     */
    private fun selectedWeek() =
        ((0 until adapter.count).firstOrNull { isSelected(adapter.getItem(it)) } ?: 0) / 7

    private fun showWeeks() {
        val week = selectedWeek()
        for (index in 0 until binding.calendarBody.childCount) {
            binding.calendarBody.getChildAt(index).visibility =
                if (expanded || index == week) View.VISIBLE else View.GONE
        }
    }

    /**
     * Width 0 with weight 1 splits each row equally among its cells.
     */
    private fun cellParams() = TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
}
