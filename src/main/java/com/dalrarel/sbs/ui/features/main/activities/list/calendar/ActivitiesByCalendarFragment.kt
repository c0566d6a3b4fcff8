/*
 * Shows a month calendar above a list of activities and drives two kinds of load through the
 * fragment's view model. Calendar callbacks call load() with a request code, and onLoad picks a
 * view model query from the calendar's selected day or its visible month. Results come back
 * through the result LiveData observed in onCreate: a month result tags days on the calendar, and
 * a day result builds a new adapter for the list. Scrolling the list collapses or expands the
 * calendar, and tapping an item navigates to its detail screen.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.calendar

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.ui.core.platform.SupportLCEFragment
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel
import com.dalrarel.sbs.databinding.ActivitiesByCalendarFragmentBinding
import com.dalrarel.sbs.models.activity.ActivitiesGroupByDay
import com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.widget.ActivityCalendar
import com.dalrarel.sbs.ui.features.main.activities.list.common.ActivityDataItem
import com.dalrarel.sbs.ui.features.main.activities.list.common.adapter.ActivitiesAdapter
import com.dalrarel.sbs.ui.features.main.activities.list.common.adapter.support.SupportRecyclerViewAdapter
import com.dalrarel.sbs.ui.features.main.activities.list.map.ActivitiesMapFragmentDirections
import java.util.GregorianCalendar

class ActivitiesByCalendarFragment :
    SupportLCEFragment<ActivitiesByCalendarFragmentBinding>(),
    ActivityCalendar.CalendarListener,
    ActivitiesRecyclerView.IActivitiesListener,
    SupportRecyclerViewAdapter.OnSupportRecyclerViewListener<ActivityDataItem> {

    private val TAG_NAME = "ActivitiesByCalendar"

    private val viewModel: ActivitiesByCalendarViewModel by lazy {
        ViewModelProvider(this).get(ActivitiesByCalendarViewModel::class.java)
    }
    /**
     * Obtained from the host activity's ViewModelProvider, so every fragment of that activity gets
     * this same instance, unlike viewModel, which belongs to this fragment alone.
     */
    private val userSessionViewModel: UserSessionGlobalViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            UserSessionGlobalViewModel::class.java)
    }
    /**
     * Holds the adapter last built by onActivitiesLoaded. It stays null until the first successful
     * load and is used only to clear the list.
     */
    private var commonActivitiesAdapter: com.dalrarel.sbs.ui.features.main.activities.list.common.adapter.ActivitiesAdapter? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivitiesByCalendarFragmentBinding
        get() = ActivitiesByCalendarFragmentBinding::inflate


    /**
     * Hands the base class the view model's load-state LiveData.
     */
    override fun liveDataLoadOperation(): MutableLiveData<LoadOperationResultEnum> {
        return viewModel.loadOperationResult
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userSessionViewModel.load()
        // Each result variant goes to one handler. A general error and a not-found result both
        // show the empty-state view, while a by-day error goes to onNotDaysFound.
        viewModel.result.observe(this, {
            when(it){
                is ActivitiesCalendarOperationResult.LoadingActivitiesSuccess -> onActivitiesLoaded(it.activities)
                is ActivitiesCalendarOperationResult.LoadingActivitiesError -> onNoActivitiesFound()
                is ActivitiesCalendarOperationResult.LoadingActivitiesNotFound -> onNoActivitiesFound()
                is ActivitiesCalendarOperationResult.LoadingActivitiesByDayError -> onNotDaysFound()
                is ActivitiesCalendarOperationResult.LoadingActivitiesByDaySuccess -> onActivitiesDaysLoaded(it.month, it.year, it.activitiesGroupByDay)
            }
        })

    }

    override fun onLoad(requestCode: Int?) {

        // Code 1 loads the selected day's list and code 2 loads the visible month's per-day
        // totals. A null or any other code runs loadAllForSelectedDay.
        when(requestCode){
            LOAD_ACTIVITIES_FOR_DAY_SELECTED_REQUEST_CODE -> {
                loadActivitiesForDaySelected()
            }
            LOAD_TOTAL_ROUTES_GROUP_BY_DAY_REQUEST_CODE -> {
                loadTotalRoutesGroupByDay()
            }
            else -> {
                loadAllForSelectedDay()
            }

        }


    }

    override fun onLoadSuccessfully() {
        super.onLoadSuccessfully()
    }

    override fun onLoadError() {
        super.onLoadError()

        // Empties the list so items from an earlier load don't stay on screen after an error.
        commonActivitiesAdapter?.removeAll()
    }

    override fun onStart() {
        super.onStart()

        // Scroll observation starts here and stops in onStop, so the two calls stay paired across
        // each start and stop.
        binding.recyclerView.startObserveScrollEvents()
    }

    override fun onStop() {
        super.onStop()

        binding.recyclerView.stopObserveScrollEvents()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The locale is set before the listener is attached, and the listener sends day and month
        // changes back to onDaySelect and onMonthChange.
        binding.calendarView.setLocale(userSessionViewModel.getUserLocale())
        binding.calendarView.setCalendarListener(this)

        Log.d("SUPP_LCE","onViewCreated Load CALLED")
    }

    override fun onDaySelect() {
        Log.d(TAG_NAME, "on Day Selected -> ${binding.calendarView.selectedDay.day} ")
        Log.d(TAG_NAME, "on Month Selected -> ${binding.calendarView.selectedDay.month} ")

        // A day tap reloads only that day's list, through request code 1.
        load(LOAD_ACTIVITIES_FOR_DAY_SELECTED_REQUEST_CODE)
    }

    override fun onItemClick(v: View) {
        Log.d(TAG_NAME, "on Item Click")
    }

    override fun onDataUpdate() {
        Log.d(TAG_NAME, "on Data Update")
    }

    override fun onMonthChange() {
        Log.d(TAG_NAME, "on Month Change -> ${binding.calendarView.month}")

        // Paging to a new month fetches per-day totals for that month, through request code 2, so
        // its days can be tagged.
        load(LOAD_TOTAL_ROUTES_GROUP_BY_DAY_REQUEST_CODE)
    }

    override fun onWeekChange(position: Int) {
        Log.d(TAG_NAME, "on Week Change -> $position")
    }

    /**
     * Scrolling down collapses the calendar, and onTopReached expands it again.
     */
    override fun onScrollDown() {
        binding.calendarView.collapse()
    }

    override fun onTopReached() {
        binding.calendarView.expand()
    }

    override fun onItemClick(item: ActivityDataItem) {
        val loggedUserProfile = userSessionViewModel.getUserProfile()

        // The route counts as the user's only when a profile exists, item.userId is non-null and
        // it equals the profile id. With no profile, isMine is always false.
        if (loggedUserProfile != null) {
            //check if selected route belongs to logged user
            val isUserRoute = (item.userId != null && item.userId == loggedUserProfile.id)
            val action = ActivitiesMapFragmentDirections.actionGlobalContainerDetailActivityFragment(
                item.id, isUserRoute)
            navigate(action)
        } else {
            val action = ActivitiesMapFragmentDirections.actionGlobalContainerDetailActivityFragment(
                item.id, false)
            navigate(action)
        }
    }

    private fun loadAllForSelectedDay(){
        viewModel.loadData(
            binding.calendarView.selectedDay.day,
            binding.calendarView.selectedDay.month,
            binding.calendarView.selectedDay.year,
        )
    }

    private fun loadTotalRoutesGroupByDay(){
        viewModel.loadTotalActivitiesGroupByDay(binding.calendarView.month, binding.calendarView.year)
    }

    private fun loadActivitiesForDaySelected() {

        //Limpiar
        commonActivitiesAdapter?.removeAll()

        viewModel.loadByDate(
            binding.calendarView.selectedDay.day,
            binding.calendarView.selectedDay.month,
            binding.calendarView.selectedDay.year
        )
    }

    /**
     * For each grouped day, the calendar gets the day, the incoming month minus one and the year,
     * and those fields are read back for addEventTag. For example, month 3 and day 14 are stored
     * as day 14 and month 2.
     */
    private fun onActivitiesDaysLoaded(month: Int, year: Int, days: List<ActivitiesGroupByDay>){
        for (groupByDay in days){
            val calendar =
                GregorianCalendar()
            calendar[5] = groupByDay.day
            calendar[2] = month - 1
            calendar[1] = year

            binding.calendarView.addEventTag(
                calendar[1],
                calendar[2],
                calendar[5]
            )
        }

        // An empty list skips reload and leaves the calendar unchanged.
        if(days.isNotEmpty()){
            binding.calendarView.reload()
        }
    }

    private fun onActivitiesLoaded(activities: Set<ActivityDataItem>) {
        // Each successful load builds a new adapter instead of updating the old one. It is stored
        // last so that later clears reach the list now shown.
        val recyclerViewAdapter = ActivitiesAdapter(requireActivity(), null, userSessionViewModel.getUserLocale())
        recyclerViewAdapter.setOnSupportRecyclerViewListener(this)
        recyclerViewAdapter.setData(activities)
        binding.recyclerView.visibility = View.VISIBLE
        binding.recyclerView.setAdapter(recyclerViewAdapter)
        binding.recyclerView.scheduleLayoutAnimation()
        binding.recyclerView.listener = this
        binding.noActivitiesFound.root.visibility = View.GONE

        commonActivitiesAdapter = recyclerViewAdapter
    }


    private fun onNoActivitiesFound() {
        binding.recyclerView.visibility = View.GONE
        binding.noActivitiesFound.root.visibility = View.VISIBLE
    }

    private fun onNotDaysFound() {

    }


    companion object {

        /**
         * These request codes go through load() and are matched in onLoad. Any other value falls
         * through to the full load for the selected day.
         */
        const val LOAD_ACTIVITIES_FOR_DAY_SELECTED_REQUEST_CODE = 1
        const val LOAD_TOTAL_ROUTES_GROUP_BY_DAY_REQUEST_CODE = 2
    }

    override fun requireForceUpdate(): Boolean {
        return true
    }
}
