/*
 * Turns flings into one of four swipe callbacks on the given IGestureActions, for use with a
 * GestureDetector. Only the axis with the larger movement counts. A swipe fires only when both the
 * distance and the velocity on that axis are above 100; weaker flings are reported as not handled.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.listener

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class SimpleGestureListenerImpl(
    private val catchAllEvents: Boolean = false,
    private val gestureListener: IGestureActions)
    : GestureDetector.SimpleOnGestureListener() {

    private val TAG = "SimpleGesture"

    interface IGestureActions {
        fun onSwipeTop()
        fun onSwipeBottom()
        fun onSwipeLeft()
        fun onSwipeRight()
    }

    /**
     * The return value reports whether the down event is consumed; with the default false, it is
     * left unhandled.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return this.catchAllEvents
    }

    /**
     * For example, diffX = -150, diffY = 40 and velocityX = -800 pick the horizontal axis, pass
     * both limits and call onSwipeLeft. When the distances are equal, the vertical branch is
     * taken.
     */
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        try {
            val diffY = e2.y - e1.y
            val diffX = e2.x - e1.x
            if (abs(diffX) > abs(diffY)) {
                if (abs(diffX) > 100 && abs(velocityX) > 100) {
                    if (diffX > 0) {
                        this.gestureListener.onSwipeRight()
                    } else {
                        this.gestureListener.onSwipeLeft()
                    }
                    return true
                }
            } else {
                if (abs(diffY) > 100 && abs(velocityY) > 100) {
                    if (diffY > 0) {
                        this.gestureListener.onSwipeBottom()
                    } else {
                        this.gestureListener.onSwipeTop()
                    }
                    return true
                }
            }
        } catch (exception: Exception) {
            // An exception here is logged, and the fling is reported as not handled.
            exception.printStackTrace()
        }
        return false
    }
}
