package com.dalrarel.sbs.ui.features.main.activities.list.calendar.activitycalendar.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * Scroll view inside a GestureDetectorContainer: it takes no touches, so that swipes over it go to
 * the container's gestures.
 */
class GestureDetectorScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
