/*
 * Shows the summary metrics and two distance-based charts for one processed activity, taken from
 * the detail view model that the parent fragment owns. Once the view exists, the activity held by
 * that view model at that moment is handed to loadMetrics. loadMetrics fills each metric widget
 * with a unit and value pair formatted by MeasuresManager for the user's preferences, then calls
 * updateChartViews. updateChartViews turns the activity's location samples into altitude and speed
 * series and wraps each chart widget in a LineChartView. Every formatting call looks up
 * MeasuresManager again through the app-wide repositories instead of holding one reference.
 */
package com.dalrarel.sbs.ui.features.main.activities.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.user.UnitDistanceEnum
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.core.platform.views.charts.ConfigAxis
import com.dalrarel.common.ui.core.platform.views.charts.LineChartView
import com.dalrarel.common.ui.core.platform.views.charts.NumberAxisFormat
import com.dalrarel.common.ui.core.platform.views.charts.Point
import com.dalrarel.common.ui.core.platform.views.charts.Serie
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.DetailActivityMetricsFragmentBinding
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import kotlin.math.roundToInt

/**
 * The layout is inflated in onCreateView and registered through setBindingAndGetView, which is why
 * bindingInflater is null.
 */
class DetailActivityMetricsFragment : SupportFragment<DetailActivityMetricsFragmentBinding>() {

    //region PROPERTIES
    private val viewModelDetailActivity: DetailActivityViewModel by lazy {
        // The view model comes from the parent fragment's store, so this fragment sees the same
        // instance as the parent. requireParentFragment throws if this fragment is not nested
        // inside another fragment.
        ViewModelProvider(requireParentFragment()).get(DetailActivityViewModel::class.java)
    }

    /**
     * Holds the root view built on the first onCreateView, so later view creations return this
     * same view instead of inflating a new one.
     */
    private var rootview: View? = null

    /**
     * Each chart field is set in updateChartViews and replaced every time that method runs.
     */
    private var speedChartView: LineChartView? = null
    private var altitudeChartView: LineChartView? = null

    //endregion
    override val bindingInflater: Nothing? = null


