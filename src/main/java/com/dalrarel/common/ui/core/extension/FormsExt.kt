/*
 * Adds EditText shortcuts for reading and validating text, and for showing or clearing an error on
 * the surrounding TextInputLayout when there is one.
 */
package com.dalrarel.common.ui.core.extension

import android.widget.EditText
import androidx.annotation.StringRes

import com.google.android.material.textfield.TextInputLayout
import com.dalrarel.common.domain.core.extension.isEmail
import com.dalrarel.common.domain.core.extension.isValidPassword

val EditText.content get() = text.toString()

/**
 * Null when the text isn't a valid float, such as an empty field or "1,5".
 */
val EditText.asFloat get() = content.toFloatOrNull()

val EditText.hasEmail get() = content.isEmail()

val EditText.hasPassword get() = content.isValidPassword()

fun EditText.isContentEqualTo(other: EditText) = content == other.content

fun EditText.showError(errorString: String) {
    // run returns Unit once a layout is found, so the elvis branch sets the field's own error only
    // when findParent returns null. The layout's error icon is removed first.
    findParent(TextInputLayout::class.java)?.run {
        errorIconDrawable = null
        error = errorString
    } ?: run {
        error = errorString
    }
}


fun EditText.showError(@StringRes errorRes: Int) {
    showError(context.getString(errorRes))
}

fun EditText.resetError() {
    this.findParent(TextInputLayout::class.java)?.run {
        errorIconDrawable = null
        error = null
    } ?: run {
        error = null
    }
}
