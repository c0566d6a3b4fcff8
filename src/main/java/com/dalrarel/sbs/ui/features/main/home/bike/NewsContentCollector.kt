package com.dalrarel.sbs.ui.features.main.home.bike

import com.dalrarel.common.models.contents.NewsContent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects news content changes and updates the news section when there is content.
 */
class NewsContentCollector(
    private val fragment: HomeBikeFragment
) : FlowCollector<List<NewsContent>?> {
    override suspend fun emit(value: List<NewsContent>?) {
        // A null or empty list leaves whatever news section is already shown.
        if (!value.isNullOrEmpty()) {
            fragment.inflateAndUpdateNewsSection(value)
        }
    }
}
