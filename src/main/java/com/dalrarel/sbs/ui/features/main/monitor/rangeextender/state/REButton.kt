/*
 * A MaterialButton that switches between two fixed looks depending on isActive. The active look
 * fills the button with the on-background colour and tints the icon and text with the background
 * colour. The inactive look swaps those colours, while both keep the same battery icon and a
 * 3-pixel on-background stroke. The starting state comes from the isActive XML attribute during
 * init, and every later assignment restyles the button at once. textIdRes sets the label from a
 * translation id.
 */
package com.dalrarel.sbs.ui.features.main.monitor.rangeextender.state

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.sbs.R

class REButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * The setter restyles on every assignment, even when the value is unchanged.
     */
    var isActive: Boolean = DEFAULT_AUTO_MODE_IS_ACTIVE
        set(value) {
            field = value
            applyStyle()
        }

    //region Translations
    var textIdRes: Int = -1
        set(value) {
            // Values of 0 or below are ignored, so the default -1 leaves both the field and the
            // text untouched.
            if (value > 0) {
                field = value
                text = getTranslation(context, textIdRes)
            }
        }
    //endregion

    private fun applyStyle() {
        if (isActive) onApplyActiveStyle() else onApplyUnActiveStyle()
    }

    private fun onApplyActiveStyle() {
        setIconResource(R.drawable.ic_monitor_batery_button)
        setIconTintResource(com.dalrarel.common.ui.R.color.colorAppBackground)
        setTextColor(ContextCompat.getColor(context, com.dalrarel.common.ui.R.color.colorAppBackground))
        backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, com.dalrarel.common.ui.R.color.colorAppOnBackground)
        )
        strokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(context, com.dalrarel.common.ui.R.color.colorAppOnBackground)
        )
        // The stroke width is given in pixels, so it does not scale with screen density.
        strokeWidth = 3
        compoundDrawableTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, com.dalrarel.common.ui.R.color.colorAppBackground)
        )
    }

    private fun onApplyUnActiveStyle() {
        setIconResource(R.drawable.ic_monitor_batery_button)
        setIconTintResource(com.dalrarel.common.ui.R.color.colorAppOnBackground)
        setTextColor(ContextCompat.getColor(context, com.dalrarel.common.ui.R.color.colorAppOnBackground))
        backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, com.dalrarel.common.ui.R.color.colorAppBackground)
        )
        strokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(context, com.dalrarel.common.ui.R.color.colorAppOnBackground)
        )
        strokeWidth = 3
        compoundDrawableTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, com.dalrarel.common.ui.R.color.colorAppOnBackground)
        )
    }


    /**
     * Only the isActive attribute is read. Assigning it through the setter styles the button as a
     * side effect.
     */
    private fun setAttributes(attrs: TypedArray) {
        isActive = attrs.getBoolean(R.styleable.AutoAssistButton_isActive, DEFAULT_AUTO_MODE_IS_ACTIVE)
    }

    companion object {
        /**
         * A button declared without the isActive attribute therefore starts with the inactive
         * look.
         */
        private const val DEFAULT_AUTO_MODE_IS_ACTIVE = false
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so isActive already
     * holds its default here. The superclass constructor has also finished, so the style setters
     * can be used.
     */
    init {
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.AutoAssistButton, defStyleAttr, 0
        )
        setAttributes(typedArray)
        // The TypedArray must be recycled once it has been read.
        typedArray.recycle()
        applyStyle()
    }

}
