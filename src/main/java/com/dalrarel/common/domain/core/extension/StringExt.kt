/*
 * Collects unrelated String helpers for display and input validation; each works on its receiver
 * alone and shares no state.
 */
package com.dalrarel.common.domain.core.extension

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Patterns
import java.util.Locale

fun String.toBoldString(start: Int = 0, end: Int? = null): SpannableString {
    val spannableString = SpannableString(this)
    val boldSpan = StyleSpan(Typeface.BOLD)
    // A null end bolds through the end of the string, and an index outside the string makes
    // setSpan throw.
    spannableString.setSpan(boldSpan, start, end ?: spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}

fun String.toLocale(): Locale {
    val locales = this.split("_")
    // For "fr_CA" this builds Locale("fr", "CA"); anything after a second underscore is ignored.
    return if (locales.size > 1) Locale(locales[0], locales[1]) else Locale(locales[0])
}

val String.hexaToInt: Int
    get() = Integer.parseInt(this, 16)

fun String.isEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * At least 8 characters, with letters and digits.
 */
fun String.isValidPassword(): Boolean = length >= 8 && any { it.isLetter() } && any { it.isDigit() }
