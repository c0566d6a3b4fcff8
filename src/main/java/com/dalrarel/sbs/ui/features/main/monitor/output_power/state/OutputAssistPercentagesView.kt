/*
 * Draws a horizontal bar of ten equal child views showing how an OutputAssistInstance splits
 * between its active and inactive shares. Assigning outputAssistInstance scales both shares
 * against their sum, rounds them to whole segment counts out of ten, and colours the segments left
 * to right, active first, with rounded ends on the first and last segment. onMeasure then sizes
 * the children so they span the measured width. The children are created once in init and are only
 * recoloured after that.
 */
package com.dalrarel.sbs.ui.features.main.monitor.output_power.state

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.dalrarel.common.models.objects.output_assist.OutputAssistInstance
import com.dalrarel.common.models.objects.output_assist.OutputAssistZone
import com.dalrarel.common.ui.R
import kotlin.math.min
import kotlin.math.roundToInt

class OutputAssistPercentagesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val TAG = "OUTPUT_ASSIST_PERCENTAGES"

    /**
     * Each assignment recolours the segments and requests layout at once, so no other call is
     * needed to show a new instance.
     */
    var outputAssistInstance = OutputAssistInstance()
        set(value) {
            field = value
            configureLevels()
        }

    /**
     * Pairs a zone with its segment count; percentage is mutable so calculateCorrectZones can trim
     * it in place.
     */
    inner class ZoneView(val zone: OutputAssistZone, var percentage: Int)

    init {
        /**
         * Children start in the disconnected colour, and their MATCH_PARENT width is overridden by
         * onMeasure.
         */
        for (i in 0 until TOTAL_ITEMS) {
            val view = View(context)
            view.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorStatsDisconnected))
            addView(view)
        }
    }

    companion object {
        /**
         * Shares are scaled to this many segments, and getCornerRadii treats indices 0 and 9 as
         * the two ends.
         */
        private const val TOTAL_ITEMS = 10
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // Each child is measured at width / TOTAL_ITEMS, rounded, and at full height. The child at
        // index 5 also takes the remainder, so the children fill the width. For example, 1037 px
        // gives 104 px per child and 101 px at index 5. This replaces the child sizes from
        // super.onMeasure.
        if (width > 0) {
            val baseItemsLong = width / TOTAL_ITEMS.toFloat()
            val baseItems = baseItemsLong.roundToInt()
            val decimalRestValue =
                (width - ((TOTAL_ITEMS) * baseItems)).toFloat()
            val childCount: Int = childCount
            for (i in 0 until childCount) {
                val newWidth = when (i == 5) {
                    true -> decimalRestValue.toInt() + baseItems
                    else -> baseItems
                }
                getChildAt(i).measure(
                    MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                )
            }
        }
    }

    private fun configureLevels() {
        configureStatsZonesMode()
        requestLayout()
    }

    private fun configureStatsZonesMode() {
        var totalPositionElements = 0
        // Zones are placed one after another: counts of 6 and 4 colour indices 0..5 active and
        // 6..9 inactive, while min keeps the end index inside the child list.
        getZones().forEach { zone ->
            val endZoneElement = min(totalPositionElements + zone.percentage, TOTAL_ITEMS)
            updateColorZone(totalPositionElements, endZoneElement, zone.zone)
            totalPositionElements += zone.percentage
        }
    }

    private fun updateColorZone(startZone: Int, endZone: Int, zone: OutputAssistZone) {
        for (i in startZone until endZone) {
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.RECTANGLE
            shape.cornerRadii = getCornerRadii(i)
            shape.setColor(getColorZone(zone))
            ViewCompat.setBackground(getChildAt(i), shape)
        }
    }

    private fun getColorZone(zone: OutputAssistZone) = when (zone) {
        OutputAssistZone.ACTIVE -> ContextCompat.getColor(context, R.color.barAssistActive)
        OutputAssistZone.INACTIVE -> ContextCompat.getColor(context, R.color.barAssistInactive)
    }

    /**
     * Radii come as top-left, top-right, bottom-right and bottom-left x/y pairs, so index 0 rounds
     * its left corners by 16 px, index 9 its right corners, and the rest stay square.
     */
    private fun getCornerRadii(zone: Int) = when (zone) {
        0 -> floatArrayOf(16f, 16f, 0f, 0f, 0f, 0f, 16f, 16f)
        9 -> floatArrayOf(0f, 0f, 16f, 16f, 16f, 16f, 0f, 0f)
        else -> floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    }

    private fun getZones(): List<ZoneView> {
        // Missing shares count as 0, so each share is measured against the sum of the two rather
        // than a fixed 100.
        val totalDistance =
            (outputAssistInstance.activePercentage ?: 0f) + (outputAssistInstance.inactivePercentage
                ?: 0f)
        return calculateCorrectZones(totalDistance)
    }

    private fun calculateCorrectZones(totalDistance: Float): ArrayList<ZoneView> {
        val activeItemsDecimal = getSegmentDecimal(
            outputAssistInstance.activePercentage, totalDistance
        )

        val inactiveItemsDecimal = getSegmentDecimal(
            outputAssistInstance.inactivePercentage, totalDistance
        )

        val zones = arrayListOf(
            ZoneView(OutputAssistZone.ACTIVE, roundFloatToIntZone(activeItemsDecimal)),
            ZoneView(OutputAssistZone.INACTIVE, roundFloatToIntZone(inactiveItemsDecimal))
        )
        zones.filter { it.percentage > 0 }

        var totalItems = 0
        zones.forEach {
            totalItems += it.percentage
        }

        // Rounding each share separately can pass ten: 55 and 45 scale to 5.5 and 4.5, which round
        // to 6 and 5 for 11, so the first largest zone, active, loses the excess and ends at 5.
        if (totalItems > TOTAL_ITEMS) {
            val zoneGreater = zones.maxByOrNull { it.percentage }!!
            val posZoneGreater = zones.indexOf(zoneGreater)
            zones[posZoneGreater].percentage =
                zones[posZoneGreater].percentage - (totalItems - TOTAL_ITEMS)
        }

        return zones
    }

    private fun getSegmentDecimal(rideDistance: Float?, totalDistance: Float): Float {
        // Scales a share to segments, e.g. 30 of a 120 total gives 2.5; a null share gives 0, and
        // 0 over a 0 total gives NaN, which rounds to 0 below.
        rideDistance?.let {
            return it * (TOTAL_ITEMS / totalDistance)
        } ?: run {
            return 0f
        }
    }

    /**
     * From 1 upward normal rounding applies (1.4 gives 1, 2.5 gives 3), and values under 0.1 give
     * 0.
     */
    private fun roundFloatToIntZone(segmentDecimal: Float): Int {
        return when {
            segmentDecimal > 0 -> {
                // Small shares above 0.1 still get one segment
                if (segmentDecimal > 0.1 && segmentDecimal < 1) 1
                else segmentDecimal.roundToInt()
            }
            else -> 0
        }
    }
}
