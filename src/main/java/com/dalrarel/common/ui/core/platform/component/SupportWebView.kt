/*
 * WebView that reports overscrolls and touch-downs to an optional listener, while still running
 * the normal WebView handling for both.
 */
package com.dalrarel.common.ui.core.platform.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class SupportWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
	var listener: OnWebViewListener? = null

	override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
		// The listener is told before the default overscroll handling runs.
		listener?.onOverScrolled()
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
	}

	override fun onTouchEvent(event: MotionEvent?): Boolean {
		super.onTouchEvent(event)

		if (event != null && event.action == MotionEvent.ACTION_DOWN) {
			listener?.onActionDown()
		}

		// Every touch event is reported as consumed, whatever the WebView's own handling returned.
		return true
	}

	interface OnWebViewListener {
		fun onOverScrolled()
		fun onActionDown()
	}
}
