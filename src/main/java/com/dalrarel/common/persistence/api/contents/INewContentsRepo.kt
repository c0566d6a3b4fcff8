/*
 * Declares suspending reads of news content: a paged list from an offset, with an optional limit
 * and e-bike flag, and a single item by id.
 */
package com.dalrarel.common.persistence.api.contents

import com.dalrarel.common.models.contents.NewsContent

interface INewContentsRepo {
    suspend fun getNewContents(offset: Int, limit: Int? = null, getEbikeNews: Boolean = false): List<NewsContent>
    suspend fun getNewContentsById(id: Int): NewsContent
}
