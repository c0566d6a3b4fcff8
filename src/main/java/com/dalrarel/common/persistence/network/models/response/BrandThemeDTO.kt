/*
 * Describes a brand's colour and font theme as decoded by Moshi; every value is a String except
 * the Boolean card inverse-logo flag, and none has a default.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class BrandThemeDTO(
    @Json(name = "primary")
    val colorPrimary: String,
    @Json(name = "primary_dark")
    val colorPrimaryDark: String,
    @Json(name = "card_bg")
    val cardBackgroundColor: String,
    @Json(name = "card_text")
    val cardTextColor: String,
    @Json(name = "card_inverse_logo")
    val isCardInverseLogo: Boolean,
    @Json(name = "fontFamily")
    val fontFamily: String,
    @Json(name = "headerColor")
    val headerColor: String,
    @Json(name = "headerBgColor")
    val headerBgColor: String,
    @Json(name = "primaryBorder")
    val primaryBorder: String,
    @Json(name = "menuColorHover")
    val menuColorHover: String,
    @Json(name = "menuColorActive")
    val menuColorActive: String,
    @Json(name = "gradient_start_dark_color")
    val gradientTopColorDark: String,
    @Json(name = "gradient_start_light_color")
    val gradientTopColorLight: String,
)
