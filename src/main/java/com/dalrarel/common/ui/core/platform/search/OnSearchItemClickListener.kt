/*
 * Callback for a click on one element of a search list.
 */
package com.dalrarel.common.ui.core.platform.search

interface OnSearchItemClickListener<T> {
    fun onItemClicked(element: T)
}
