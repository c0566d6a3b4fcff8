/*
 * Shows the user's avatar and name, last-month ride totals, and a bar chart of ride distance per
 * month. onViewCreated builds the static layout from the activity-scoped session view model,
 * subscribes to the stats LiveData, and then starts both loads. Each stats emission refills the
 * totals and rebuilds the chart. MeasuresManager converts meters into the user's distance and
 * elevation units. statsChart is assigned in setLayout and is later dereferenced with !!, so
 * setLayout must run before any stats emission is handled.
 */
package com.dalrarel.sbs.ui.features.main.you

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.user.User
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.extension.getPrimaryColor
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.core.platform.views.charts.DistanceLeftAxisFormatter
import com.dalrarel.common.ui.core.platform.views.charts.LastMonthsAxisFormatter
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.YouProfileFragmentBinding
import com.dalrarel.sbs.models.activity.ActivityStat
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import kotlin.math.roundToInt

class YouProfileFragment : SupportFragment<YouProfileFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> YouProfileFragmentBinding
        get() = YouProfileFragmentBinding::inflate

    private val userSessionViewModel: UserSessionGlobalViewModel by lazy {
        // Scoped to the activity, so this instance is shared with other fragments hosted by the
        // same activity.
        requireActivity().let { ViewModelProvider(it)[UserSessionGlobalViewModel::class.java] }
    }
    private val activitiesStatsViewModel: ActivitiesStatsViewModel by lazy {
        // Scoped to this fragment, so the stats state lives only as long as this fragment does.
        ViewModelProvider(this)[ActivitiesStatsViewModel::class.java]
    }

    private val measuresManager: MeasuresManager by lazy {
        MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
            ))
    }

    /**
     * Stays null until setLayout runs; displayStatsCharData and configureChartAppearance assume it
     * has been set.
     */
    private var statsChart: BarChart? = null

    private var userSession: User? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLayout()
        // Runs after setLayout so statsChart is already assigned when the first emission reaches
        // setStatsLayout.
        setObserve()
        userSessionViewModel.load()
        activitiesStatsViewModel.loadStatsOfTheLastYear()
    }

    private fun setLayout() {
        // Read once, before load() is called in onViewCreated, so the avatar and name reflect
        // whatever profile the view model holds at that moment.
        userSession = userSessionViewModel.getUserProfile()
        Glide.with(binding.profileIv)
            .load(userSession?.avatar)
            .error(com.dalrarel.common.ui.R.drawable.ic_image_no_available)
            .listener(object : RequestListener<Drawable> {
                // Both callbacks return false, so Glide still places the loaded image or the error
                // drawable into the view; they only hide the progress bar.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false.also {
                    binding.profileImagePb.visibility = View.GONE
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ) = false.also { binding.profileImagePb.visibility = View.GONE }
            })
            .circleCrop()
            .into(binding.profileIv)
        // Joins first name and surname with a space: "Ana" and null gives "Ana " with a trailing
        // space, and two nulls leave the text empty.
        var mName = ""
        userSession?.apply {
            firstName?.let { mName = "$it " }; surname?.let { mName += it }
        }
        binding.textView.text = mName
        binding.editProfileButton.setOnClickListener {
            findNavController().navigate(R.id.action_youFragment_to_profileFragment)
        }
        statsChart = binding.statsBarChart
    }

    private fun setObserve() {
        activitiesStatsViewModel.activitiesStats.observe(viewLifecycleOwner) {
            setStatsLayout()
        }
    }

    private fun setStatsLayout() {
        binding.rideTimeValueTv.text = activitiesStatsViewModel.getTotalTimeLastMonth()
        // The converted distance is rounded to a whole number, so 12.6 shows as "13".
        binding.rideDistanceValueTv.text = measuresManager.getDistanceFromMeters(activitiesStatsViewModel.getTotalDistanceLastMonth()).roundToInt().toString()
        binding.rideDistanceUnitTv.text = measuresManager.getUnitDistance()
        binding.rideAscentValueTv.text = measuresManager.getAltitudeFromMeters(activitiesStatsViewModel.getTotalAscentLastMonth()).roundToInt().toString()
        binding.rideAscentUnitTv.text = measuresManager.getUnitElevation()
        displayStatsCharData()
    }

    /**
     * Turns each inner list from getStatsByMonth into one bar, with x positions starting at 1. For
     * three months, the bars sit at x = 1, 2 and 3.
     */
    private fun displayStatsCharData() {
        statsChart!!.visibility = View.VISIBLE
        val monthActivityStatsList = activitiesStatsViewModel.getStatsByMonth()
        var index = 0f
        val monthDistanceList = ArrayList<BarEntry>()

        // A month with no activities still gets a zero-height bar, so the x positions stay
        // contiguous.
        monthActivityStatsList.forEach { activityStatsList: List<ActivityStat> ->
            if(activityStatsList.isEmpty()) monthDistanceList.add(BarEntry((index++ + 1), 0f))
            else {
                val monthDistance = activityStatsList.map {
                    // Null ride distances count as 0. reduce needs at least one element, which the
                    // isEmpty branch above guarantees.
                    it.rideDistanceInMeters ?: 0 }.reduce { acc, distance -> acc + distance }
                // Each monthly sum is converted and rounded before plotting, so bar heights are
                // whole numbers in the user's unit.
                monthDistanceList.add(BarEntry((index++ + 1), measuresManager.getDistanceFromMeters(monthDistance).roundToInt().toFloat()))
            }
        }
        configureChartAppearance(monthDistanceList)
    }

    private fun configureChartAppearance(dataEntries: ArrayList<BarEntry>) {
        with(statsChart!!){
            // The chart is display only, with touch and pinch scaling turned off.
            setTouchEnabled(false)
            setScaleEnabled(false)
            setDrawValueAboveBar(false)
            description.isEnabled = false
            legend.isEnabled = false
            axisRight.isEnabled = false
            axisLeft.apply {
                textColor = ContextCompat.getColor(requireContext(), com.dalrarel.common.ui.R.color.colorAppOnBackground)
                setDrawGridLines(false)
                // Allows up to four labels on the left axis and pins its bottom at 0, so
                // zero-distance months draw no bar.
                setLabelCount(4, false)
                valueFormatter = DistanceLeftAxisFormatter(measuresManager)
                setDrawZeroLine(true)
                setDrawAxisLine(false)
                isEnabled = true
                axisMinimum = 0F
            }
            xAxis.apply {
                // Allows up to twelve month labels along the bottom, produced by
                // LastMonthsAxisFormatter from the x positions.
                setLabelCount(12, false)
                textColor = ContextCompat.getColor(requireContext(), com.dalrarel.common.ui.R.color.colorAppOnBackground)
                setDrawGridLines(false)
                position = XAxis.XAxisPosition.BOTTOM
                valueFormatter = LastMonthsAxisFormatter()
                isEnabled = true
            }
            val data = createChartData(dataEntries)
            // The value text is made transparent, so no numbers are drawn on the bars.
            data.setValueTextColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
            setData(data)
            // Forces a redraw so the new data and axis settings appear right away.
            invalidate()
        }
    }

    /**
     * Gives the last entry the theme's primary color and every earlier entry the variant color.
     * With 12 entries, indices 0 to 10 get the variant color and index 11 gets the primary color.
     * An empty list yields no colors.
     */
    private fun createChartData(barEntries: ArrayList<BarEntry>): BarData {
        val set = BarDataSet(barEntries, "")
        val colorMonthStatsList = ArrayList<Int>(barEntries.size)
        (0..barEntries.size - 1).forEach { index ->
            // Check if the index is the last item in the ArrayList
            if (index == barEntries.size - 1) colorMonthStatsList.add(requireContext().getPrimaryColor())
            else colorMonthStatsList.add(ContextCompat.getColor(
                requireContext(), com.dalrarel.common.ui.R.color.colorAppOnBackgroundVariant))
        }
        // The colors are applied to the bars in entry order.
        set.colors = colorMonthStatsList
        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set)
        return BarData(dataSets)
    }
}
