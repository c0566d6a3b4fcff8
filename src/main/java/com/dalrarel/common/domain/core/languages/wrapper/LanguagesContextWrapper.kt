/*
 * Wraps a Context so that layout inflation and string lookup go through the language layer.
 * Instances come only from wrap, which stores the shared transformer and resources managers.
 * getSystemService hands out a LanguagesLayoutInflater for the inflater service. getTranslation
 * resolves ids through the resources manager against this context's resources.
 */
package com.dalrarel.common.domain.core.languages.wrapper

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater

import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.domain.core.languages.inflater.LanguagesLayoutInflater
import com.dalrarel.common.domain.core.languages.transformer.ViewTransformerManager

class LanguagesContextWrapper private constructor(
    base: Context,
    private val viewTransformerManager: ViewTransformerManager,
    private val languageResourcesManager: LanguageResourcesManager
) : ContextWrapper(base) {

    companion object {
        @JvmStatic
        fun wrap(
            context: Context,
            viewTransformerManager: ViewTransformerManager,
            languageResourcesManager: LanguageResourcesManager
        ): LanguagesContextWrapper {
            return LanguagesContextWrapper(context, viewTransformerManager, languageResourcesManager)
        }
    }

    override fun getSystemService(name: String): Any? {
        if (Context.LAYOUT_INFLATER_SERVICE == name) {
            // The inflater comes from baseContext, because LayoutInflater.from on this wrapper
            // would call this method again and recurse without end.
            val inflater = LayoutInflater.from(baseContext)
            return LanguagesLayoutInflater(inflater, this, viewTransformerManager)
        }
        return super.getSystemService(name)
    }

    fun getTranslation(id: Int): String {
        return languageResourcesManager.getTranslation(resources, id)
    }
}