    //region LIFE CYCLE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflation happens once per fragment instance. If the view is torn down and built again,
        // the earlier root and binding are reused.
        if (rootview == null) {
            rootview = setBindingAndGetView(DetailActivityMetricsFragmentBinding.inflate(inflater, container, false))
        }
        // Not null here, because it was either assigned just above or on an earlier call.
        return rootview!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This reads only the value present right now and does not observe it. If the activity
        // detail is still null, no metric or chart is filled, and a later update is not shown.
        viewModelDetailActivity.activityDetail.value?.apply {
            loadMetrics(this)
        }
    }
    override fun onResume() {
        super.onResume()
        initializeOnResume()
    }
    //endregion

    //region METHODS PRIVATE

    private fun loadMetrics(activity: ActivityProcessed) {
        // Each block below asks MeasuresManager to format a raw value. The first item of the
        // returned pair is the unit label and the second is the value text, so the two widget
        // setters need both parts.
        binding.apply {
            // rideTime is passed as a count of seconds. The widget does the time formatting.
            timeTotalValue.setValueInSeconds(activity.rideTime)

            // The distance comes in metres and is converted to the user's preferred distance unit.
            MeasuresManager.getInstance(
                GetPreferencesInteract.getInstance(
                    DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                    DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                )
            ).formatDistanceFromMeters(activity.rideDistance).let {
                distanceTotalValue.setMeasureUnit(it.first)
                distanceTotalValue.setMeasureValue(it.second)
            }

            // The average and maximum speeds come in km/h and are converted to the preferred speed
            // unit.
            MeasuresManager.getInstance(
                GetPreferencesInteract.getInstance(
                    DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                    DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                )
            ).formatSpeedFromKmH(activity.avgSpeed).let {
                speedAvgValue.setMeasureUnit(it.first)
                speedAvgValue.setMeasureValue(it.second)
            }

            MeasuresManager.getInstance(
                GetPreferencesInteract.getInstance(
                    DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                    DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                )
            ).formatSpeedFromKmH(activity.maxSpeed).let {
                speedMaxValue.setMeasureUnit(it.first)
                speedMaxValue.setMeasureValue(it.second)
            }

            // The activity stores pace per kilometre and per mile. The user's distance unit
            // decides which pair is shown: KM uses the per-km fields, and any other unit uses the
            // per-mile fields.
            val bestPace: Int?
            val avgPace: Int?
            if (MeasuresManager.getInstance(
                    GetPreferencesInteract.getInstance(
                        DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                        DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                    )
                ).getUnitEnumDistance() == UnitDistanceEnum.KM
            ) {
                bestPace = activity.bestPaceKm
                avgPace = activity.avgPaceKm
            } else {
                bestPace = activity.bestPaceMi
                avgPace = activity.avgPaceMi
            }

            // Both paces are nullable Ints and go to the widget unchanged.
            paceAvgValue.setValueInSeconds(avgPace)
            bestPaceValue.setValueInSeconds(bestPace)

            // A missing elevation loss is treated as 0 metres rather than leaving the widget
            // blank.
            MeasuresManager.getInstance(
                GetPreferencesInteract.getInstance(
                    DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                    DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                )
            ).formatElevationFromMeters(activity.elevationLoss ?: 0F).let {
                val value = if(it.second.contains(",")) it.second.replace(",",".").toDouble().roundToInt().toString()  else it.second.toDouble().roundToInt().toString()
                elevationLossValue.setMeasureUnit(it.first)
                elevationLossValue.setMeasureValue(value)
            }

            MeasuresManager.getInstance(
                GetPreferencesInteract.getInstance(
                    DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                    DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                )
            ).formatElevationFromMeters(activity.maxElevation ?: 0F).let {
                // Maximum elevation is shown exactly as formatted, without the rounding applied to
                // loss and gain.
                maxElevationValue.setMeasureUnit(it.first)
                maxElevationValue.setMeasureValue(it.second)
            }

            MeasuresManager.getInstance(
                GetPreferencesInteract.getInstance(
                    DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                    DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                )
            ).formatElevationFromMeters(activity.elevationGain ?: 0F).let {
                // This uses the same comma handling and rounding as elevation loss. A gain
                // formatted as "240,4" is shown as "240".
                val value = if(it.second.contains(",")) it.second.replace(",",".").toDouble().roundToInt().toString()  else it.second.toDouble().roundToInt().toString()
                elevationGainValue.setMeasureUnit(it.first)
                elevationGainValue.setMeasureValue(value)
            }

            // maxSlope is formatted as a percentage, and a null slope is shown as 0.
            MeasuresManager.getInstance(
                GetPreferencesInteract.getInstance(
                    DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                    DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                )
            ).formatPercentage(activity.maxSlope ?: 0F).let {
                maxSlopeValue.setMeasureUnit(it.first)
                maxSlopeValue.setMeasureValue(it.second)
            }

            // The charts are built last, after every metric widget is filled.
            updateChartViews(activity)
        }
    }
    //endregion

    private fun initializeOnResume() {

    }

    /**
     * Builds the speed series. Samples without a speed are dropped, so the non-null assertion
     * below cannot fail. x is the sample's gd distance converted from metres to the preferred
     * unit, and y is its speed converted from km/h.
     */
    private fun speedPoints(activity: ActivityProcessed): List<Point> {
        return activity.allLocations
            .filter { it.sp != null }
            .map {
                Point(
                    x = MeasuresManager.getInstance(
                        GetPreferencesInteract.getInstance(
                            DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                            DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                        )
                    ).getDistanceFromMeters(it.gd),
                    y = MeasuresManager.getInstance(
                        GetPreferencesInteract.getInstance(
                            DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                            DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                        )
                    ).getSpeedFromKmH(it.sp!!)
                )
            }.toList()
    }

    /**
     * Builds the altitude series the same way, keeping only samples with a non-null ge. Each point
     * pairs the converted gd distance with the converted altitude.
     */
    private fun altitudePoints(activity: ActivityProcessed): List<Point> {
        return activity.allLocations
            .filter { it.ge != null }
            .map {
                Point(
                    x = MeasuresManager.getInstance(
                        GetPreferencesInteract.getInstance(
                            DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                            DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                        )
                    ).getDistanceFromMeters(it.gd),
                    y = MeasuresManager.getInstance(
                        GetPreferencesInteract.getInstance(
                            DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                            DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                        )
                    ).getAltitudeFromMeters(it.ge!!)
                )
            }.toList()
    }

    /**
     * Creates both charts from scratch. Each is a single filled series with touch disabled. The x
     * axis has 5 labels using decimalFormat1, and the y axis has 4 labels using decimalFormat0.
     */
    private fun updateChartViews(activity: ActivityProcessed) {

        val altitudePoints = altitudePoints(activity)

        // Touch is turned off on the chart widget before it is wrapped, so the chart only displays
        // data and reacts to no gestures.
        binding.altitudeChart.setTouchEnabled(false)
        // The y axis minimum is set to the lowest altitude in the series, so the line is not
        // pushed up by a zero baseline. For points at 120 and 180, the axis starts at 120. With no
        // points, the minimum falls back to 0.
        altitudeChartView = LineChartView(
            binding.altitudeChart,
            mutableListOf(
                Serie(
                    listPoints = altitudePoints,
                    color = ContextCompat.getColor(
                        DalrarelOneApp.INSTANCE.appContext,
                        R.color.detail_activity_metrics_altitude_chart_color
                    ),
                    fillDrawable = AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.altitude_chart_fill_color
                    )
                )
            ),
            xAxisConf = ConfigAxis(
                enabled = true,
                numberOfLabels = 5,
                axisFormat = NumberAxisFormat(
                    MeasuresManager.getInstance(
                        GetPreferencesInteract.getInstance(
                            DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                            DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                        )
                    ).decimalFormat1
                )
            ),
            yAxisConf = ConfigAxis(
                enabled = true, numberOfLabels = 4,
                min = altitudePoints.minByOrNull { it.y }?.y ?: 0F,
                axisFormat = NumberAxisFormat(
                    MeasuresManager.getInstance(
                        GetPreferencesInteract.getInstance(
                            DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                            DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                        )
                    ).decimalFormat0
                )
            ),
            alphaFill = 255,
            backgroundColorFill = ContextCompat.getColor(
                DalrarelOneApp.INSTANCE.appContext,
                R.color.detail_activity_metrics_altitude_chart_fillcolor
            ),
            false
        )


        // Speed points are built separately from the altitude points, so each chart keeps only the
        // samples that have its own value.
        val speedPoints = speedPoints(activity)

        binding.speedChart.setTouchEnabled(false)
        // Unlike the altitude chart, no y minimum is passed here, so the y axis range is left to
        // LineChartView's own defaults.
        speedChartView = LineChartView(
            binding.speedChart,
            mutableListOf(
                Serie(
                    listPoints = speedPoints,
                    color = ContextCompat.getColor(
                        DalrarelOneApp.INSTANCE.appContext,
                        R.color.detail_activity_metrics_speed_chart_color
                    ),
                    fillDrawable = AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.speed_chart_fill_color
                    )
                )
            ),
            xAxisConf = ConfigAxis(
                enabled = true,
                numberOfLabels = 5,
                axisFormat = NumberAxisFormat(
                    MeasuresManager.getInstance(
                        GetPreferencesInteract.getInstance(
                            DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                            DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                        )
                    ).decimalFormat1
                )
            ),
            yAxisConf = ConfigAxis(
                enabled = true, numberOfLabels = 4,
                axisFormat = NumberAxisFormat(
                    MeasuresManager.getInstance(
                        GetPreferencesInteract.getInstance(
                            DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                            DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
                        )
                    ).decimalFormat0
                )
            ),
            alphaFill = 255,
            backgroundColorFill = ContextCompat.getColor(
                DalrarelOneApp.INSTANCE.appContext,
                R.color.detail_activity_metrics_speed_chart_fillcolor
            ),
            false
        )

    }
}
