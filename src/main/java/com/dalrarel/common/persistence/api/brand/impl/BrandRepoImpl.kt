/*
 * Implements the brand repository by passing every call straight to the injected network source
 * and translating what it throws. A NetworkNoResultException becomes RepoNoResultException, and
 * any other Exception becomes RepoErrorException, each built from the original exception.
 */
package com.dalrarel.common.persistence.api.brand.impl

import com.dalrarel.common.models.LegalContent
import com.dalrarel.common.models.brand.Brand
import com.dalrarel.common.persistence.api.brand.IBrandRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkNoResultException
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException
import com.dalrarel.common.persistence.network.repository.IBrandNetwork

/**
 * Holds no state beyond the network source, so the three calls are independent and need no order.
 */
class BrandRepoImpl(
    private val brandNetwork: IBrandNetwork
) : IBrandRepo {

    @Throws(
        RepoErrorException::class,
        RepoNoResultException::class
    )
    override suspend fun getMyBrands(): List<Brand> {
        return try {
            brandNetwork.getMyBrands()
        } catch (ex: NetworkNoResultException) {
            // The NetworkNoResultException clause must stay before the general Exception clause,
            // because otherwise every failure, empty results included, would surface as
            // RepoErrorException.
            throw RepoNoResultException(ex)
        } catch (ex: Exception) {
            throw RepoErrorException(ex)
        }
    }

    @Throws(
        RepoErrorException::class,
        RepoNoResultException::class
    )
    override suspend fun getActiveBrand(): Brand? {
        return try {
            // A null from the network passes through unchanged; only a thrown
            // NetworkNoResultException becomes RepoNoResultException.
            brandNetwork.active()
        } catch (ex: NetworkNoResultException) {
            throw RepoNoResultException(ex)
        } catch (ex: Exception) {
            throw RepoErrorException(ex)
        }
    }

    @Throws(
        RepoErrorException::class,
        RepoNoResultException::class
    )
    override suspend fun getLegalContentsOfActiveBrand(): List<LegalContent> {
        return try {
            brandNetwork.getLegalContentsOfActiveBrand()
        } catch (ex: NetworkNoResultException) {
            throw RepoNoResultException(ex)
        } catch (ex: Exception) {
            throw RepoErrorException(ex)
        }
    }
}
