/*
 * Bitmap extensions that scale an image to a target width or height while keeping its proportions,
 * or draw it through a zero-saturation color filter into a new ARGB_8888 bitmap to make a
 * grayscale copy.
 */
package com.dalrarel.common.domain.core.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import kotlin.math.roundToInt

fun Bitmap.resizeByWidth(width: Int) = let {
    // For a 400x200 bitmap and a width of 100, the ratio is 2, so the height is 50.
    val aspectRatio = it.width.toFloat() / it.height
    Bitmap.createScaledBitmap(
        it,
        width,
        (width / aspectRatio).roundToInt(),
        false
    )
}

fun Bitmap.resizeByHeight(height: Int) = let {
    val aspectRatio = it.height.toFloat() / it.width
    Bitmap.createScaledBitmap(
        it,
        (height / aspectRatio).roundToInt(),
        height,
        false
    )
}

fun Bitmap.toGrayscale(): Bitmap = let {
    val bmpGrayscale = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
    val c = Canvas(bmpGrayscale)
    val paint = Paint()
    val cm = ColorMatrix()
    // With zero saturation, the filter maps each pixel to gray.
    cm.setSaturation(0f)
    val f = ColorMatrixColorFilter(cm)
    paint.colorFilter = f
    c.drawBitmap(it, 0f, 0f, paint)
    bmpGrayscale
}
