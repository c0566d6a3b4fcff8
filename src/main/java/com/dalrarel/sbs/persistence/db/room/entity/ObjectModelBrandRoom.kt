/*
 * Holds one brand's settings in a single mutable data class: contact emails, domain and URL,
 * colors, font, logo URLs and theme values.
 */
package com.dalrarel.sbs.persistence.db.room.entity

/**
 * Only id must be given, since every other property defaults to null, or to false for isDefault,
 * and isCardInverseLogo can also be null. Data class equality and copy cover every listed
 * property.
 */
data class ObjectModelBrandRoom (
    var id: Int,
    var alias: String? = null,
    var prefix: String? = null,
    var brandName: String? = null,
    var emailTechnical: String? = null,
    var emailCommercial: String? = null,
    var isDefault: Boolean = false,
    var dns: String? = null,
    var url: String? = null,
    var brandColorPrimary: String? = null,
    var brandColorPrimaryDark: String? = null,
    var cardBackgroundColor: String? = null,
    var cardTextdColor: String? = null,
    var isCardInverseLogo: Boolean? = null,
    var brandFontFamily: String? = null,
    var brandHeaderColor: String? = null,
    var brandHeaderBgColor: String? = null,
    var brandLogoUrl: String? = null,
    var brandLogoInverseUrl: String? = null,
    var brandThemeName: String? = null,
    var brandThemeBackground: String? = null,
    var gradientTopColorLight: String? = null,
    var gradientTopColorDark: String? = null,
)
