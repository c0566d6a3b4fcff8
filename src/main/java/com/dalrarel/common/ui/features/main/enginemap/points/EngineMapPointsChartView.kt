package com.dalrarel.common.ui.features.main.enginemap.points

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.dalrarel.common.ui.core.platform.views.charts.Serie

/**
 * Wraps a LineChart with one line per Serie. When isEditable, points of the first series can be
 * dragged vertically within 0..100.
 */
class EngineMapPointsChartView(
    val onChartChanged: () -> Unit = { },
    val chart: LineChart,
    val series: MutableList<Serie> = mutableListOf(),
    val xAxisConf: EMConfigAxis,
    val yAxisConf: EMConfigAxis,
    var alphaFill: Int = 0,
    val drawValues: Boolean = true,
    val background: Drawable? = null,
    val appContext: Context,
    val isEditable: Boolean = false,
    val forcePoints: Boolean = false
) {

    companion object {
        const val ANIMATION_PERIOD_MILLIS = 1500
        const val DISABLE_ALPHA = 130
    }

    // Must stay declared above init. Initializers and init blocks run in textual order, so a later
    // "= null" would wipe the editor that setEditor assigns.
    var editor: EngineMapPointsEditor? = null

    init {
        initializeUI()
        chart.visibility = View.VISIBLE
        if (background != null) chart.background = background
    }


    fun refresh() {
        chart.animateXY(ANIMATION_PERIOD_MILLIS, ANIMATION_PERIOD_MILLIS)
        chart.invalidate()
    }

    private fun initializeUI() {
        configureGeneralProperties()
        configureXAxis()
        configureYAxis()
        configureLegend()
        configureDescription()
        initializeData()
        setEditor(isEditable)
    }

    private fun configureGeneralProperties() {
        // Interaction is enabled only when the chart is editable
        chart.setDragEnabled(isEditable)
        chart.setTouchEnabled(isEditable)
        // Disable scaling
        chart.setScaleEnabled(false)
        // Disable grid background
        chart.setDrawGridBackground(false)
    }

    private fun configureLineDataSet(serie: Serie, lineDataSet: LineDataSet) {
        // Colour styling applies only when serie.color is set. When not editable, colours get
        // alpha 130 of 255, about half opaque.
        serie.color?.let { colorValue ->

            val color = if (!isEditable) ColorUtils.setAlphaComponent(colorValue, DISABLE_ALPHA) else colorValue
            with(lineDataSet) {
                this.color = color
                highLightColor = color
                fillColor = color
                fillAlpha = if (isEditable) alphaFill else DISABLE_ALPHA
                setDrawFilled(false)
                setDrawValues(true)
                valueTextSize = 16f
                // Values are drawn but with transparent text, so no labels show.
                valueTextColor = ContextCompat.getColor(appContext, android.R.color.transparent)
                setDrawCircles(true)
                setCircleColor(color)
                setDrawCircleHole(false)
                // Editable charts get large 10f points. Otherwise the points shrink to 1f.
                circleRadius = if (isEditable) 10f else 1f
            }
        }
        with(lineDataSet) {
            setDrawHighlightIndicators(false)
            lineWidth = 3f
        }
    }

    private fun configureXAxis() {
        chart.xAxis.apply {
            // It needs to be turn on in order to display labels including per grids
            setDrawLabels(xAxisConf.enabled)

            // It needs to be turn on in order to display axis line label
            setDrawAxisLine(xAxisConf.enabled)
            // It needs to be turn on is order to display text for axis labels
            setEnabled(xAxisConf.enabled)

            if (xAxisConf.enabled) {
                // Assigning text size, color, grid
                textSize = xAxisConf.textSize
                textColor = Color.GRAY
                setDrawGridLines(true)

                // Assigning number of labels
                isGranularityEnabled = true
                // When forcePoints is true, exactly numberOfLabels labels are drawn even if the
                // spacing becomes uneven.
                setLabelCount(xAxisConf.numberOfLabels, forcePoints)

                // Position label under the grid
                position = XAxis.XAxisPosition.BOTTOM

                // Formatting axis labels
                valueFormatter = XAxisFormatter()

                // Assigning axis label angles
                labelRotationAngle = xAxisConf.labelRotationAngle

                // Assigning range
                xAxisConf.rangeOfAxis?.let { axisRange ->
                    axisMinimum = axisRange.first
                    axisMaximum = axisRange.second
                }
            }
        }
    }

    private fun configureYAxis() {
        // Configure Y axis left
        chart.axisLeft.apply {
            // It needs to be turn on in order to display labels including per grids
            setDrawLabels(yAxisConf.enabled)
            setDrawGridLines(yAxisConf.enabled)

            // It needs to be turn on is order to display text for axis labels
            setEnabled(yAxisConf.enabled)

            // Position label outside the chart
            position = YAxis.YAxisLabelPosition.OUTSIDE_CHART

            // Assigning number of labels
            setLabelCount(yAxisConf.numberOfLabels, true)

            // Assigning text size, color
            textSize = yAxisConf.textSize
            textColor = Color.GRAY

            // Assigning range
            axisMinimum = 0f
            axisMaximum = 100f

            // Formatting axis labels
            valueFormatter = YAxisFormatter()

            // Leave some space above the top of the axis range
            spaceTop = 10f
        }

        // Disable right axis because it is not used
        chart.axisRight.apply {
            isEnabled = false
            setDrawLabels(false)
            setDrawGridLines(false)
        }
    }


    private fun configureLegend() {
        // Disable legend
        chart.legend.apply {
            isEnabled = false
        }
    }

    private fun configureDescription() {
        // Disable description
        chart.description.apply {
            isEnabled = false
        }
    }

    private fun setEditor(isEnable: Boolean) {
        // Only editable charts get an editor, which installs the touch and gesture listeners.
        if (isEnable)
        editor = EngineMapPointsEditor(chart = chart, updateData = ::updateData)
    }

    private fun initializeData() {
        val dataSets = LineData()
        series.forEach {
            val lineDataSet = createLineDataSet(it)
            configureLineDataSet(it, lineDataSet)
            dataSets.addDataSet(lineDataSet)
        }
        chart.apply {
            // Assign data to dataSets and draw the graph
            animateXY(ANIMATION_PERIOD_MILLIS, ANIMATION_PERIOD_MILLIS)
            data = dataSets
            invalidate()
        }
    }

    // Reads the base value from series[0] but writes only the chart entry, so diff is the total
    // drag since the gesture began. A result outside 0..100 is dropped and the entry keeps its
    // last accepted value. Example: base 40 with diff 15 gives 55, while diff 70 gives 110 and is
    // ignored. entryIndex must be valid in both series[0] and the first data set.
    internal fun updateData(entryIndex: Int, diff: Float) {
        val y = series[0].listPoints[entryIndex].y + diff
        if (y in 0.0f..100.0f) {
            val entry = chart.data.dataSets[0].getEntryForIndex(entryIndex)
            entry.y = y
            chart.notifyDataSetChanged()
            onChartChanged()
        }
    }



    private fun createLineDataSet(serie: Serie): LineDataSet = LineDataSet(
        serie.listPoints
            .map { point -> Entry(point.x, point.y) },
        serie.label
    )


    inner class XAxisFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?) =
            with(xAxisConf) {
                // Produces "<formatted value> <unit>" with a single space, or just the formatted
                // value when unit is empty.
                if (unit.isNotEmpty()) "${decimalFormat.format(value)} $unit"
                else decimalFormat.format(value)
            }
    }

    inner class YAxisFormatter : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?) =
            with(yAxisConf) {
                if (unit.isNotEmpty()) "${decimalFormat.format(value)} $unit"
                else decimalFormat.format(value)
            }
    }
}
