package com.dalrarel.common.persistence.network.repository

import com.dalrarel.common.models.contents.NewsContent
import com.dalrarel.common.persistence.commons.exception.network.NetworkException

/**
 * offset is required, while limit defaults to null and getEbikeNews to false. The shortest call
 * therefore passes only the offset.
 */
interface INewContentsNetwork {

    /**
     * Gets NewsContents from network paginated.
     * @param offset Offset for pagination.
     * @param limit Amount of max NewsContent the response contains.
     * @throws com.dalrarel.common.persistence.commons.exception.network.NetworkException
     */
    @Throws(NetworkException::class)
    suspend fun getNewContents(offset: Int, limit: Int? = null, getEbikeNews: Boolean = false): List<NewsContent>

    /**
     * Gets NewsContent specified by id.
     * @throws com.dalrarel.common.persistence.commons.exception.network.NetworkException
     */
    @Throws(NetworkException::class)
    suspend fun getNewContentById(id: Int): NewsContent
}
