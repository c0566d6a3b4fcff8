/*
 * Provides news content from the network layer, both as a paged list and as a single item by id.
 * Each method forwards its arguments unchanged. Network no-result exceptions are rewrapped as
 * RepoNoResultException and any other exception as RepoErrorException.
 */
package com.dalrarel.common.persistence.api.contents.impl

import com.dalrarel.common.models.contents.NewsContent
import com.dalrarel.common.persistence.api.contents.INewContentsRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkNoResultException
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException
import com.dalrarel.common.persistence.network.repository.INewContentsNetwork

class NewContentsRepoImpl(private val newContentsNetwork: INewContentsNetwork) : INewContentsRepo {
    /**
     * The repository's plural ById name maps to the network's singular getNewContentById call.
     */
    override suspend fun getNewContentsById(id: Int): NewsContent {
        try {
            return newContentsNetwork.getNewContentById(id)
        } catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Offset, limit and the e-bike flag pass straight through; an omitted limit or flag takes the
     * interface defaults, null and false.
     */
    override suspend fun getNewContents(offset: Int, limit: Int?, getEbikeNews: Boolean): List<NewsContent> {
        try {
            return newContentsNetwork.getNewContents(offset, limit, getEbikeNews)
        } catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }
}
