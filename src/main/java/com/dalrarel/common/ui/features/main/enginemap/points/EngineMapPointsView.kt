/*
 * Wraps a LineChart as an engine-map chart. On construction it plots one series built from
 * getFakeLegendSpeedPointsByMap and hands the chart to EngineMapPointsChartView along with the
 * axis settings and the forcePoints flag. Chart edits reach onChartChanged, which only forwards to
 * notifyManualChange. Callers read the values back with getEngineMapPoints or
 * getFakeEngineMapPoints, which look up the plotted y at each speed in the first data set and
 * round it.
 */
package com.dalrarel.common.ui.features.main.enginemap.points

import android.content.Context
import android.view.View

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.objects.ebike.EngineMapPoint
import com.dalrarel.common.models.objects.ebike.EngineMapPoints
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.extension.getPrimaryColor
import com.dalrarel.common.ui.core.platform.views.charts.Point
import com.dalrarel.common.ui.core.platform.views.charts.Serie
import com.dalrarel.common.utils.ServiceLocator

import kotlin.math.roundToInt

class EngineMapPointsView(
    val notifyManualChange: () -> Unit = {},
    val chartLayout: LineChart,
    val rangeXAxis: Pair<Float, Float>? = null,
    private var engineMap: EngineMapPoints? = null,
    val appContext: Context,
    val isEditable: Boolean = false
) {

    // This is declared before the init block, so its null initializer runs first and the instance
    // built in initializeUI is kept.
    var chartView: EngineMapPointsChartView? = null

    init {
        this.initializeUI()
    }

    fun visible() {
        chartLayout.visibility = View.VISIBLE
    }

    // INVISIBLE hides the chart but keeps its layout space, and isVisible returns false for both
    // INVISIBLE and GONE.
    fun invisible() {
        chartLayout.visibility = View.INVISIBLE
    }

    fun isVisible(): Boolean = chartLayout.visibility == View.VISIBLE

    fun getFakeEngineMapPoints(): List<EngineMapPoint> {
        // Any failure, such as no entry at an exact speed or an empty chart, discards the whole
        // list and returns empty instead of partial points; a null map also gives an empty list.
        return try {
            this.engineMap?.let {
                // Each speed is looked up at the exact x that getPoints plotted, and the first
                // match's y is rounded, so 47.6 becomes 48.
                getFakeLegendSpeedPointsByMap(em = it).map { point ->
                    EngineMapPoint(
                        point.speedKmH,
                        chartLayout.data.dataSets[0].getEntriesForXValue(point.speedKmH.toFloat())[0].y.roundToInt()
                    )
                }
            } ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    // Reports the speeds from getLegendSpeedPointsByMap, reading the chart at the fake speed in the
    // same position. For ETNA 500W TRIO/48V the fourth speed is 27, while the series was plotted
    // from the fake speeds with 32 there.
    fun getEngineMapPoints(): List<EngineMapPoint> {
        return try {
            this.engineMap?.let {
                val fakePoints = getFakeLegendSpeedPointsByMap(em = it)
                getLegendSpeedPointsByMap(em = it).mapIndexed { index, point ->
                    EngineMapPoint(
                        point.speedKmH,
                        chartLayout.data.dataSets[0].getEntriesForXValue(fakePoints[index].speedKmH.toFloat())[0].y.roundToInt()
                    )
                }
            } ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    // Init UI

    private fun initializeUI() {
        // Both axes show five labels formatted with decimalFormat1 from a MeasuresManager. That
        // MeasuresManager is built from repos looked up in ServiceLocator under their class's
        // toString() key.
        chartView = EngineMapPointsChartView(
            onChartChanged = this::onChartChanged,
            chart = chartLayout,
            series = mutableListOf(
                Serie(
                    this.getPoints(),
                    appContext.getPrimaryColor()
                )
            ),
            xAxisConf = EMConfigAxis(
                enabled = true,
                numberOfLabels = 5,
                decimalFormat = MeasuresManager.getInstance(
                    GetPreferencesInteract.getInstance(
                        ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
                        ServiceLocator.get(IPreferencesRepo::class.toString()) as IPreferencesRepo
                    )
                ).decimalFormat1,
                rangeOfAxis = rangeXAxis
            ),
            yAxisConf = EMConfigAxis(
                enabled = true,
                numberOfLabels = 5,
                decimalFormat = MeasuresManager.getInstance(
                    GetPreferencesInteract.getInstance(
                        ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
                        ServiceLocator.get(IPreferencesRepo::class.toString()) as IPreferencesRepo
                    )
                ).decimalFormat1,
                unit = "%"
            ),
            appContext = appContext,
            isEditable = this.isEditable,
            forcePoints = hasToForcePoints()
        )
    }

    // Chart elements
    private fun getPoints(): List<Point> {
        // This plots the fake speeds, so for the two-name group the fourth point sits at x = 32;
        // with no map the chart starts with no points.
        return this.engineMap?.let {
            getFakeLegendSpeedPointsByMap(em = it).map { point ->
                Point(point.speedKmH, point.powerPercent)
            }
        } ?: mutableListOf()
    }

    // Chart changes
    internal fun onChartChanged() {
        // New values are not stored here; callers read them on demand through getEngineMapPoints.
        this.notifyManualChange.invoke()
    }
}
