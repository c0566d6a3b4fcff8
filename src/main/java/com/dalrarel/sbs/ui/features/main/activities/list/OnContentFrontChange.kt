/*
 * Receives updated result counts. The front fragment implements it to refresh its summary text.
 */
package com.dalrarel.sbs.ui.features.main.activities.list

interface OnContentFrontChange {
    fun onResultsChange(newResult: Int)
}
