/*
 * Stand-in for the Mapbox Search SDK (com.mapbox.search, not served here; a service that can't be
 * had), with only the members this app calls. The engine answers from a small list of places of
 * its own: a search suggests the places whose name or address holds the query, and selecting a
 * suggestion gives its place's coordinate. Answers come through the callbacks on the main thread,
 * unless the request's task is cancelled first.
 */
package com.mapbox.search

import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.search.result.SearchAddress
import com.mapbox.search.result.SearchResult
import com.mapbox.search.result.SearchSuggestion

object MapboxSearchSdk {
    fun createSearchEngineWithBuiltInDataProviders(settings: SearchEngineSettings) = SearchEngine()
}

/** The token that the real service wants; the stand-in needs none. */
class SearchEngineSettings(accessToken: String)

class SearchOptions(val limit: Int? = null)

class ResponseInfo internal constructor()

interface SearchSuggestionsCallback {
    fun onSuggestions(suggestions: List<SearchSuggestion>, responseInfo: ResponseInfo)
    fun onError(e: Exception)
}

interface SearchSelectionCallback : SearchSuggestionsCallback {
    fun onResult(suggestion: SearchSuggestion, result: SearchResult, responseInfo: ResponseInfo)
    fun onCategoryResult(suggestion: SearchSuggestion, results: List<SearchResult>, responseInfo: ResponseInfo)
}

class SearchRequestTask internal constructor(private val handler: Handler, private val answer: Runnable) {
    fun cancel() = handler.removeCallbacks(answer)
}

class SearchEngine internal constructor() {

    fun search(query: String, options: SearchOptions, callback: SearchSuggestionsCallback): SearchRequestTask {
        val words = query.trim()
        val found = if (words.isEmpty()) emptyList() else PLACES.filter { place ->
            listOfNotNull(place.name, place.address?.locality, place.address?.region, place.address?.country)
                .any { it.contains(words, ignoreCase = true) }
        }
        return answer { callback.onSuggestions(found.take(options.limit ?: found.size), ResponseInfo()) }
    }

    fun select(suggestion: SearchSuggestion, callback: SearchSelectionCallback): SearchRequestTask =
        answer { callback.onResult(suggestion, SearchResult(suggestion.coordinate), ResponseInfo()) }

    private fun answer(block: () -> Unit): SearchRequestTask {
        val handler = Handler(Looper.getMainLooper())
        val answer = Runnable(block)
        handler.post(answer)
        return SearchRequestTask(handler, answer)
    }

    private companion object {
        val PLACES = listOf(
            place("Sagrada Família", "Barcelona", "Catalonia", "Spain", 2.1744, 41.4036),
            place("Park Güell", "Barcelona", "Catalonia", "Spain", 2.1527, 41.4145),
            place("Puerta del Sol", "Madrid", "Community of Madrid", "Spain", -3.7035, 40.4169),
            place("Retiro Park", "Madrid", "Community of Madrid", "Spain", -3.6846, 40.4153),
            place("City of Arts and Sciences", "Valencia", "Valencian Community", "Spain", -0.3533, 39.4549),
            place("Guggenheim Museum", "Bilbao", "Basque Country", "Spain", -2.9340, 43.2687),
            place("Plaza de España", "Seville", "Andalusia", "Spain", -5.9869, 37.3772),
            place("Eiffel Tower", "Paris", "Île-de-France", "France", 2.2945, 48.8584),
        )

        fun place(name: String, locality: String, region: String, country: String, longitude: Double, latitude: Double) =
            SearchSuggestion(name, SearchAddress(region, locality, country), Point.fromLngLat(longitude, latitude))
    }
}
