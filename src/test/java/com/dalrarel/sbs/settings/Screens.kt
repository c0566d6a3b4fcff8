package com.dalrarel.sbs.settings

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.sbs.AppDriver
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

// What the settings and help tests do on the app's screens, as a user's taps.

private fun openDialog(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

private fun find(view: View, match: (View) -> Boolean): View? =
    if (!view.isShown) null
    else if (match(view)) view
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), match) } }

/** Taps what shows [text] (once the screen shows it), in the open dialog or else on the screen: the view, its list row, or its item in a list. */
internal fun AppDriver.tap(text: String): AppDriver {
    var view: View? = null
    for (i in 0 until 50) {
        view = listOfNotNull(openDialog(), current!!.window.decorView)
            .firstNotNullOfOrNull { root -> find(root) { it is TextView && it.text.toString() == text } }
        if (view != null) break
        settle(quietMs = 100, timeoutMs = 200)
    }
    if (view == null) throw AssertionError("Nothing shows \"$text\" on ${current!!.javaClass.simpleName}: ${texts()} ${dialogLines()}")
    var tapped: View = view
    while (!tapped.hasOnClickListeners() && tapped.parent is View && tapped.parent !is AdapterView<*>) tapped = tapped.parent as View
    // a row of a list takes the tap where its root listens
    generateSequence(view) { it.parent as? View }.firstOrNull { it.parent is RecyclerView && it.hasOnClickListeners() }?.let { tapped = it }
    (tapped.parent as? AdapterView<*>)?.let { it.performItemClick(tapped, it.getPositionForView(tapped), 0) } ?: tapped.performClick()
    return settle()
}

/** Picks [option] in the dropdown field labelled [label], as a tap on that option in its open list. */
internal fun AppDriver.choose(label: String, option: String): AppDriver {
    val field = (find(current!!.window.decorView) { (it as? TextInputLayout)?.hint?.toString() == label } as TextInputLayout)
        .editText as AutoCompleteTextView
    field.showDropDown()
    val index = (0 until field.adapter.count).first { field.adapter.getItem(it).toString() == option }
    ReflectionHelpers.getField<ListPopupWindow>(field, "mPopup").listView!!.performItemClick(View(field.context), index, index.toLong())
    return settle()
}

/** The texts the open dialog shows. */
internal fun AppDriver.dialogLines(): List<String> =
    openDialog()?.let { root -> mutableListOf<String>().also { lines -> collect(root, lines) } }.orEmpty()

private fun collect(view: View, into: MutableList<String>) {
    if (!view.isShown) return
    if (view is TextView && !view.text.isNullOrBlank()) into += view.text.toString()
    if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
}

/** The system's back. */
internal fun AppDriver.back(): AppDriver {
    @Suppress("DEPRECATION")
    current!!.onBackPressed()
    return settle()
}

/** The content that the screen's web view was given to show. */
internal fun AppDriver.webContent(): String? {
    val web = find(current!!.window.decorView) { it is WebView } as WebView? ?: return null
    return shadowOf(web).lastLoadDataWithBaseURL?.data ?: shadowOf(web).lastLoadedUrl
}

/** Types [text] into the field that now shows [shown], in the open dialog or else on the screen, as the user does. */
internal fun AppDriver.type(shown: String, text: String): AppDriver {
    (listOfNotNull(openDialog(), current!!.window.decorView)
        .firstNotNullOf { root -> find(root) { it is android.widget.EditText && it.text.toString() == shown } } as android.widget.EditText).setText(text)
    return settle()
}
