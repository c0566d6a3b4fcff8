package com.dalrarel.common.ui.core.helpers

import android.content.Context
import androidx.annotation.StyleRes
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.ui.R

/**
 * Brand theming: the colour theme named by the bike brand (brandThemeName) is kept and laid over
 * the activity's theme, so the theme attributes (such as themePrimaryColor) read afterwards take
 * the brand's colours. No brand, or a name that names no theme, keeps the app's own theme.
 */
class ThemeHelper {

    /**
     * Keeps the theme of the object's brand (null: none) and applies it.
     */
    fun reloadTheme(objectInstance: ObjectInstance?, context: Context) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_THEME_NAME, objectInstance?.objectModel?.brand?.brandThemeName)
            .apply()
        loadCurrentTheme(context)
    }

    /**
     * Applies the theme kept last.
     */
    fun loadCurrentTheme(context: Context) {
        val themeName = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getString(KEY_THEME_NAME, null)
        getThemeStyle(themeName)?.let { context.theme.applyStyle(it, true) }
    }

    companion object {
        private const val PREFERENCES_NAME = "APP"
        private const val KEY_THEME_NAME = "brand_theme_name"

        /** Keyed by the name in lower case, letters only, without the "theme" suffix. */
        private val THEMES = mapOf(
            "aquamarine" to R.style.AquamarineTheme,
            "crisomred" to R.style.CrisomRedTheme,
            "electricblue" to R.style.ElectricBlueTheme,
            "flamingo" to R.style.FlamingoTheme,
            "gold" to R.style.GoldTheme,
            "goldenbrown" to R.style.GoldenBrownTheme,
            "limegreen" to R.style.LimeGreenTheme,
            "monocrhome" to R.style.MonocrhomeTheme,
            "passionred" to R.style.PassionRedTheme,
            "purplebyzantium" to R.style.PurpleByzantiumTheme,
            "skyblue" to R.style.SkyBlueTheme,
            "turquoise" to R.style.TurquoiseTheme,
        )

        /**
         * E.g. "SkyBlue", "Sky Blue" and "SkyBlueTheme" all give [R.style.SkyBlueTheme].
         */
        @StyleRes
        fun getThemeStyle(themeName: String?): Int? =
            themeName?.lowercase()?.filter { it.isLetter() }?.removeSuffix("theme")?.let { THEMES[it] }
    }
}
