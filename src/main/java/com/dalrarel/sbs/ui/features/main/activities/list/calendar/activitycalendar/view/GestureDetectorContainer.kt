package com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Hands every touch over it and its children to gestureDetector, while the children still get
 * their own taps.
 */
class GestureDetectorContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var gestureDetector: GestureDetector? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val detected = gestureDetector?.onTouchEvent(ev) ?: false
        return super.dispatchTouchEvent(ev) || detected
    }
}
