/*
 * Adapts the tutorial-contents network source to the repository interface. Results pass through
 * unchanged, and failures are translated: a network no-result exception becomes
 * RepoNoResultException, and any other Exception becomes RepoErrorException wrapping the original.
 * Callers therefore see only repository-level exceptions.
 */
package com.dalrarel.common.persistence.api.contents.impl

import com.dalrarel.common.models.contents.TutorialContent
import com.dalrarel.common.persistence.api.contents.ITutorialContentsRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkNoResultException
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException
import com.dalrarel.common.persistence.network.repository.ITutorialContentsNetwork

class TutorialContentsRepoImpl(
    private val tcontentsNetwork: ITutorialContentsNetwork,
) : ITutorialContentsRepo {

    @Throws(RepoErrorException::class, RepoNoResultException::class)
    override suspend fun getTutorialContentsById(id: Int): TutorialContent {
        return try {
            tcontentsNetwork.getTutorialContentById(id)
        } catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    @Throws(RepoErrorException::class, RepoNoResultException::class)
    override suspend fun getTutorialContents(): List<TutorialContent> {
        return try {
            // The whole list gets the same exception translation as the lookup by id.
            tcontentsNetwork.getTutorialContents()
        } catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

}
