/*
 * Stand-in for the Mapbox Search SDK's results (com.mapbox.search.result, not served here), with
 * only the members this app calls: a suggested place, its address and, once selected, its
 * coordinate.
 */
package com.mapbox.search.result

import com.mapbox.geojson.Point

class SearchSuggestion internal constructor(val name: String, val address: SearchAddress?, internal val coordinate: Point)

class SearchAddress internal constructor(val region: String?, val locality: String?, val country: String?)

class SearchResult internal constructor(val coordinate: Point)
