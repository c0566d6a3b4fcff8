/*
 * Wraps an MPAndroidChart LineChart and styles it from two ConfigAxis objects and the display
 * options. The constructor configures the chart, axes, legend and description, then builds one
 * LineDataSet per Serie as the chart data. Later calls to addSerie append to that same data
 * object. Each axis label is built by an inner formatter that reads the matching ConfigAxis, so
 * format and unit changes go through those configs.
 */
package com.dalrarel.common.ui.core.platform.views.charts

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

class LineChartView(
    val chartLayout: LineChart,
    val series: MutableList<Serie> = mutableListOf(),
    val xAxisConf: ConfigAxis,
    val yAxisConf: ConfigAxis,
    val alphaFill: Int = 0,
    val backgroundColorFill: Int? = null,
    val drawValues: Boolean = true,
    val background: Drawable? = null,
    val isAnimated: Boolean = false,
    val highLightColor: Int? = null,
) {

    val yLabel = mutableListOf<Int>()

    /**
     * Initialize views.
     */
    init {
        // Runs from the constructor; series added later go through addSerie.
        initializeUI()
        chartLayout.visibility = View.VISIBLE
        background?.let { chartLayout.setBackground(it) }
        yLabel.add(0)
        yLabel.add(2)
        yLabel.add(6)
    }

    /**
     * Relies on chartLayout.data, which initializeData assigns during construction.
     * notifyDataSetChanged makes the chart recompute its ranges for the new set before invalidate
     * redraws it.
     */
    fun addSerie(serie: Serie){
        series.add(serie)
        val lineDataSet = createLineDataSet(serie)
        configureLineDataSet(serie, lineDataSet)
        chartLayout.data.addDataSet(lineDataSet)
        chartLayout.notifyDataSetChanged()
        chartLayout.invalidate()
    }

    /**
     * Replays the entry animation when isAnimated is set, then requests a redraw; the data itself
     * is unchanged.
     */
    fun refresh(){
        if (isAnimated){
            chartLayout.animateXY(ANIMATION_PERIOD_MILLIS, ANIMATION_PERIOD_MILLIS)
        }
        chartLayout.invalidate()
    }

    /**
     * Initialize the UI chart with the style and customization
     */
    private fun initializeUI() {
        configureGeneralProperties()
        configureXAxis()
        configureYAxis()
        configureLegend()
        configureDescription()
        initializeData()
    }

    /**
     * Config the general parameters of the chart
     */
    private fun configureGeneralProperties() {
        chartLayout.setDragEnabled(true)
        chartLayout.setTouchEnabled(true)
        // A non-null backgroundColorFill turns on the grid background in that colour; null turns
        // the grid background off.
        backgroundColorFill?.let {
            chartLayout.setDrawGridBackground(true)
            chartLayout.setGridBackgroundColor(it)
        } ?: run {
            chartLayout.setDrawGridBackground(false)
        }
    }

    private fun configureLineDataSet(serie: Serie, lineDataSet: LineDataSet) {
        // Filling, value text, hidden circles and the highlight colour are set only when the
        // series has a colour; otherwise the library defaults remain.
        serie.color?.let {
            lineDataSet.color = it
            lineDataSet.setHighLightColor(it)
            lineDataSet.setDrawFilled(true)
            lineDataSet.setDrawValues(drawValues)
            lineDataSet.setDrawCircles(false)
            lineDataSet.valueTextColor = it
        }
        serie.fillColor?.let {
            lineDataSet.setFillColor(it)
            // Fill alpha is applied only together with a fill colour, and the fill drawable is set
            // after it.
            lineDataSet.fillAlpha = alphaFill
        }
        serie.fillDrawable?.let { lineDataSet.setFillDrawable(it) }
        lineDataSet.isHighlightEnabled = true
        lineDataSet.setDrawHighlightIndicators(true)
        lineDataSet.setDrawHorizontalHighlightIndicator(false)
        // Set after the series colour, so a chart-wide highlight colour overrides each series'
        // own.
        highLightColor?.let { lineDataSet.setHighLightColor(it) }
        lineDataSet.lineWidth = 2f
    }

    private fun configureXAxis() {
        val xAxis = chartLayout.xAxis
        xAxis.setDrawLabels(xAxisConf.enabled)
        xAxis.setDrawAxisLine(xAxisConf.enabled)
        xAxis.isEnabled = xAxisConf.enabled

        if (xAxisConf.enabled) {
            xAxis.textSize = xAxisConf.textSize
            xAxis.textColor = Color.GRAY
            xAxis.setDrawGridLines(xAxisConf.drawGridLinesEnabled)
            // The true flag forces exactly numberOfLabels labels, evenly spaced across the axis,
            // instead of letting the library pick them.
            xAxis.setLabelCount(xAxisConf.numberOfLabels, true)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.valueFormatter = XAxisFormatter()
            xAxis.axisMinimum = 0f
            xAxis.labelRotationAngle = xAxisConf.labelRotationAngle
        }
    }

    private fun configureYAxis() {
        val yAxis = chartLayout.axisLeft
        yAxis.setDrawLabels(yAxisConf.enabled)
        yAxis.setDrawGridLines(yAxisConf.drawGridLinesEnabled)
        yAxis.isEnabled = yAxisConf.enabled

        if (yAxisConf.enabled) {
            yAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            yAxis.setLabelCount(yAxisConf.numberOfLabels, true)
            yAxis.textSize = yAxisConf.textSize
            yAxis.textColor = Color.GRAY
            // A null min pins the axis at 0. A null max leaves the top to be computed from the
            // data.
            yAxis.axisMinimum = yAxisConf.min ?: 0f
            yAxisConf.max?.let { yAxis.axisMaximum = it}
            Log.i("LOG982", "min: ${yAxis.axisMinimum} max: ${yAxis.axisMaximum}")
            yAxis.valueFormatter = YAxisFormatter()
        }

        // Only the left axis is ever shown; the right axis is always disabled.
        chartLayout.axisRight.apply {
            isEnabled = false
            setDrawLabels(false)
            setDrawGridLines(false)
        }
    }

    private fun configureLegend() {
        chartLayout.legend.isEnabled = false
    }

    private fun configureDescription() {
        chartLayout.description.isEnabled = false
    }

    private fun initializeData() {
        val lineData = LineData()
        for (serie in series) {
            val lineDataSet = createLineDataSet(serie)
            configureLineDataSet(serie, lineDataSet)
            lineData.addDataSet(lineDataSet)
        }
        // The animation starts before the data is assigned, so the first render plays it over the
        // whole dataset.
        if (isAnimated){
            chartLayout.animateXY(ANIMATION_PERIOD_MILLIS, ANIMATION_PERIOD_MILLIS)
        }
        chartLayout.data = lineData
        chartLayout.invalidate()
    }

    private fun createLineDataSet(serie: Serie): LineDataSet {
        val points = mutableListOf<Entry>()
        // Each Entry keeps the point's list index as its attached data object, and points stay in
        // list order.
        for ((index,point) in serie.listPoints.withIndex()) {
            points.add(
                Entry(point.x, point.y,index)
            )
        }
        return LineDataSet(points, serie.label)
    }

    companion object {
        /**
         * Used for both the x and y animation durations.
         */
        const val ANIMATION_PERIOD_MILLIS = 1500
    }

    inner class XAxisFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // The unit follows the formatted value after one space. With the default
            // DecimalFormat, value 5 and unit "km" give "5 km".
            return if (xAxisConf.unit.isNotEmpty()) {
                "${xAxisConf.axisFormat.format(value)} ${xAxisConf.unit}"
            } else {
                "${xAxisConf.axisFormat.format(value)}"
            }
        }
    }

    inner class YAxisFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // Builds the same pattern for the left axis from yAxisConf.
            return if (yAxisConf.unit.isNotEmpty()) {
                "${yAxisConf.axisFormat.format(value)} ${yAxisConf.unit}"
            } else {
                "${yAxisConf.axisFormat.format(value)}"
            }
        }
    }
}
