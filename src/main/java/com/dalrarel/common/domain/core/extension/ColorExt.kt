/*
 * Color int helpers that scale the RGB channels by a factor, format the result as six hex digits
 * without alpha, parse a color string with a fallback, and scale the alpha channel.
 */
package com.dalrarel.common.domain.core.extension

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

fun Int.darkenColorAsString(factor: Float): String {
    val darkenColor = darkenColor(factor)
    // The mask drops alpha, so 0x80FF0000 darkened by 0.5 gives "800000" (255*0.5 rounds to 128).
    return String.format("%06X", 0xFFFFFF and darkenColor)
}

fun Int.darkenColor(factor: Float): Int {
    val a = Color.alpha(this)
    val r = (Color.red(this) * factor).roundToInt()
    val g = (Color.green(this) * factor).roundToInt()
    val b = (Color.blue(this) * factor).roundToInt()

    return Color.argb(
        a,
        r.coerceAtMost(255),
        g.coerceAtMost(255),
        b.coerceAtMost(255)
    )
}

fun String.tryParseColor(defColor: Int): Int {
    return try {
        Color.parseColor(this)
    } catch (ex: Exception) {
        defColor
    }
}

fun Int.alphaColor(ratio: Float): Int {
    val alpha = Color.alpha(this)
    return ColorUtils.setAlphaComponent(this, (alpha * ratio).roundToInt())
}
