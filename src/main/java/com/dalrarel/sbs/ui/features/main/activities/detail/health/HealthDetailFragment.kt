/*
 * Fills the health section of an activity detail screen with calories, average, minimum and
 * maximum heart rate, a heart rate line chart over elapsed time, and the time spent in five heart
 * rate zones. The activity comes from a DetailActivityViewModel shared with the parent fragment.
 * onViewCreated reads its current value once and, if there is one, fills the measures, builds the
 * chart and fills the zone rows, in that order. The chart is kept in a field so that onResume can
 * redraw it, and the root view is cached so later onCreateView calls reuse it.
 */
package com.dalrarel.sbs.ui.features.main.activities.detail.health

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.core.platform.views.charts.ConfigAxis
import com.dalrarel.common.ui.core.platform.views.charts.HHmmssAxisFormat
import com.dalrarel.common.ui.core.platform.views.charts.LineChartView
import com.dalrarel.common.ui.core.platform.views.charts.NumberAxisFormat
import com.dalrarel.common.ui.core.platform.views.charts.Point
import com.dalrarel.common.ui.core.platform.views.charts.Serie
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.activities.detail.DetailActivityViewModel

class HealthDetailFragment: SupportFragment<com.dalrarel.sbs.databinding.ActivityHealthDetailFragmentLayoutBinding>() {

