/*
 * View helpers for inflating layouts, walking up the parent chain, showing and clearing error
 * Snackbars, toggling the soft keyboard, animating the background colour, and setting weight or a
 * themed background. findSuitableParent climbs from a view to a CoordinatorLayout or the content
 * FrameLayout. removeAllSnackBar uses it to find the group whose SnackbarLayout children it
 * removes. The first two snackError overloads add a close action, labelled through getTranslation,
 * when cancellable is true.
 */
package com.dalrarel.common.ui.core.extension

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.google.android.material.snackbar.Snackbar
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.R

fun ViewGroup.inflate(layoutRes: Int): View {
    // With attachToRoot false, the view gets this group's layout params but the caller must still
    // add it.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

/**
 * Compares exact classes, so subclasses of parentType are skipped; it returns the nearest matching
 * ancestor, or null once the chain ends.
 */
fun <T : View> View.findParent(parentType: Class<T>): T? {
    var currentParent = parent as? View
    while (currentParent != null) {
        if (currentParent.javaClass == parentType) {
            return currentParent as T?
        }
        currentParent = currentParent.parent as? View
    }
    return null
}

// Возвращает нужный view для размещения Snackbar.
// Это либо FrameLayout с android.R.id.content, либо CoordinatorLayout,
// иначе последний найденный FrameLayout
fun View.findSuitableParent(): ViewGroup? {
    var view: View? = this
    var fallback: ViewGroup? = null
    do {
        if (view is CoordinatorLayout) {
            return view
        } else if (view is FrameLayout) {
            if (view.id == android.R.id.content) {
                return view
            } else {
                // Keeps being overwritten while climbing, so the outermost non-content FrameLayout
                // is the fallback.
                fallback = view
            }
        }
        if (view != null) {
            val parent = view.parent
            view = parent as? View
        }
    } while (view != null)
    return fallback
}

fun View.snackError(message: String, length: Int = Snackbar.LENGTH_LONG, cancellable: Boolean = true) {
    // Only this overload catches IllegalArgumentException from Snackbar.make; the other two let it
    // propagate.
    try {
        Snackbar.make(this, message, length).also { snack ->
            if (cancellable) {
                snack.setAction(
                    snack.context.getTranslation(R.id.generic_error_button_close_title),
                ) {
                    snack.dismiss()
                }
            }
        }.show()
    } catch (ex: IllegalArgumentException) {
        // Нет подходящего родителя для Snackbar
    }
}

fun View.snackError(ex: Exception, length: Int = Snackbar.LENGTH_LONG, cancellable: Boolean = true) {
    Snackbar.make(this, ex.mapToMessage(context), length).also { snack ->
        if (cancellable) {
            snack.setAction(
                snack.context.getTranslation(R.id.generic_error_button_close_title),
            ) {
                snack.dismiss()
            }
        }
    }.show()
}

/**
 * No close action is added here; the caller's lambda sets up actions before show.
 */
fun View.snackError(message: String, length: Int = Snackbar.LENGTH_LONG, onConfigureActions: (snack: Snackbar) -> Unit) {
    Snackbar.make(this, message, length).also { snack ->
        onConfigureActions(snack)
    }.show()
}

fun View.removeAllSnackBar() {
    findSuitableParent()?.let { group ->
        val children = group.children
            .filter { it is Snackbar.SnackbarLayout }
            .toMutableList()
        children.forEach {
            group.removeView(it)
        }
    }
}

fun View.showKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // windowToken is null while the view is detached from a window.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

// Плавная анимация градиента цвета
// Цвета принимают соответствующие константы, например Color.White, Color.Red, и т.п.
fun View.animateBackgroundBetweenColors(colorFrom: Int, colorTo: Int, durationInMs: Int = 400) {
    // With a zero or negative duration, the end colour is painted at once and no animator starts;
    // for example, durationInMs 0 sets colorTo directly.
    val colorDrawableFrom = ColorDrawable(if (durationInMs > 0) colorFrom else colorTo)
    ViewCompat.setBackground(this, colorDrawableFrom)

    if (durationInMs > 0) {
        val colorValueAnimator = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo).apply {
            // Each frame updates the same ColorDrawable and sets it again, so the view redraws
            // with the interpolated ARGB value.
            addUpdateListener { animator ->
                colorDrawableFrom.setColor(animator.animatedValue as Int)
                ViewCompat.setBackground(this@animateBackgroundBetweenColors, colorDrawableFrom)
            }

            duration = durationInMs.toLong()
        }

        colorValueAnimator.start()
    }
}

fun View.setWeight(value: Float) {
    // Throws ClassCastException unless layoutParams are LinearLayout.LayoutParams.
    val params = layoutParams as LinearLayout.LayoutParams
    params.weight = value
    // Reassigning layoutParams requests a new layout, so the weight takes effect.
    layoutParams = params
}

fun TextView.clean() {
    text = ""
}

fun View.setBackgroundAttr(idAttrRes: Int) {
    val outValue = TypedValue()
    // With resolveRefs true, resourceId holds the referenced resource; if the theme lacks the
    // attribute, it stays 0 and the background is cleared.
    context.theme.resolveAttribute(idAttrRes, outValue, true)
    setBackgroundResource(outValue.resourceId)
}
