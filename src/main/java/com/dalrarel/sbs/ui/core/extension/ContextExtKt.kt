/*
 * Finds the MainActivity behind a Context by unwrapping ContextWrapper layers, and also offers a
 * Java-callable alias.
 */
package com.dalrarel.sbs.ui.core.extension

import android.content.Context
import android.content.ContextWrapper
import com.dalrarel.sbs.ui.features.main.MainActivity

fun Context.getMainActivity(): MainActivity? {
    var currentContext = this

    // The loop ends at the first context that is not a wrapper, so null means no MainActivity was
    // found in the chain.
    while (currentContext is ContextWrapper) {
        if (currentContext is MainActivity) {
            return currentContext
        }
        currentContext = currentContext.baseContext
    }

    return null
}

/**
 * A distinct JVM name avoids clashing with the extension, which compiles to the same static
 * signature.
 */
@JvmName("getMainActivityOf")
fun getMainActivity(context: Context) = context.getMainActivity()
