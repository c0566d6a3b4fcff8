package com.dalrarel.sbs.ui.features.main.home.indicators.activity_mileage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalrarel.common.ui.core.extension.setTintColor
import com.dalrarel.sbs.R
import kotlin.math.roundToInt

/**
 * A container for the activity mileage bar. Holds the left bar view with the level name and its color
 * and the activity bar which displays the mileage in the current category. On the end of the activity
 * bar, the value and the unit of the distance is displayed.
 */
class ActivityMileageBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Subtracted from the screen width in dp together with the label widths; what is left is the
     * width a 100 percent bar may take.
     */
    private val totalHorizontalMargins = 94 // in dp
    private var defaultBarSize = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.activity_mileage_bar_view, this, true)
        // defaultBarSize is 0, so the bar starts at zero width with its end piece hidden until a
        // real percentage is set.
        setBarSize(defaultBarSize)
    }

    /**
     * Sets the level displayed on the left side of the bar.
     */
    fun setLevel(levelName: String?, levelColor: Int) {
        val levelTV = findViewById<TextView>(R.id.levelTV)
        val leftBarView = findViewById<ImageView>(R.id.viewLeftBar)

        levelTV.text = levelName
        leftBarView.setTintColor(levelColor)
    }

    /**
     * Sets the value displayed on the right side of the bar and the unit.
     */
    fun setKm(value: String, unit: String) {
        val kmValueTV = findViewById<TextView>(R.id.kmValueTV)
        val kmUnitTV = findViewById<TextView>(R.id.kmUnitTV)

        kmValueTV.text = value
        kmUnitTV.text = unit
    }

    /**
     * Sets the width of the activity bar and hides the end of the bar when the percentage is zero.
     * @param percentageOfGreatestDistance The percentage of the available width used for the bar.
     */
    fun setBarSize(percentageOfGreatestDistance: Int) {
        val barView = findViewById<View>(R.id.viewBar)
        val endBarView = findViewById<View>(R.id.viewEndBar)

        // At zero percent the end piece is removed from layout, so no cap is drawn on an empty
        // bar.
        endBarView.visibility = if (percentageOfGreatestDistance == 0) View.GONE else View.VISIBLE

        val pixelPercentage = getBarSizeFromPercentage(percentageOfGreatestDistance)

        val params = barView.layoutParams
        params.width = pixelPercentage
        barView.layoutParams = params
        barView.requestLayout()
    }

    /**
     * Converts the percentage into the pixel width of the bar.
     * @return The bar width in pixels.
     */
    private fun getBarSizeFromPercentage(percentageOfTotal: Int): Int {
        val levelWidth = getTextViewWidth(findViewById(R.id.levelTV))
        val barIconWidth = getViewWidth(findViewById(R.id.viewLeftBar))
        val kmValueWidth = getTextViewWidth(findViewById(R.id.kmValueTV))
        val kmUnitWidth = getTextViewWidth(findViewById(R.id.kmUnitTV))

        val screenWidth = getScreenWidth()

        // Example: a 360 dp screen with margins 94, level 40, icon 20, value 30 and unit 20 leaves
        // 156 dp.
        val dpWidth = screenWidth - totalHorizontalMargins - levelWidth - barIconWidth - kmValueWidth - kmUnitWidth

        // Integer division truncates before converting: 50 percent of 156 dp is 78 dp, which is
        // 156 px at density 2.
        return convertDpToPixels((percentageOfTotal * dpWidth) / 100)
    }

    /**
     * @return TextView width in dp.
     */
    private fun getTextViewWidth(tv: TextView): Int {
        // Zero measure specs are UNSPECIFIED, so the text view reports its natural width even
        // before it has been laid out.
        tv.measure(0, 0)

        return convertPixelsToDp(tv.measuredWidth).let {
            // A zero width, such as empty text, falls back to 20 dp.
            if (it == 0) {
                20
            } else {
                it
            }
        }
    }

    /**
     * @return View width in dp.
     */
    private fun getViewWidth(view: View): Int {
        // view.width is 0 until the first layout pass, so the 20 dp fallback applies on early
        // calls.
        return convertPixelsToDp(view.width).let {
            if (it == 0) {
                20
            } else {
                it
            }
        }
    }

    /**
     * Converts device specific pixels to density independent pixels.
     * @return Value in dp.
     */
    private fun convertPixelsToDp(pixels: Int): Int {
        return (pixels / resources.displayMetrics.density).roundToInt()
    }

    /**
     * Converts density independent pixels to device specific pixels.
     * @return Value in pixels.
     */
    private fun convertDpToPixels(dp: Int): Int {
        // toInt truncates, so fractional pixels are dropped rather than rounded.
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * @return Screen width in dp.
     */
    private fun getScreenWidth(): Int {
        val displayMetrics = resources.displayMetrics
        return (displayMetrics.widthPixels / displayMetrics.density).toInt()
    }
}
