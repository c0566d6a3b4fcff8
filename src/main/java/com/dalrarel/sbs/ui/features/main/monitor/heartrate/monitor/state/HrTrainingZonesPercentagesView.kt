/*
 * Draws a heart-rate training-zone breakdown as a horizontal strip of 20 equal bars, each colored
 * by its zone. Assigning currentMeasure picks one of three modes from its ctz zone. Two modes show
 * an animated full background and hide the bars. The zone mode turns each zone's percentage into a
 * bar count and paints the bars left to right. onMeasure gives every bar an equal share of the
 * width, and the next currentMeasure assignment replaces any background set through hasRoute.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.monitor.state

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dalrarel.common.models.heartrate.HRZone
import com.dalrarel.common.models.heartrate.MeasureData
import com.dalrarel.common.ui.R
import kotlin.math.min
import kotlin.math.roundToInt

class HrTrainingZonesPercentagesView : LinearLayout {
    private val TAG = "HR_TR_ZON_PER"

    /**
     * True selects the app background color and false the disconnected color.
     */
    var hasRoute = false
        set(value) {
            field = value
            setBackgroundColor(
                ContextCompat.getColor(
                    context, when (value) {
                        true -> R.color.colorAppBackground
                        else -> R.color.colorStatsDisconnected
                    }
                )
            )
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = HORIZONTAL

        // The bars are created once here, and every later method relies on this fixed set of
        // children indexed from 0.
        for (i in 1..TOTAL_ITEMS) {
            val itemView = View(context)
            val itemViewParams =
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            itemView.layoutParams = itemViewParams
            addView(itemView)
        }
    }

    var currentMeasure: MeasureData = MeasureData()
        set(value) {
            field = value
            // Each assignment reconfigures at once, so changing fields inside the current object
            // without reassigning it redraws nothing.
            configureCurrentMeasure()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // Replaces the child sizes from super.onMeasure so each bar gets exactly width / 20 by
        // integer division: 1010 px gives 50 px bars and leaves 10 px unused. A zero width leaves
        // the children as super measured them.
        if (width > 0) {
            val itemWidth = width / TOTAL_ITEMS
            for (i in 0 until childCount) {
                val childView = getChildAt(i)
                childView.measure(
                    MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                )
            }
        }
    }

    private fun configureCurrentMeasure() {
        when (currentMeasure.ctz) {
            HRZone.UNDER_MHR -> configureUnderMhrMode()
            HRZone.OVER_MHR -> configureOverMhrMode()
            else -> configureHrTrainingZonesMode()
        }

        // Bar visibility and backgrounds may have changed, so a new layout pass is requested.
        requestLayout()
    }

    private fun configureUnderMhrMode() {
        Log.d(TAG, "Configure Under Zone Mode")
        background = ContextCompat.getDrawable(
            context,
            com.dalrarel.sbs.R.drawable.hr_training_zones_percentage_under_mhr_anim
        )
        (background as AnimationDrawable?)?.start()
        for (i in 0 until childCount) {
            getChildAt(i).visibility = View.GONE
        }
    }

    private fun configureOverMhrMode() {
        Log.d(TAG, "Configure Over Zone Mode")
        background = ContextCompat.getDrawable(
            context,
            com.dalrarel.sbs.R.drawable.hr_training_zones_percentage_over_mhr_anim
        )
        (background as AnimationDrawable?)?.start()
        for (i in 0 until childCount) {
            getChildAt(i).visibility = View.GONE
        }
    }

    private fun configureHrTrainingZonesMode() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorAppBackground))
        for (i in 0 until childCount) {
            getChildAt(i).visibility = View.VISIBLE
        }
        // previousZoneEnd advances by the uncapped segment while each end index is capped at 20,
        // so no missing child is indexed. For example, segments 8, 7, 6 paint bars 0-7, 8-14 and
        // 15-19.
        var previousZoneEnd = 0
        getZones().forEach {
            updateColorZone(
                previousZoneEnd,
                min(previousZoneEnd + it.segment, TOTAL_ITEMS),
                it.zone
            )
            previousZoneEnd += it.segment
        }
    }

    private fun updateColorZone(startZone: Int, endZone: Int, zone: HRZone) {
        for (zoneSegment in startZone until endZone) {
            getChildAt(zoneSegment).background = getColorDrawableZone(zone)
        }
    }

    private fun getColorDrawableZone(zone: HRZone): Drawable? {
        return ContextCompat.getDrawable(
            context, when (zone) {
                // Zones outside the training range share the nearest color: UNDER_MHR uses very
                // light and OVER_MHR uses maximum. Each call loads the color resource as a new
                // drawable for one bar.
                HRZone.UNDER_MHR, HRZone.VERY_LIGHT -> R.color.bpm_zone_very_light
                HRZone.LIGHT -> R.color.bpm_zone_light
                HRZone.MODERATE -> R.color.bpm_zone_moderate
                HRZone.HARD -> R.color.bpm_zone_hard
                HRZone.OVER_MHR, HRZone.MAXIMUM -> R.color.bpm_zone_maximum
            }
        )
    }

    private fun getZones(): List<ZoneView> {
        val trainingZones = currentMeasure.tz
        val zonesView = mutableListOf<ZoneView>()

        trainingZones.forEach {
            // Each bar stands for 5 percent, so pz 37 gives 7.4, stored as segment 7 with
            // segmentDecimal 0.4.
            var totalSegmentView = it.pz * TOTAL_ITEMS / 100F
            zonesView.add(
                ZoneView(
                    zone = it.tt,
                    segment = totalSegmentView.roundToInt(),
                    segmentDecimal = totalSegmentView - totalSegmentView.toInt()
                )
            )
        }

        val totalSegments = zonesView.sumOf {
            it.segment
        }

        // Rounding can leave the total off by a few bars; correct it one bar per zone
        if (totalSegments > TOTAL_ITEMS) {
            // Too many bars: the zones that rounded up by the least (smallest fraction of at least
            // .5) each give one back, e.g. 12.5 rounded to 13 drops to 12.
            zonesView.sortedBy {
                it.segmentDecimal
            }.filter { segment ->
                segment.segmentDecimal >= .5F
            }.take(totalSegments - TOTAL_ITEMS).forEach {
                val segment = it.segment - 1
                // The update goes to the first entry with the same zone, so with repeated zones
                // that entry takes every change.
                zonesView.firstOrNull { zoneView ->
                    zoneView.zone == it.zone
                }?.segment = segment
            }
        } else if (totalSegments < TOTAL_ITEMS) {
            // Too few bars: the zones that rounded down by the most (largest fraction below .5)
            // each gain one.
            zonesView.sortedBy {
                it.segmentDecimal
            }.filter { segment ->
                segment.segmentDecimal < .5F
            }.takeLast(TOTAL_ITEMS - totalSegments).forEach {
                val segment = it.segment + 1
                zonesView.firstOrNull { zoneView ->
                    zoneView.zone == it.zone
                }?.segment = segment
            }
        }

        return zonesView
    }

    /**
     * segment is the bar count and is changed by the rounding correction. segmentDecimal is the
     * fractional part before rounding and decides which zones are corrected.
     */
    inner class ZoneView(val zone: HRZone, var segment: Int, var segmentDecimal: Float)

    companion object {
        /**
         * Number of bars, each standing for 5 percent.
         */
        private const val TOTAL_ITEMS = 20
    }
}
