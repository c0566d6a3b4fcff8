package com.dalrarel.sbs.ui.core.animations

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

/**
 * Pages more than one page-width off-centre are hidden; the others shrink and fade with distance
 * from the centre.
 */
class ZoomOutPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height

        when {
            position < -1f -> view.alpha = 0f
            // Example: position 0.1 gives scale 0.9 and alpha 0.5 + (0.05 / 0.15) * 0.5 ≈ 0.67;
            // from 0.15 outward the scale stays at MIN_SCALE.
            position <= 1f -> {
                // Modify the default slide transition to shrink the page as well
                val scaleFactor = max(MIN_SCALE, 1 - abs(position))
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2

                // Shifts the page back toward the centre by the width freed by scaling.
                view.translationX = if (position < 0) {
                    horzMargin - vertMargin / 2
                } else {
                    -horzMargin + vertMargin / 2
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                // Fade the page relative to its size.
                view.alpha = (MIN_ALPHA +
                        (((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE)) * (1 - MIN_ALPHA)))

            }
            else -> view.alpha = 0f
        }
    }
}
