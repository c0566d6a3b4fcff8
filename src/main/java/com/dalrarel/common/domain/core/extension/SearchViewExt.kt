/*
 * Sets or empties a SearchView's query without submitting it, then takes focus away from the view.
 */
package com.dalrarel.common.domain.core.extension

import androidx.appcompat.widget.SearchView

fun SearchView.setCurrentQuery(text: String) {
    this.setQuery(text, /* submit */ false)
    this.clearFocus()
}

fun SearchView.clearCurrentQuery() {
    this.setQuery("", /* submit */ false)
    this.clearFocus()
}
