/*
 * Adds View extensions that start a fresh Animation on the receiver view and report its lifecycle
 * through lambdas. Each one sets the timing, attaches a listener that maps start or end onto the
 * callbacks, and starts the animation, which replaces any animation already set on the view.
 */
@file:JvmName("AnimationExtKt")

package com.dalrarel.common.ui.core.extension

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation

/**
 * Blinks the view by fading alpha between 1 and 0 in 600 ms passes that alternate direction under
 * REVERSE mode; repeat = 3 gives four passes (1→0, 0→1, 1→0, 0→1), or 2.4 s, and with the INFINITE
 * default the animation never ends by itself.
 */
fun View.starAnimationFlash(repeat: Int = Animation.INFINITE, onStart: () -> Unit = {}, onEnd: () -> Unit = {}) {
    val animation = AlphaAnimation(1.0f, 0.0f)
    animation.interpolator = LinearInterpolator()
    animation.duration = 600L;
    animation.repeatCount = repeat;
    animation.repeatMode = ScaleAnimation.REVERSE;
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(p0: Animation?) {
            onStart.invoke()
        }

        override fun onAnimationEnd(p0: Animation?) {
            onEnd.invoke()
        }

        override fun onAnimationRepeat(p0: Animation?) = Unit
    })
    this.startAnimation(animation)
}

fun View.scaleAnimation(startScale: Float, endScale: Float, durationInMillis: Long, onAnimationEnd: () -> Unit = {}) {
    // Scales both axes from startScale to endScale around the view's centre (pivot at 0.5 of its
    // own size); with fillAfter false the view returns to its normal size once the animation ends.
    val animation = ScaleAnimation(startScale, endScale, startScale, endScale,
        ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
        ScaleAnimation.RELATIVE_TO_SELF, 0.5f)
    animation.fillAfter = false
    animation.duration = durationInMillis;
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(p0: Animation?) = Unit

        override fun onAnimationEnd(p0: Animation?) {
            onAnimationEnd.invoke()
        }

        override fun onAnimationRepeat(p0: Animation?) = Unit
    })
    this.startAnimation(animation)
}

fun View.alphaAnimation(
    fromAlpha: Float,
    toAlpha: Float,
    durationInMillis: Long,
    onAnimationEnd: () -> Unit = {}
) {
    val animation = AlphaAnimation(fromAlpha, toAlpha)
    animation.interpolator = LinearInterpolator()
    animation.duration = durationInMillis;
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(p0: Animation?) {
            // do nothing
        }

        override fun onAnimationEnd(p0: Animation?) {
            onAnimationEnd()
        }

        override fun onAnimationRepeat(p0: Animation?) {
            // do nothing
        }
    })
    this.startAnimation(animation)
}
