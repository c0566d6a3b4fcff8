/*
 * Serves CContent lists from the network source. A network no-result exception becomes
 * RepoNoResultException, and any other exception becomes RepoErrorException, each wrapping the
 * original.
 */
package com.dalrarel.common.persistence.api.contents.impl

import com.dalrarel.common.models.contents.CContent
import com.dalrarel.common.persistence.api.contents.ICContentsRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkNoResultException
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException
import com.dalrarel.common.persistence.network.repository.ICContentsNetwork

class CContentsRepoImpl(private val ccontentsNetwork: ICContentsNetwork) : ICContentsRepo {
    /**
     * The parameter has no default here because a Kotlin override uses the interface's null
     * default; the id goes to the network call unchanged.
     */
    override suspend fun getContents(objectModelId: Int?): List<CContent> {
        try {
            return ccontentsNetwork.getContents(objectModelId)
        } catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }
}
