/*
 * Draws a battery gauge from eight bar images, filled according to a charge percentage and dimmed
 * according to a connection flag. Setting either property re-runs updateBarPercentage, which turns
 * the percentage into a bar count and passes it to tintBar to recolor the images. The layout must
 * be inflated before the first update, because tintBar finds the bars by id.
 */
package com.dalrarel.sbs.ui.features.main.home.indicators.battery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dalrarel.sbs.R

class BatteryBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Charge level in percent; each assignment refreshes the bars right away.
     */
    var percentage = 0f
        set(value) {
            field = value
            updateBarPercentage()
        }

    /**
     * Connection state; changing it refreshes the bars so their opacity follows the new value.
     */
    var isConnected = true
        set(value) {
            field = value
            updateBarPercentage()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.battery_bar_view, this, true)
        updateBarPercentage()
    }

    /**
     * Each band is 12.5 wide with an inclusive upper bound: 30f falls in (25, 37.5] and lights
     * three bars, 12.5f lights one, and any value at or below 0, above 100 or NaN lights none.
     */
    private fun updateBarPercentage () {
        when {
            percentage > 0.0f && percentage <= 12.5f -> tintBar(1)
            percentage > 12.5f && percentage <= 25.0f -> tintBar(2)
            percentage > 25.0f && percentage <= 37.5f -> tintBar(3)
            percentage > 37.5f && percentage <= 50.0f -> tintBar(4)
            percentage > 50.0f && percentage <= 62.5f -> tintBar(5)
            percentage > 62.5f && percentage <= 75.0f -> tintBar(6)
            percentage > 75.0f && percentage <= 87.5f -> tintBar(7)
            percentage > 87.5f && percentage <= 100.0f -> tintBar(8)
            else -> {
                tintBar(0)
            }
        }
    }

    private fun tintBar(numOfTintedBars: Int) {
        val batteryBarImageViewsList = arrayOf<ImageView>(
            findViewById(R.id.batteryBarIV1),
            findViewById(R.id.batteryBarIV2),
            findViewById(R.id.batteryBarIV3),
            findViewById(R.id.batteryBarIV4),
            findViewById(R.id.batteryBarIV5),
            findViewById(R.id.batteryBarIV6),
            findViewById(R.id.batteryBarIV7),
            findViewById(R.id.batteryBarIV8)
        )

        // All eight bars are first reset to the inactive color at full opacity, so bars lit by an
        // earlier, higher value go dark when the value drops.
        for (i in 0..7) {
            batteryBarImageViewsList[i].setColorFilter(ContextCompat.getColor(context, com.dalrarel.common.ui.R.color.batteryBarInactive))
            batteryBarImageViewsList[i].alpha = 1.0f
        }

        if (numOfTintedBars > 0) {
            // Bars fill from batteryBarIV1 upward, one index per tinted bar.
            for (i in 0 until numOfTintedBars) {
                batteryBarImageViewsList[i].setColorFilter(ContextCompat.getColor(context, com.dalrarel.common.ui.R.color.batteryBarActive))
                // When disconnected, lit bars keep the active color but are drawn at 40% opacity.
                if (!isConnected) {
                    batteryBarImageViewsList[i].alpha = 0.4f
                } else {
                    batteryBarImageViewsList[i].alpha = 1.0f
                }
            }
        }

    }
}
