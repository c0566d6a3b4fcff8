package com.dalrarel.common.ui.core.platform.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

// ** NOTE:
// ** This class overrides onInterceptTouchEvent.
// ** The variable "interceptTouch" determines whether this layout
// ** intercepts the touch events (true) or lets them pass to its children (false).

class ConstraintLayoutInterceptTouch @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {

    /**
     * Defaults to true, so children get no touch events until this is set to false; the value is
     * read again for every intercepted event.
     */
    var interceptTouch = true
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = interceptTouch
}
