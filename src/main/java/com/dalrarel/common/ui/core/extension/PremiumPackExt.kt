/*
 * Applies a brand's card colours to a MaterialButton, with separate colours for its enabled and
 * disabled states. Background and stroke take the brand background colour, and text and icon tint
 * take the brand text colour. Theme resources fill in when no brand or colour is given.
 */
package com.dalrarel.common.ui.core.extension

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.dalrarel.common.domain.core.extension.tryParseColor
import com.dalrarel.common.models.brand.Brand
import com.dalrarel.common.ui.R

fun MaterialButton.customizeByBrand(brand: Brand? = null) {
    // Falls back to context.primaryColor when brand or cardBackgroundColor is null, and the same
    // colour is passed to tryParseColor.
    val colorBack = brand?.cardBackgroundColor?.let {
        it.tryParseColor(context.primaryColor)
    } ?: context.primaryColor

    // The default text colour is colorAppBackground, the same resource used for the disabled
    // background.
    val colorText = brand?.cardTextColor?.let {
        it.tryParseColor(ContextCompat.getColor(context, R.color.colorAppBackground))
    } ?: ContextCompat.getColor(context, R.color.colorAppBackground)

    // States are matched in order: the enabled set comes first, and the negated attribute covers
    // the disabled state.
    backgroundTintList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        ),
        intArrayOf(
            colorBack,
            ContextCompat.getColor(context, R.color.colorAppBackground),
        )
    )

    setTextColor(
        ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            ),
            intArrayOf(
                colorText,
                ContextCompat.getColor(context, R.color.colorAppGray)
            )
        )
    )

    strokeColor = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        ),
        intArrayOf(
            colorBack,
            ContextCompat.getColor(context, R.color.colorAppGray)
        )
    )

    // Disabled icons are tinted transparent, so they vanish while the text turns gray.
    compoundDrawableTintList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        ),
        intArrayOf(
            colorText,
            ContextCompat.getColor(context, android.R.color.transparent)
        )
    )
}
