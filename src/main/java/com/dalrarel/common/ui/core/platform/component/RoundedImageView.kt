/*
 * Draws its drawable as a circle framed by a colored ring with a soft shadow, replacing the normal
 * ImageView drawing. onMeasure stores the inner size left after both borders, and onDraw uses that
 * width for the circle's center and radius. The border width and color can be changed at runtime,
 * and each change triggers a redraw.
 */
package com.dalrarel.common.ui.core.platform.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap

class RoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {

    private var image: Bitmap? = null
    /**
     * Created on first use; onDraw gives it a new bitmap shader on every draw.
     */
    private val paint: Paint by lazy {
        return@lazy Paint().apply {
            isAntiAlias = true
        }
    }
    /**
     * Border paint whose color and matching shadow are both white until setBorderColor changes the
     * paint color.
     */
    private val paintBorder: Paint by lazy {
        return@lazy Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            setShadowLayer(4.0f, 0.0f, 2.0f, Color.WHITE)
        }
    }
    /**
     * Border width in pixels; it is taken off both sides in onMeasure and added as an offset when
     * placing the circles.
     */
    private var borderWidth: Int = 4
    private var shader: BitmapShader? = null
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    init {
        // The border paint's shadow layer is drawn through a software layer on this view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, paintBorder)
    }

    /**
     * Only redraws; the stored inner size changes on the next measure pass.
     */
    fun setBorderWidth(borderWidth: Int) {
        this.borderWidth = borderWidth
        invalidate()
    }

    fun setBorderColor(color: Int) {
        paintBorder.color = color
        invalidate()
    }

    /**
     * Does not call super, so nothing is drawn when there is no drawable.
     */
    override fun onDraw(canvas: Canvas) {

        // The drawable is turned into a bitmap at the view's full size on each draw, and the clamp
        // shader maps that bitmap onto the inner circle.
        drawable?.toBitmap(
            width,
            height
        )?.run {
            image = this
            image?.run {
                shader = BitmapShader(image!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                paint.shader = shader

                // With a measured width of 108 and a border of 4, viewWidth is 100 and the center
                // is 50. Both circles sit at (54, 54), the ring has radius 50 and the image has
                // radius 46.
                val circleCenter = viewWidth / 2

                canvas.drawCircle(
                    (circleCenter + borderWidth).toFloat(),
                    (circleCenter + borderWidth).toFloat(),
                    circleCenter + borderWidth - 4.0f,
                    paintBorder
                )
                canvas.drawCircle(
                    (circleCenter + borderWidth).toFloat(),
                    (circleCenter + borderWidth).toFloat(),
                    circleCenter - 4.0f,
                    paint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureWidth(widthMeasureSpec)
        val height = measureHeight(heightMeasureSpec, widthMeasureSpec)
        // The sizes left after removing a border from each side are stored for onDraw.
        viewWidth = width - (borderWidth * 2)
        viewHeight = height - (borderWidth * 2)

        setMeasuredDimension(width, height)
    }

    private fun measureWidth(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        return if (specMode == MeasureSpec.EXACTLY) {
            specSize
        } else {
            // Without an exact spec this uses the drawable's intrinsic width plus both borders,
            // capped by the spec size when the parent sets an upper limit.
            val desired = (drawable?.intrinsicWidth ?: 0).coerceAtLeast(0) + borderWidth * 2
            if (specMode == MeasureSpec.AT_MOST) minOf(desired, specSize) else desired
        }
    }

    private fun measureHeight(measureSpecHeight: Int, measureSpecWidth: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpecHeight)
        val specSize = MeasureSpec.getSize(measureSpecHeight)

        return (if (specMode == MeasureSpec.EXACTLY) {
            specSize
        } else {
            // Two extra pixels are always added to the height; without an exact spec it starts
            // from the drawable's intrinsic height plus both borders, capped like the width.
            val desired = (drawable?.intrinsicHeight ?: 0).coerceAtLeast(0) + borderWidth * 2
            if (specMode == MeasureSpec.AT_MOST) minOf(desired, specSize) else desired
        }) + 2
    }
}
