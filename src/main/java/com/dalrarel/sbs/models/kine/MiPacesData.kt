/*
 * Mile splits plus their best split and average in milliseconds.
 */
package com.dalrarel.sbs.models.kine

data class MiPacesData(
    var list: MutableList<MiPace> = mutableListOf(),
    var bestMiPace: MiPace? = null,
    var avgMiPaceMillis: Long? = null
)
