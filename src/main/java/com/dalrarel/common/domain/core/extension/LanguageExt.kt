package com.dalrarel.common.domain.core.extension

import android.content.Context
import android.content.ContextWrapper
import androidx.annotation.AnyRes
import com.dalrarel.common.domain.core.languages.wrapper.LanguagesContextWrapper

// Walks down from the given context through its base contexts until a LanguagesContextWrapper is found
private fun findContextWrapper(context: Context): LanguagesContextWrapper? {
    if (context is LanguagesContextWrapper) return context
    // A context that is not a ContextWrapper ends the search with null through the caught cast
    // failure.
    return try {
        val baseContext = (context as ContextWrapper).baseContext
        if (baseContext is LanguagesContextWrapper) {
            baseContext
        } else {
            findContextWrapper(baseContext)
        }
    } catch (ex: Exception) {
        null
    }
}

fun Context.getTranslation(@AnyRes id: Int) =
    findContextWrapper(this)?.getTranslation(id) ?: this.resources.getString(id)

// A resource value of "false" means the text has to come from the translations
fun Context.getStringOrTranslation(@AnyRes anyRes: Int) =
    this.resources.getString(anyRes).takeIf { it != "false" } ?: this.getTranslation(anyRes)

@JvmName("getTranslationOf")
fun getTranslation(context: Context, @AnyRes id: Int) = context.getTranslation(id)
