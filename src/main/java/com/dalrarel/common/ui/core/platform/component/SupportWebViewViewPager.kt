/*
 * A ViewPager whose swipe paging can be switched off: while isPagingEnabled is false, touch
 * handling, interception and child scroll checks all return false, which leaves gestures to the
 * page content.
 */
package com.dalrarel.common.ui.core.platform.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class SupportWebViewViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    var isPagingEnabled = true

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return this.isPagingEnabled && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // An IllegalArgumentException thrown by the pager's intercept is printed and treated as no
        // interception.
        return try {
            this.isPagingEnabled && super.onInterceptTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    override fun canScroll(v: View?, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        return this.isPagingEnabled && super.canScroll(v, checkV, dx, x, y)
    }
}
