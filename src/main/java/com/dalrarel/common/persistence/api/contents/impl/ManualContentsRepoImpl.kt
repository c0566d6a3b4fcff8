/*
 * Retrieves the technical ManualContent list through the injected network source and maps its
 * exceptions onto repository exception types, wrapping the original in each case.
 */
package com.dalrarel.common.persistence.api.contents.impl

import com.dalrarel.common.models.contents.ManualContent
import com.dalrarel.common.persistence.api.contents.IManualContentsRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkNoResultException
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException
import com.dalrarel.common.persistence.network.repository.IManualContentsNetwork

class ManualContentsRepoImpl(private val tcontentsNetwork: IManualContentsNetwork) : IManualContentsRepo {
    override suspend fun getTechnicalContents(): List<ManualContent> {
        try {
            return tcontentsNetwork.getTechnicalContents()
        } catch (e: NetworkNoResultException) {
            // This clause is matched before the catch-all, so a no-result outcome reaches callers
            // as RepoNoResultException rather than as a generic RepoErrorException.
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }
}
