/*
 * Loads a user's activity stats for the current month and the eleven before it, then summarizes
 * them by calendar month. loadStatsOfTheLastYear fetches the list through an interactor into
 * activitiesStats, reporting progress in loadOperationResult and failure text in error.
 * getStatsByMonth splits that list into twelve month buckets with the current month last, and the
 * three totals read only that last bucket, so they stay at zero until a load succeeds.
 */
package com.dalrarel.sbs.ui.features.main.you

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.sbs.models.activity.ActivityStat
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.activity.GetUserActivitiesStatsByStartDateInteract
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActivitiesStatsViewModel : ViewModel() {

    private val _activitiesStats by lazy { MutableLiveData<List<ActivityStat>>() }
    val activitiesStats : LiveData<List<ActivityStat>> = _activitiesStats

    val error by lazy { MutableLiveData<String>() }

    val loadOperationResult by lazy { MutableLiveData<LoadOperationResultEnum>() }


    fun loadStatsOfTheLastYear() : Job = viewModelScope.launch {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Going back 11 months keeps the current month as the twelfth; Calendar months are
        // 0-based, so startMonth adds 1, e.g. in April MONTH becomes 4 (May of the prior year) and
        // startMonth is 5.
        calendar.add(Calendar.MONTH, -11)
        val startMonth = calendar.get(Calendar.MONTH) + 1
        val startYear = calendar.get(Calendar.YEAR)

        loadOperationResult.postValue(LoadOperationResultEnum.LOADING)

        try {
            val interactor = GetUserActivitiesStatsByStartDateInteract.getInstance(DalrarelOneApp.INSTANCE)
            val params = GetUserActivitiesStatsByStartDateInteract.Params(1, startMonth, startYear)
            val result = interactor.execute(params)

            // Set synchronously rather than posted, so the list is already in place when observers
            // receive the SUCCESS_DATA posted next.
            this@ActivitiesStatsViewModel._activitiesStats.value = result

            loadOperationResult.postValue(LoadOperationResultEnum.SUCCESS_DATA)

        }catch (ex: Exception){
            error.postValue(ex.message)
            loadOperationResult.postValue(LoadOperationResultEnum.ERROR)
        }

    }


    fun getTotalTimeLastMonth() : String{
        var totalRideTimeInSec = 0
        activityStatLastMonth.forEach {
            totalRideTimeInSec += it.rideTimeInSec ?: 0
        }

        var hours =  totalRideTimeInSec / 3600
        var remainder = totalRideTimeInSec % 3600

        val minutes = remainder / 60
        val seconds = remainder % 60

        // At one hour or more the text is hours:minutes, otherwise minutes:seconds, e.g. 3725 s
        // gives "01:02" and 125 s gives "02:05".
        return if(hours > 0)
            "%02d:%02d".format(hours, minutes) else "%02d:%02d".format(minutes, seconds)

    }

    fun getTotalDistanceLastMonth() : Int{
        var total = 0
        activityStatLastMonth.forEach {
            total += it.rideDistanceInMeters ?: 0
        }
        return total
    }

    fun getTotalAscentLastMonth() : Float{
        var total = 0.0
        activityStatLastMonth.forEach {
            total += (it?.elevationGainInMeters ?: 0).toDouble()
        }
        return total.toFloat()
    }

    fun getStatsByMonth() : MutableList<List<ActivityStat>>{
        val activitiesStatsValue = activitiesStats.value ?: listOf()

        // Keys are 0-based Calendar months without the year; a stat with a null date throws
        // NullPointerException here.
        val map = activitiesStatsValue.groupByTo(mutableMapOf()){
            val cal = Calendar.getInstance()
            cal.time = it.date!!
            cal.get(Calendar.MONTH)
        }

        // Rotate the months so that the list ends with the current month
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
        val months = (0..11).toList()
        // In April (currentMonth 4) the order is May..December, then January..April, so the last
        // entry is April.
        val monthsSorted = months.subList(currentMonth, months.size) + months.subList(0, currentMonth)

        val result = mutableListOf<List<ActivityStat>>()
        monthsSorted.forEach {
            result.add(map[it] ?: emptyList<ActivityStat>())
        }

        return result
    }

    /**
     * Regroups the whole list on every read and returns the current month's bucket, which is empty
     * if nothing has loaded.
     */
    private val activityStatLastMonth get() = getStatsByMonth().last()
}
