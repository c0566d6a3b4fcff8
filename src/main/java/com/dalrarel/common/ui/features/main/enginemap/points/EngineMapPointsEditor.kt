/*
 * Lets the user drag a selected point of the chart's first data set up or down. Selecting a value
 * stores that entry's index, and the start of a gesture resets the drag anchor and the
 * pixel-to-value factor. Each later touch event sends the scaled vertical offset to updateData.
 * The end of the gesture clears the index and flags, so a new drag needs a new selection.
 */
package com.dalrarel.common.ui.features.main.enginemap.points

import android.view.MotionEvent
import android.view.View

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class EngineMapPointsEditor(
    val chart: LineChart,
    val updateData: (entryIndex: Int, diff: Float) -> Unit,
) {

init {
        chart.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                if (gestureEnabled && entryIndex >= 0) {
                    editing = true
                    // The first event after gesture start fixes the anchor, so every diff is
                    // measured from where the drag began rather than from the previous event.
                    if (firstY == -1f) {
                        firstY = event.y
                    }
                    currentY = event.y
                    // Screen y grows downward, so moving the finger up gives a positive diff.
                    val diff = firstY - currentY
                    updateData(entryIndex, diff * factor)
                }
                // Returning false lets the chart's own touch handling still run, which drives the
                // gesture and selection callbacks.
                return false
            }
        })

        chart.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {}
            override fun onChartDoubleTapped(me: MotionEvent) {}
            override fun onChartLongPressed(me: MotionEvent) {}
            override fun onChartSingleTapped(me: MotionEvent) {}
            override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {}
            override fun onChartFling(
                me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float
            ) {
            }

            override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
                firstY = -1f
                currentY = -1f
                gestureEnabled = true
                // 100 value units are spread over 85% of the chart's height. For example, a 1000
                // px chart gives a factor of about 0.1176, so an 85 px drag moves the value by 10.
                factor = 100 / (chart.measuredHeight * 0.85f)
            }

            override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
                gestureEnabled = false
                editing = false
                entryIndex = -1
            }
        }

        chart.onChartValueSelectedListener = object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                entryIndex = getSelectedEntryIndex(e.x)
            }

            override fun onNothingSelected() {}
        }
    }

    var gestureEnabled: Boolean = false
    var editing: Boolean = false
    var firstY: Float = -1.0f
    var currentY: Float = -1.0f
    var entryIndex: Int = -1
    var factor: Float = 0.0f

    /**
     * Returns selected entry index from line chart graphic
     *
     * @param xValue Value of X axis from selected point
     * @return Selected point index
     */
    private fun getSelectedEntryIndex(xValue: Float): Int {
        val dataSet: ILineDataSet = chart.data.dataSets[0]
        // The index is found by exact float equality on x; the first match wins, and -1 means no
        // match.
        for (i in 0 until dataSet.entryCount) {
            if (dataSet.getEntryForIndex(i).x == xValue) {
                return i
            }
        }
        return -1
    }
}
