/*
 * Draws a horizontal bar of one hundred child views, one per percent, showing how power splits
 * between bike and rider watts in an OutputPowerInstance. Assigning outputPowerInstance scales
 * both wattages against their sum and rounds them to segment counts. It then colours bike segments
 * first and rider segments after, resets any remaining segments to the disconnected colour and
 * requests layout. onMeasure gives alternate children two widths and takes one pixel off the first
 * few so the hundred children span the measured width.
 */
package com.dalrarel.sbs.ui.features.main.monitor.output_power.state

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dalrarel.common.models.objects.output_power.OutputPowerInstance
import com.dalrarel.common.models.objects.output_power.OutputPowerZone
import com.dalrarel.common.ui.R
import kotlin.math.min
import kotlin.math.roundToInt

class OutputPowerPercentagesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val TAG = "OUTPUT_POWER_PERCENTAGES"

    /**
     * Each assignment recolours the segments and requests layout at once.
     */
    var outputPowerInstance = OutputPowerInstance()
        set(value) {
            field = value
            configureLevels()
        }

    inner class ZoneView(val zone: OutputPowerZone, var percentage: Int)

    init {
        for (i in 0 until TOTAL_ITEMS) {
            val view = View(context)
            view.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorStatsDisconnected))
            addView(view)
        }
    }

    companion object {
        /**
         * One segment per percent of the combined wattage.
         */
        private const val TOTAL_ITEMS = 100
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // Replaces the child sizes from super.onMeasure.
        if (width > 0) {
            var baseItemsLong = width / TOTAL_ITEMS
            val baseItems = baseItemsLong.toDouble()
            val decimalRestValue = (width / TOTAL_ITEMS.toDouble()) - baseItems
            val newWidthItems = (baseItems + decimalRestValue).roundToInt()

            // Even-indexed children later take baseItemsLong and odd ones newWidthItems. At 1037
            // px, baseItemsLong is 10, the fraction 0.37 and newWidthItems 10, and the fraction is
            // under 0.5, so baseItemsLong becomes 11. At 1080 px the fraction is 0.8, but 1080
            // exceeds (10 + 11) * 50, so it also becomes 11.
            if (decimalRestValue < 0.5 || width > (baseItemsLong + newWidthItems) * (TOTAL_ITEMS / 2)) {
                baseItemsLong += 1
            }

            // Sum of the child widths before correction, with fifty children of each width, e.g.
            // (11 + 10) * 50 = 1050 for 1037 px.
            val totalSizeEstimate =
                ((baseItemsLong / 2.0) + (newWidthItems / 2.0)) * TOTAL_ITEMS

            // Correct extra size width
            var extraWidth =
                if (width < totalSizeEstimate) (totalSizeEstimate - width).roundToInt() else 0
            val childCount: Int = childCount
            // Each of the first extraWidth children loses one pixel, whichever of the two widths
            // it has. At 1037 px the first 13 shrink, bringing 1050 down to 1037. When the
            // estimate does not exceed the width, no child shrinks.
            for (i in 0 until childCount) {
                val newWidth = if ((i % 2) == 0)
                    if (extraWidth > 0) {
                        extraWidth--
                        baseItemsLong - 1
                    } else baseItemsLong
                else
                    if (extraWidth > 0) {
                        extraWidth--
                        newWidthItems - 1
                    } else newWidthItems

                getChildAt(i).measure(
                    MeasureSpec.makeMeasureSpec(
                        newWidth,
                        MeasureSpec.EXACTLY
                    ), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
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
        getZones().forEach { zone ->
            val endZoneElement = min(totalPositionElements + zone.percentage, TOTAL_ITEMS)
            updateColorZone(totalPositionElements, endZoneElement, zone.zone)
            totalPositionElements += zone.percentage
        }
        // Segments past the last zone are reset, so a smaller segment total than on the previous
        // assignment leaves no old colours behind.
        for (i in totalPositionElements until TOTAL_ITEMS) {
            getChildAt(i).setBackgroundColor(ContextCompat.getColor(context, R.color.colorStatsDisconnected))
        }
    }

    private fun updateColorZone(startZone: Int, endZone: Int, zone: OutputPowerZone) {
        for (i in startZone until endZone) {
            getChildAt(i).background = getColorDrawableZone(zone)
        }
    }

    /**
     * Loads the zone's colour resource as a drawable: level_0 for BIKE and level_5 for YOUR.
     */
    private fun getColorDrawableZone(zone: OutputPowerZone) =
        ContextCompat.getDrawable(
            context, when (zone) {
                OutputPowerZone.BIKE -> R.color.level_0
                OutputPowerZone.YOUR -> R.color.level_5
            }
        )

    private fun getZones(): List<ZoneView> {
        // Missing wattages count as 0, so shares are measured against the combined watts.
        val totalDistance =
            (outputPowerInstance.bikeWatts ?: 0f) + (outputPowerInstance.yourWatts ?: 0f)
        return calculateCorrectZones(totalDistance)
    }

    private fun calculateCorrectZones(totalDistance: Float): ArrayList<ZoneView> {
        val bikeItemsDecimal = getSegmentDecimal(
            outputPowerInstance.bikeWatts,
            totalDistance
        )

        val userItemsDecimal = getSegmentDecimal(
            outputPowerInstance.yourWatts,
            totalDistance
        )

        val zones = arrayListOf(
            ZoneView(OutputPowerZone.BIKE, roundFloatToIntZone(bikeItemsDecimal)),
            ZoneView(OutputPowerZone.YOUR, roundFloatToIntZone(userItemsDecimal))
        )
        zones.filter { it.percentage > 0 }

        var totalItems = 0
        zones.forEach {
            totalItems += it.percentage
        }

        // Rounding each share separately can pass 100: 2.5 and 1.5 watts scale to 62.5 and 37.5,
        // which round to 63 and 38 for 101, so the larger zone, bike, is trimmed to 62.
        if (totalItems > TOTAL_ITEMS) {
            val zoneGreater = zones.maxByOrNull { it.percentage }!!
            val posZoneGreater = zones.indexOf(zoneGreater)
            zones[posZoneGreater].percentage =
                zones[posZoneGreater].percentage - (totalItems - TOTAL_ITEMS)
        }

        return zones
    }

    private fun getSegmentDecimal(rideDistance: Float?, totalDistance: Float): Float {
        // Scales watts to segments, e.g. 150 of a 200 total gives 75; null gives 0, and 0 watts
        // over a 0 total give NaN, which rounds to 0 below.
        rideDistance?.let {
            return it * (TOTAL_ITEMS / totalDistance)
        } ?: run {
            return 0f
        }
    }

    /**
     * From 1 upward normal rounding applies (62.5 gives 63), and values under 0.1 give 0.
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
