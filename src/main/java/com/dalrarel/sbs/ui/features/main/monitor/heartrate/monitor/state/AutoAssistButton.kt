/*
 * Keeps a MaterialButton's look in step with two flags by choosing among a disabled, an active and
 * an inactive style. Setting isActive or isButtonEnabled stores the value and then calls
 * applyStyle. applyStyle checks the view's isEnabled first and isActive second, so a disabled
 * button keeps the disabled look whatever isActive holds. At construction, isActive is read from
 * the XML attribute. The label is set on its own through textIdRes, which resolves a resource id
 * with getTranslation.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.monitor.state

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.sbs.R

class AutoAssistButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * The initializer writes the backing field without running the setter, so the first styling
     * comes from init, and each later assignment restyles the button at once.
     */
    var isActive = DEFAULT_AUTO_MODE_IS_ACTIVE
        set(value) {
            field = value
            applyStyle()
        }

    /**
     * Starts false while the view's own isEnabled starts true, so until this is first assigned the
     * style follows isEnabled rather than this flag. Assigning false also turns off checkability.
     */
    var isButtonEnabled: Boolean = false
        set(value) {
            field = value
            isEnabled = value
            isCheckable = value
            applyStyle()
        }

    /**
     * -1 means no text id has been set. Only positive ids are stored and translated, so assigning
     * 0 or a negative value leaves both the field and the shown text unchanged.
     */
    var textIdRes: Int = -1
        set(value) {
            if (value > 0) {
                field = value
                text = context.getTranslation(field)
            }
        }

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AutoAssistButton,
            defStyleAttr,
            0
        )
        // Assigning isActive inside setAttributes goes through its setter, so styling already runs
        // once here. The TypedArray is recycled straight after and must not be read again.
        setAttributes(typedArray)
        typedArray.recycle()

        applyStyle()
    }

    /**
     * The disabled check must stay first. For example, isButtonEnabled = false with isActive =
     * true gives the disabled style, while isButtonEnabled = true with isActive = false gives the
     * inactive one. Setting isEnabled directly does not call this method.
     */
    private fun applyStyle() {
        when {
            !isEnabled -> {
                onApplyDisabledStyle()
            }
            isActive -> {
                onApplyActiveStyle()
            }
            else -> {
                onApplyUnActiveStyle()
            }
        }
    }

    /**
     * Filled look: the background and stroke use colorAppOnBackground, and the text and icon use
     * colorAppOnPrimary.
     */
    private fun onApplyActiveStyle() {
        setIconResource(com.dalrarel.common.ui.R.drawable.ic_auto_hr_active)
        setTextColor(ContextCompat.getColor(context, com.dalrarel.common.ui.R.color.colorAppOnPrimary))
        backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    com.dalrarel.common.ui.R.color.colorAppOnBackground
                )
            )
        strokeColor =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    com.dalrarel.common.ui.R.color.colorAppOnBackground
                )
            )
        strokeWidth = 3
        compoundDrawableTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                com.dalrarel.common.ui.R.color.colorAppOnPrimary
            )
        )
    }

    /**
     * Outlined look: the plain background with text, stroke and icon tint in colorAppOnBackground.
     */
    private fun onApplyUnActiveStyle() {
        setIconResource(com.dalrarel.common.ui.R.drawable.ic_auto_hr_inactive)
        setTextColor(
            ContextCompat.getColor(
                context,
                com.dalrarel.common.ui.R.color.colorAppOnBackground
            )
        )
        backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    com.dalrarel.common.ui.R.color.colorAppBackground
                )
            )
        strokeColor =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    com.dalrarel.common.ui.R.color.colorAppOnBackground
                )
            )
        strokeWidth = 3
        compoundDrawableTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                com.dalrarel.common.ui.R.color.colorAppOnBackground
            )
        )
    }

    /**
     * Greys the text, icon and compound drawables with the inactive navbar color over the plain
     * background, and keeps the same stroke as the other two styles.
     */
    private fun onApplyDisabledStyle() {
        setIconResource(com.dalrarel.common.ui.R.drawable.ic_auto_hr_inactive)
        setTextColor(
            ContextCompat.getColor(
                context,
                com.dalrarel.common.ui.R.color.item_navbar_color_inactive
            )
        )
        iconTint = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                com.dalrarel.common.ui.R.color.item_navbar_color_inactive
            )
        )
        backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    com.dalrarel.common.ui.R.color.colorAppBackground
                )
            )
        strokeColor =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    com.dalrarel.common.ui.R.color.colorAppOnBackground
                )
            )
        strokeWidth = 3
        compoundDrawableTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                com.dalrarel.common.ui.R.color.item_navbar_color_inactive
            )
        )
    }

    private fun setAttributes(typedArray: TypedArray) {
        this.apply {
            // Falls back to false when the attribute is absent, which matches
            // DEFAULT_AUTO_MODE_IS_ACTIVE.
            isActive =
                typedArray.getBoolean(R.styleable.AutoAssistButton_isActive, false)
        }
    }

    companion object {
        private const val DEFAULT_AUTO_MODE_IS_ACTIVE = false
    }
}
