/*
 * Draws a horizontal bar of one hundred child views, one per percent, coloured by the share of
 * total ride distance covered at each assist level. Assigning statsInstance computes each level's
 * rounded percentage, paints consecutive runs of children with that level's drawable, clears the
 * children left over and requests layout. onMeasure then splits the measured width across the
 * children, alternating two pixel widths so their sum matches. initializeWithoutValue only sets
 * the bar's own background colour and leaves the children untouched.
 */
package com.dalrarel.sbs.ui.features.main.home.indicators

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dalrarel.common.models.objects.millage.LevelTotalsInstance
import com.dalrarel.common.models.objects.millage.StatsInstance
import com.dalrarel.common.models.objects.millage.StatsZone
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.getColorResourceAssistLevel
import kotlin.math.min
import kotlin.math.roundToInt

@Suppress("MagicNumber")
class StatsLevelsPercentagesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val TAG = "STATS_PERCENTAGE_VIEW"

    // region 1. Set Up Variables

    companion object {
        private const val TOTAL_ITEMS = 100
    }

    // endregion

    // region 2. Initialization

    init {
        // Children are created once here, and configureStatsZonesMode addresses them by index 0 to
        // 99, so the child count must stay equal to TOTAL_ITEMS.
        repeat(TOTAL_ITEMS) {
            val view = View(context)
            view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            addView(view)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // At zero width the per-child pass is skipped, so children keep the sizes from
        // super.onMeasure.
        if (width > 0) {
            val exactWidth = width.toDouble() / TOTAL_ITEMS
            // Example at width 230: exact 2.3 gives primary 2 and secondary 2, and primary becomes
            // 3. At width 250: exact 2.5 gives primary 2 and secondary 3, and primary stays 2
            // because the rest is exactly .5.
            var primaryValue: Int = (width / TOTAL_ITEMS)
            val restValue = exactWidth - primaryValue
            var secondaryValue: Int = (primaryValue + restValue).roundToInt()
            if (restValue != .5) {
                primaryValue++
            }

            // This is the total width if children alternate primary and secondary. At 230 it is
            // 250, so 20 children lose a pixel and the sum is 230; at 250 it is 250 and nothing
            // shrinks.
            val averageTotalWidth = ((primaryValue / 2.toDouble()) + (secondaryValue / 2.toDouble())) * TOTAL_ITEMS
            // Number of children that are shrunk by one pixel so all of them fit the measured width
            var extraValues = if (width < averageTotalWidth) (averageTotalWidth - width).roundToInt() else 0

            repeat(childCount) {
                var myWidth = if (it % 2 == 0) primaryValue else secondaryValue
                if (extraValues > 0) {
                    myWidth--
                    extraValues--
                }
                val child = getChildAt(it)
                // Every child is forced to the bar's full measured height.
                child.measure(MeasureSpec.makeMeasureSpec(myWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
            }
        }
    }

    // endregion

    // region 3. Public Methods

    fun initializeWithoutValue() {
        val colorDisconnected = ContextCompat.getColor(context, R.color.colorStatsDisconnected)
        setBackgroundColor(colorDisconnected)

    }

    // endregion

    // region 4. Class Methods
    inner class ZoneView(
        val zone: StatsZone,
        var percentage: Int
    )

    /**
     * Every assignment repaints and relayouts, even when the same instance is assigned again.
     */
    var statsInstance: StatsInstance = StatsInstance()
        set(value) {
            field = value
            configureLevels()
        }

    private fun configureLevels() {
        configureStatsZonesMode()
        requestLayout()
    }

    private fun configureStatsZonesMode() {
        var position = 0
        getZones().forEach { zoneView ->
            updateColorZone(position, min(zoneView.percentage + position, 100), zoneView.zone)
            position += zoneView.percentage
        }
        // Children past the last painted run lose their background; the range is empty once
        // position reaches 100.
        for (item in position until TOTAL_ITEMS) {
            getChildAt(item).background = null
        }
    }

    private fun updateColorZone(startZone: Int, endZone: Int, zone: StatsZone) {
        for (item in startZone until endZone) {
            val view = getChildAt(item)
            view.background = getColorDrawableZone(zone)
        }
    }

    private fun getColorDrawableZone(zone: StatsZone): Drawable? {
        // The resource depends on both the zone ordinal and the current driveSystem, and a
        // drawable is fetched separately for each child.
        return ContextCompat.getDrawable(context, getColorResourceAssistLevel(zone.ordinal, statsInstance.driveSystem))
    }
    // endregion

    // region 5. Calculations Zones
    private fun getZones(): List<ZoneView> {
        val levels: LevelTotalsInstance? = statsInstance.levelTotals
        // Each distance is divided by 1000 here and in getSegmentDecimal, so the scaling cancels
        // out of the percentages. With a zero total, each share becomes zero or NaN, which rounds
        // to 0, so every child is cleared.
        val totalDistance = (levels?.level0?.rideDistance ?: 0.0) / 1000 +
                (levels?.level1?.rideDistance ?: 0.0) / 1000 +
                (levels?.level2?.rideDistance ?: 0.0) / 1000 +
                (levels?.level3?.rideDistance ?: 0.0) / 1000 +
                (levels?.level4?.rideDistance ?: 0.0) / 1000 +
                (levels?.level5?.rideDistance ?: 0.0) / 1000

        return calculateCorrectZones(totalDistance.toFloat())
    }

    private fun calculateCorrectZones(totalDistance: Float): ArrayList<ZoneView> {
        val level0 = getSegmentDecimal(statsInstance.levelTotals?.level0?.rideDistance, totalDistance)
        val level1 = getSegmentDecimal(statsInstance.levelTotals?.level1?.rideDistance, totalDistance)
        val level2 = getSegmentDecimal(statsInstance.levelTotals?.level2?.rideDistance, totalDistance)
        val level3 = getSegmentDecimal(statsInstance.levelTotals?.level3?.rideDistance, totalDistance)
        val level4 = getSegmentDecimal(statsInstance.levelTotals?.level4?.rideDistance, totalDistance)
        val level5 = getSegmentDecimal(statsInstance.levelTotals?.level5?.rideDistance, totalDistance)

        val zonesList = arrayListOf(
            ZoneView(StatsZone.LEVEL_0, level0.roundFloatToIntZone()),
            ZoneView(StatsZone.LEVEL_1, level1.roundFloatToIntZone()),
            ZoneView(StatsZone.LEVEL_2, level2.roundFloatToIntZone()),
            ZoneView(StatsZone.LEVEL_3, level3.roundFloatToIntZone()),
            ZoneView(StatsZone.LEVEL_4, level4.roundFloatToIntZone()),
            ZoneView(StatsZone.LEVEL_5, level5.roundFloatToIntZone())
        )
        val zonesResult = zonesList.filter { it.percentage > 0 }

        var total = 0
        zonesList.forEach {
            total += it.percentage
        }

        // If rounding pushes the sum over 100, the first largest zone absorbs the excess. For
        // example, 34, 34 and 33 sum to 101, so the first 34 becomes 33. A sum under 100 is left
        // as it is, and the remaining children stay blank.
        return if (total > 100) {
            val maxZone = zonesList.maxByOrNull { it.percentage }!!
            val index = zonesList.indexOf(maxZone)
            val valueA = zonesList[index]
            valueA.percentage -= (total - 100)
            zonesList
        } else {
            zonesList
        }
    }

    private fun getSegmentDecimal(rideDistance: Double?, totalDistance: Float): Float {
        return rideDistance?.toFloat()
            ?.div(1000)
            ?.times(100 / totalDistance) ?: 0F
    }

    private fun Float.roundFloatToIntZone(): Int {
        return if (this > 0) {
            // A share above 0.1 but under 1 becomes 1 so a small level stays visible; 0.1 or less
            // becomes 0.
            if (this > 0.1 && this < 1.toFloat()) {
                1
            }
            else {
                roundToInt()
            }
        } else {
            0
        }
    }
    // endregion
}
