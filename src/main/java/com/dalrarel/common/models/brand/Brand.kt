/*
 * Serializable brand record holding identity, contact emails, addresses and optional theme
 * settings. Helpers decide whether the background is a gradient and pick the gradient top colour
 * for day or night mode.
 */
package com.dalrarel.common.models.brand

import java.io.Serializable

/**
 * Every field except id defaults to null or false, so a brand can be built from an id alone.
 */
data class Brand(
    val id: Int,
    val alias: String? = null,
    val prefix: String? = null,
    val brandName: String? = null,
    val emailTechnical: String? = null,
    val emailCommercial: String? = null,
    val isDefault: Boolean = false,
    val dns: String? = null,
    val url: String? = null,

    /* CHANGE BRAND UI */
    val brandColorPrimary: String? = null,
    val brandColorPrimaryDark: String? = null,
    val cardBackgroundColor: String? = null,
    val cardTextColor: String? = null,
    val isCardInverseLogo: Boolean? = null,
    val brandFontFamily: String? = null,
    val brandHeaderColor: String? = null,
    val brandHeaderBgColor: String? = null,
    val brandLogoUrl: String? = null,
    val brandLogoInverseUrl: String? = null,
    val brandThemeName: String? = null,
    val brandThemeBackground: String? = null,
    val gradientTopColorLight: String? = null,
    val gradientTopColorDark: String? = null,
): Serializable {

    /**
     * Caso o fundo de tela seja em gradiente ele por padrão terá [ThemeBackground.GRADIENT_CARD_BACKGROUND]
     * */
    fun hasGradientBackground(): Boolean {
        // A null or empty value also counts as a gradient; otherwise it must equal
        // GRADIENT_CARD_BACKGROUND's stringText, ignoring case.
        return brandThemeBackground.isNullOrEmpty() ||
                ThemeBackground.GRADIENT_CARD_BACKGROUND.stringText.equals(brandThemeBackground, ignoreCase = true)
    }

    fun getGradientTopColor(isNightMode: Boolean): String? {
        // Night mode returns gradientTopColorDark, otherwise gradientTopColorLight; either is null
        // when left unset.
        return if (isNightMode)
                gradientTopColorDark
            else
                gradientTopColorLight
    }
}
