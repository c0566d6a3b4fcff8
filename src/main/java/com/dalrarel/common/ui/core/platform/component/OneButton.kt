/*
 * Floating action button that sets its own wrap-content layout params, elevation, pressed lift and
 * size from dimension resources when constructed, so instances need no layout attributes for
 * these.
 */
package com.dalrarel.common.ui.core.platform.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dalrarel.common.ui.R

class OneButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FloatingActionButton(context, attrs) {

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        elevation = context.resources.getDimension(R.dimen.one_button_elevation)
        compatPressedTranslationZ =
            context.resources.getDimension(R.dimen.one_button_pressed_translationZ)
        // The size dimension is converted to whole pixels, dropping any fraction.
        customSize = context.resources.getDimension(R.dimen.one_button_size).toInt()
    }
}
