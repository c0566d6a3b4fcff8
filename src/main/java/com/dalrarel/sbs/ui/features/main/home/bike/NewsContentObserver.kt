/*
 * Suspends while collecting the news list, updating the fragment only for non-empty emissions.
 */
package com.dalrarel.sbs.ui.features.main.home.bike

/**
 * Observes news content changes.
 */
class NewsContentObserver(private val fragment: HomeBikeFragment) {
    suspend fun observe() {
        fragment.newsViewModel.newsList.collect(NewsContentCollector(fragment))
    }
}
