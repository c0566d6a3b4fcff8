/*
 * Describes a place by required coordinates plus an optional id, address and name.
 */
package com.dalrarel.sbs.models.navigation

data class PlaceEntity (
    var id: String? = null,
    var latitude: Double,
    var longitude: Double,
    var address: String? = null,
    var placeName: String? = null) {
}
