package com.dalrarel.sbs.ui.features.main.monitor.heartrate.monitor.state

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.dalrarel.common.models.heartrate.HRZone
import com.dalrarel.common.models.heartrate.MeasureData
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.ui.core.extension.animateBackgroundBetweenColors
import com.dalrarel.sbs.R
import kotlin.math.max

/**
 * Custom Linear Layout that presents the color to the user training line, according with the specific
 * heart rate zone.
 * @param context Context: provides access to application-specific resources and classes, as well as up-calls for
application-level operations such as launching activities, broadcasting and receiving intents, etc.
 * @param attrs AttributeSet: to set specific attributes in the activity launch path
 * @param defStyleAttr Int: to set attribute style
 */
class HrTrainingProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * To define logic TAG
     */
    private val TAG = "HR_TRAIN"

    /**
     * Companion object: constants for item alpha and zone layout
     */
    companion object {
        /**
         * Alpha (0–255) is applied to the zone items that are not active, so the current zone
         * stays tinted but dimmed.
         */
        private const val ALPHA_COLOR_ITEMS = 70
        /**
         * 5 zones of 3 items give 15 child views.
         */
        private const val TOTAL_HR_TRAINING_ZONES = 5
        private const val TOTAL_ITEMS_PER_ZONE = 3
    }

    /**
     * Current measure; setting it reconfigures the items
     */
    var currentMeasure = MeasureData()
        set(value) {
            field = value
            configureCurrentMeasure()
        }

    /**
     * Index of the last item active
     */
    private var lastItemActive = -1

    /**
     * Total training items
     */
    private val totalItems = TOTAL_HR_TRAINING_ZONES * TOTAL_ITEMS_PER_ZONE

    init {
        orientation = VERTICAL

        for (index in 0 until totalItems) {
            val view = View(context)
            view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                // This 10 top margin is what onMeasure subtracts as childCount * 10 before
                // splitting the height.
                setMargins(0, 10, 0, 0)
            }
            this.addView(view)

        }

        // The initial currentMeasure value does not go through its setter, so configuration runs
        // here, after the children exist, because it iterates over them.
        configureCurrentMeasure()
    }

    /**
     * Override function to apply correct measure to items
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        if (widthSize > 0) {
            val minWidth: Int = widthSize / 2

            // Widths taper from full width at the top child down to half width. For example, with
            // width 300, minWidth is 150 and the increment is 10, so child 0 gets 300 and child 14
            // gets 160. The child holding the active item always gets full width.
            val widthIncrement: Int = (widthSize - minWidth) / childCount

            // For example, a height of 600 with 15 children gives (600 - 150) / 15 = 30 per line.
            val heightSizePerLine: Int = (heightSize - (childCount * 10)) / childCount

            for (i in 0 until childCount) {
                getChildAt(i).measure(
                    MeasureSpec.makeMeasureSpec(if (lastItemActive == childCount - 1 - i) widthSize else
                    max(widthSize - widthIncrement * i, minWidth), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(heightSizePerLine, MeasureSpec.EXACTLY))
            }
        }
    }

    /**
     * Configure current HR Zone
     */
    private fun configureCurrentMeasure() {
        when (currentMeasure.ctz) {
            HRZone.UNDER_MHR -> configureUnderMhrMode()
            HRZone.OVER_MHR -> configureOverMhrMode()
            else -> configureHrZoneMode()
        }
        // The widths set in onMeasure depend on lastItemActive, so a new layout pass is needed
        // after every change.
        requestLayout()
    }


    /**
     * Configure Under MHR Mode
     */
    private fun configureUnderMhrMode() {
        Log.d(TAG, "Configure Under Zone Mode")
        for (i in 0 until childCount) {
            getChildAt(i).background = ContextCompat.getDrawable(context, R.drawable.hr_training_zone_under_mhr)
        }
        // -1 matches no child, so no item is widened.
        lastItemActive = -1
    }

    /**
     * Configure Over MHR Mode
     */
    private fun configureOverMhrMode() {
        Log.d(TAG, "Configure Over Zone Mode")
        for (i in 0 until childCount) {
            getChildAt(i).setBackgroundColor(ContextCompat.getColor(context, R.color.bpm_zone_maximum))
        }
        lastItemActive = -1
    }

    /**
     * Configure HR Zone Mode
     */
    private fun configureHrZoneMode() {
        Log.d(TAG, "Configure HR Zone Mode")
        val colorInactive = ContextCompat.getColor(context, R.color.bpm_zone_null)
        // The items span 50% to 100% of currentMhr in 15 equal bands. For example, with currentMhr
        // 190, hrMinValue is 95 and zoneIncrement is about 6.33, so item i covers [95 + 6.33i, 95
        // + 6.33(i + 1)).
        val hrMinValue = ((Pulsometer.currentMhr) * 0.5)
        val zoneIncrement = (Pulsometer.currentMhr - hrMinValue) / totalItems

        // A zone with ordinal n owns items (n - 1) * 3 until (n - 1) * 3 + 3, counted from the
        // bottom. For example, ordinal 3 gives items 6, 7 and 8.
        val initIndex = (currentMeasure.ctz.ordinal - 1) * TOTAL_ITEMS_PER_ZONE
        val endIndex = initIndex + TOTAL_ITEMS_PER_ZONE

        // A null reading becomes 0.0, which lies below every band when currentMhr is positive, so
        // the fallback marks the zone's top item.
        val last = currentMeasure.last ?: 0.0

        val colorItemPerZone = when(currentMeasure.ctz) {
            HRZone.VERY_LIGHT -> R.color.bpm_zone_very_light
            HRZone.LIGHT -> R.color.bpm_zone_light
            HRZone.MODERATE -> R.color.bpm_zone_moderate
            HRZone.HARD -> R.color.bpm_zone_hard
            HRZone.MAXIMUM -> R.color.bpm_zone_maximum
            else -> R.color.bpm_zone_null
        }

        var hasProgress = false
        var alert = false
        for (i in 0 until childCount) {
            // i counts upward from the bottom child, so item indexes follow the rising bpm bands.
            val item: View = getChildAt(childCount - 1 - i)

            if ((initIndex <= i) && (endIndex > i)) {
                var colorTarget = ContextCompat.getColor(context, colorItemPerZone)

                val currentHr = hrMinValue + (i * zoneIncrement)

                // If no band in the zone contains last, the zone's top item becomes active, so the
                // current zone always shows one active item.
                if ((last >= currentHr && last < currentHr + zoneIncrement) ||
                    (i + 1 == endIndex && !hasProgress)) {

                    // Once the active item changes, it and the remaining items of this zone
                    // animate from the inactive color; alert is cleared again outside the zone.
                    if (lastItemActive != i) alert = true

                    lastItemActive = i
                    hasProgress = true
                } else {
                    colorTarget = ColorUtils.setAlphaComponent(colorTarget, ALPHA_COLOR_ITEMS)
                }

                if (alert)
                    item.animateBackgroundBetweenColors(colorInactive, colorTarget)
                else
                    item.setBackgroundColor(colorTarget)
            } else {
                item.setBackgroundColor(colorInactive)

                alert = false
            }
        }
    }
}
