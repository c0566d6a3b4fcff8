/*
 * Pace list plus best entry and average millis, both null before any pace.
 */
package com.dalrarel.sbs.models.kine

data class KmPacesData (var list: MutableList<KmPace> = mutableListOf<KmPace>(),
                        var bestKmPace: KmPace? = null,
                        var avgKmPaceMillis: Long? = null)
