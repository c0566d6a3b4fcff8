/*
 * A MaterialButton that switches between two looks depending on whether a Strava account is
 * linked. Callers only set isLinked, because its setter reapplies the whole style. The starting
 * value comes from the isLinked XML attribute and is false when the attribute is not set. When
 * linked, the button shows the disconnect text in orange on the app background with an orange
 * stroke. When unlinked, it shows the connect text in white on an orange fill with a
 * background-coloured stroke.
 */
package com.dalrarel.sbs.ui.features.main.settings.activity_options.strava

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.sbs.R

/**
 * Custom material button to show connect & disconnect strava
 */
class StravaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialButton(context, attrs, defStyle) {

    companion object {
        private const val DEFAULT_STRAVA_IS_LINKED = false
    }


    /**
     * Each write calls applyStyle, even when the value does not change, and that includes the
     * write that setAttributes makes during init.
     */
    var isLinked = DEFAULT_STRAVA_IS_LINKED
        set(value) {
            field = value
            applyStyle()
        }

    /**
     * The styleable array is read with defStyle as the default style attribute and no default
     * style resource. It must be recycled only after setAttributes has read from it.
     */
    init {
        // Generate styleable array
        val attributes = context.theme.obtainStyledAttributes(
            attrs, R.styleable.StravaButton, defStyle, 0
        )

        // Attributes assignment
        setAttributes(attributes)

        attributes.recycle()

        applyStyle()
    }


    /**
     * Apply view styling
     */
    private fun applyStyle() {
        if (isLinked) onApplyLinkedStyle() else onApplyUnLinkedStyle()
    }


    /**
     * Update view to apply linked style
     */
    private fun onApplyLinkedStyle() = apply {
        // Set text & text color
        setTextColor(ContextCompat.getColor(context, com.dalrarel.common.ui.R.color.colorAppStravaOrange))
        // The linked state offers disconnecting, so the label switches to the disconnect text.
        text = context.getTranslation(R.id.activity_options_button_disconnect_strava_text)

        // Set icon color
        iconTint = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                com.dalrarel.common.ui.R.color.colorAppStravaOrange
            )
        )

        // Background & stroke color
        backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                com.dalrarel.common.ui.R.color.colorAppBackground
            )
        )
        // The orange stroke around a background-coloured fill gives an outlined look. The unlinked
        // style below reverses the two colours.
        strokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                com.dalrarel.common.ui.R.color.colorAppStravaOrange
            )
        )
    }


    /**
     * Update view to apply unlinked style
     */
    private fun onApplyUnLinkedStyle() = apply {
        setTextColor(ContextCompat.getColor(context, com.dalrarel.common.ui.R.color.white))
        text = context.getTranslation(R.id.activity_options_button_connect_strava_text)

        // Set icon color
        iconTint = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                com.dalrarel.common.ui.R.color.white
            )
        )

        // Background & stroke color
        backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                com.dalrarel.common.ui.R.color.colorAppStravaOrange
            )
        )

        strokeColor = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                com.dalrarel.common.ui.R.color.colorAppBackground
            )
        )
    }


    /**
     * @param attrs TypeArray representing the XML attrs object's values
     */
    private fun setAttributes(attrs: TypedArray) {
        // If the attribute is missing, the value falls back to DEFAULT_STRAVA_IS_LINKED (false).
        // The assignment goes through the setter, so the matching style is applied at this point.
        isLinked = attrs.getBoolean(
            R.styleable.StravaButton_isLinked,
            DEFAULT_STRAVA_IS_LINKED
        )
    }
}
