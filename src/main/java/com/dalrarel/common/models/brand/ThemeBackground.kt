/*
 * Enumerates card background styles, each paired with its display text.
 */
package com.dalrarel.common.models.brand

enum class ThemeBackground(val stringText: String) {
    GRADIENT_CARD_BACKGROUND("Gradient"),
    SOLID_CARD_BACKGROUND("Solid")
}
