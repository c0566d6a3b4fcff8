/*
 * Shows tutorial pages one at a time and, from the second page onward, paints a row of
 * page-indicator dots near the bottom edge on top of them. There is one dot per child, and the dot
 * for the shown page is drawn in the full color.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.tutorial

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ViewFlipper

import androidx.core.content.ContextCompat

import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.getDisabledColor

class HealthTutorialViewFlipper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {
    /**
     * Reused for every dot; only its color is changed before each circle is drawn.
     */
    private val paint = Paint()

    override fun dispatchDraw(canvas: Canvas?) {
        // Children are drawn first so the dots end up on top of them.
        super.dispatchDraw(canvas)
        // With the threshold at 0, page 0 shows no dots; page 1 and later pages do.
        if (displayedChild > SHOW_DOTS_BAR_AFTER_CHILD_POSITION && canvas != null) {
            // DOT_STEP is 20*2 + 10*2 = 60, so with 5 pages startX = width/2 - 120 and dot centers
            // fall 60 apart.
            var startX = width / 2f - (((childCount - 1) * DOT_STEP) / 2f)
            // Dot centers sit 100 px above the bottom edge of the view.
            val startY = height - DEFAULT_DOTS_BAR_BOTTOM_OFFSET
            canvas.save()
            // The current page gets the plain color; every other page gets its disabled variant
            // from getDisabledColor.
            repeat(childCount) { position ->
                paint.color = if (position == displayedChild) {
                    ContextCompat.getColor(context, R.color.colorAppOnPrimary)
                } else {
                    context.getDisabledColor(R.color.colorAppOnPrimary)
                }
                canvas.drawCircle(startX, startY, DEFAULT_DOT_RADIUS, paint)
                startX += DOT_STEP
            }
            canvas.restore()
        }
    }

    companion object {
        private const val DEFAULT_DOT_RADIUS = 20f
        private const val DEFAULT_MARGIN_BETWEEN_DOTS = 10
        private const val SHOW_DOTS_BAR_AFTER_CHILD_POSITION = 0
        private const val DEFAULT_DOTS_BAR_BOTTOM_OFFSET = 100f

        // Horizontal distance between the centers of two neighbouring dots
        private const val DOT_STEP = DEFAULT_DOT_RADIUS * 2 + DEFAULT_MARGIN_BETWEEN_DOTS * 2
    }
}
