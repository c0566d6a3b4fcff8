/*
 * Extends TextView with styled-text helpers that restyle a unit suffix or a label prefix through
 * TextAppearanceSpan, with conditional setting and reading of text, an animated text-size change,
 * and color setters taking resource ids.
 */
package com.dalrarel.common.domain.core.extension

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat

fun TextView.showTextWithUnit(value: String, unit: String, unitStyle: Int, color: Int? = null) {
    // The unit span starts at value.length, so it covers the separating space as well as the unit;
    // for value "12" and unit "kg" it spans indices 2 to 5.
    val unitText = SpannableString("$value $unit")
    color?.let {
        unitText.setSpan(
            TextAppearanceSpan(this.context, unitStyle, this.context.getColor(color)),
            value.length,
            unitText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    } ?: run {
        // With no color given, the span takes its color from the style alone.
        unitText.setSpan(
            TextAppearanceSpan(this.context, unitStyle),
            value.length,
            unitText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }


    this.text = unitText
}

fun TextView.showTextBoldBeforeDoublePoints(string: String, unitStyle: Int) {
    // For "Name: Bob" the title is "Name" and the description " Bob", so only the first four
    // characters take the style; any later colons stay in the description.
    val title = string.substringBefore(":")
    val description = string.substringAfter(":")
    val unitText = SpannableString("$title:$description")
    unitText.setSpan(
        TextAppearanceSpan(this.context, unitStyle),
        0,
        title.length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
    )
    this.text = unitText
}

fun TextView.setTextNullOrEmpty(text: String?) {
    // Null or empty text leaves the current text in place instead of clearing it.
    if (!text.isNullOrEmpty()) setText(text, TextView.BufferType.NORMAL)
}

/**
 * Text made only of whitespace also counts as absent.
 */
fun TextView.getTextOrNull(): String? = if (this.text.isNullOrBlank()) null else this.text.toString()

fun TextView.setTextSizeWithAnimation(startSize: Float, endSize: Float, durationInMs: Long = 600) {
    ValueAnimator.ofFloat(startSize, endSize).apply {
        duration = durationInMs
        addUpdateListener { animation ->
            this@setTextSizeWithAnimation.setTextSize(TypedValue.COMPLEX_UNIT_SP, animation.animatedValue as Float)
        }
        // The animator is not returned, so callers cannot cancel it.
        start()
    }
}

fun TextView.setTextColor(color: Int) {
    // The argument is a color resource id, which is resolved and wrapped in a ColorStateList for
    // the platform overload.
    this.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, color)))
}

fun TextView.setTextColorResource(idColorRes: Int) {
    // Resolves the resource id to a color int before handing it to the setter.
    this.setTextColor(ContextCompat.getColor(context, idColorRes))
}