    /**
     * Holds the first inflated view, so that onCreateView builds the layout only once for this
     * fragment instance.
     */
    private var rootview: View? = null

    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean)
    -> com.dalrarel.sbs.databinding.ActivityHealthDetailFragmentLayoutBinding
        = com.dalrarel.sbs.databinding.ActivityHealthDetailFragmentLayoutBinding::inflate


    /**
     * Resolved lazily on first use, in onViewCreated; requireParentFragment throws if this
     * fragment is not nested, so it must be hosted by the parent fragment that owns the shared
     * view model.
     */
    private val viewModel: DetailActivityViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(DetailActivityViewModel::class.java)
    }

    /**
     * Assigned only inside drawHrZones, so it stays uninitialized when no activity was available.
     */
    private lateinit var heartRateChartView: LineChartView

    companion object {
        @JvmStatic
        fun newInstance() = HealthDetailFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // setBindingAndGetView runs only on the first call; later calls return the cached view
        // without inflating again.
        if ( rootview == null ) rootview = setBindingAndGetView(
            viewBinding = com.dalrarel.sbs.databinding.ActivityHealthDetailFragmentLayoutBinding.inflate(
                inflater, container, false))
        return rootview!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the value present at this moment is used, because no observer is registered, so a
        // null activityDetail leaves the measures, chart and zones unfilled.
        viewModel.activityDetail.value?.run {
            ( this ).let { onLoadingActivitySuccess( it ) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only once drawHrZones has set heartRateChartView, which happens only when
        // activityDetail already held a value during onViewCreated.
        if (::heartRateChartView.isInitialized) heartRateChartView.refresh()
    }

    /**
     * Each measure is truncated by toInt and falls back to 0 when null, so calories of 312.8 show
     * "312"; units come from the translation ids.
     */
    private fun onLoadingActivitySuccess( activity: ActivityProcessed ) {
        binding.run {
            kCalMeasure.run {
                setMeasureValue( ( activity.calories?.toInt() ?: 0 ).toString() )
                setMeasureUnit( requireContext().getTranslation(com.dalrarel.sbs.R.id.activity_detail_health_textview_kcal_unit_text) )
            }

            avgBPMMeasure.run {
                setMeasureValue( ( activity.avgHeartRate?.toInt() ?: 0 ).toString() )
                setMeasureUnit( requireContext().getTranslation(com.dalrarel.sbs.R.id.activity_detail_health_textview_avg_bpm_unit_text) )
            }

            minBpmMeasure.run {
                setMeasureValue( ( activity.minHeartRate?.toInt() ?: 0 ).toString() )
                setMeasureUnit( requireContext().getTranslation(com.dalrarel.sbs.R.id.activity_detail_health_textview_min_bpm_unit_text) )
            }

            maxBpmMeasure.run {
                setMeasureValue( ( activity.maxHeartRate?.toInt() ?: 0 ).toString() )
                setMeasureUnit( requireContext().getTranslation(com.dalrarel.sbs.R.id.activity_detail_health_textview_max_bpm_unit_text) )
            }
        }

        // drawHrZones must run before onResume's refresh can apply, since it is what assigns
        // heartRateChartView.
        drawHrZones(activity)
        drawHrZonesTime(activity)
    }

    private fun drawHrZones(activity: ActivityProcessed) {
        binding.heartRateChart.run {
            // Touch is disabled, so the chart cannot be panned or zoomed.
            setTouchEnabled(false)

            // Each x value is the sample's ts minus the first location's ts, so time starts at the
            // first location even when that sample's hh is filtered out; with a first ts of 1000,
            // a sample at ts 1060 with hh 120 gives Point(60, 120f). Because first() is evaluated
            // only inside map, an empty allLocations yields an empty series without calling
            // first().
            heartRateChartView = LineChartView(
                chartLayout = this,
                series = mutableListOf(
                    Serie(
                        // only heart rate samples of at least 90 bpm are charted
                        listPoints = activity.allLocations
                            .filter { it.hh != null && it.hh!! >= 90 }
                            .map { Point((
                                    it.ts - activity.allLocations.first().ts
                                    ), it.hh!!.toFloat()) },
                        color = ContextCompat.getColor(requireContext(),
                            com.dalrarel.sbs.R.color.detail_activity_metrics_health_chart_color),
                        fillDrawable = AppCompatResources.getDrawable(requireContext(),
                            com.dalrarel.sbs.R.drawable.health_chart_fill_color)
                    )
                ),
                xAxisConf = ConfigAxis(
                    enabled = true,
                    textSize = 10f,
                    axisFormat = HHmmssAxisFormat(),
                    labelRotationAngle = 30f
                ),
                yAxisConf = ConfigAxis(
                    enabled = true,
                    axisFormat = NumberAxisFormat(
                        MeasuresManager.getInstance(
                            GetPreferencesInteract.getInstance(
                                DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                                DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                            )
                        ).decimalFormat0
                    ),
                    numberOfLabels = 4,
                    min = activity.allLocations
                        .filter { it.hh != null && it.hh!! >= 90 }
                        .minOfOrNull { it.hh?.toFloat() ?: 0f }
                ),
                alphaFill = 255,
                drawValues = false
            )
        }
    }

    /**
     * A null hrZones leaves all five rows untouched, and a null zone leaves only its own row
     * unchanged. Zones map from highest to lowest: hrZone5 to the maximum row down to hrZone1 to
     * the very light row. Colors come from the common ui R, while texts come from the app's R ids.
     */
    private fun drawHrZonesTime(activity: ActivityProcessed) {
        activity.hrZones?.run {

            // The label shows avgBpm, or the no value placeholder when it is null, and a missing
            // percentage is shown as 0; label and percentage share the zone color.
            hrZone5?.let {
                binding.maximumZoneView.run {
                    setMetricLabel(it.avgBpm?.toString() ?: requireContext().getTranslation(com.dalrarel.sbs.R.id.common_no_value_placeholder))
                    setMetricLabelColor(R.color.bpm_zone_maximum)
                    setMetricSeconds(it.time)
                    setMetricTimePercentage(it.percentage ?: 0f)
                    setMetricTimePercentageColor(R.color.bpm_zone_maximum)
                }
            }

            // Same filling as the maximum row, using the hard zone color.
            hrZone4?.let {
                binding.hardZoneView.run {
                    setMetricLabel(it.avgBpm?.toString() ?: requireContext().getTranslation(com.dalrarel.sbs.R.id.common_no_value_placeholder))
                    setMetricLabelColor(R.color.bpm_zone_hard)
                    setMetricSeconds(it.time)
                    setMetricTimePercentage(it.percentage ?: 0f)
                    setMetricTimePercentageColor(R.color.bpm_zone_hard)
                }
            }

            // Same filling, using the moderate zone color.
            hrZone3?.let {
                binding.moderateZoneView.run {
                    setMetricLabel(it.avgBpm?.toString() ?: requireContext().getTranslation(com.dalrarel.sbs.R.id.common_no_value_placeholder))
                    setMetricLabelColor(R.color.bpm_zone_moderate)
                    setMetricSeconds(it.time)
                    setMetricTimePercentage(it.percentage ?: 0f)
                    setMetricTimePercentageColor(R.color.bpm_zone_moderate)
                }
            }

            // Same filling, using the light zone color.
            hrZone2?.let {
                binding.lightZoneView.run {
                    setMetricLabel(it.avgBpm?.toString() ?: requireContext().getTranslation(com.dalrarel.sbs.R.id.common_no_value_placeholder))
                    setMetricLabelColor(R.color.bpm_zone_light)
                    setMetricSeconds(it.time)
                    setMetricTimePercentage(it.percentage ?: 0f)
                    setMetricTimePercentageColor(R.color.bpm_zone_light)
                }
            }

            // Lowest zone, filled the same way with the very light color.
            hrZone1?.let {
                binding.veryLightZoneView.run {
                    setMetricLabel(it.avgBpm?.toString() ?: requireContext().getTranslation(com.dalrarel.sbs.R.id.common_no_value_placeholder))
                    setMetricLabelColor(R.color.bpm_zone_very_light)
                    setMetricSeconds(it.time)
                    setMetricTimePercentage(it.percentage ?: 0f)
                    setMetricTimePercentageColor(R.color.bpm_zone_very_light)
                }
            }

        }
    }
}
