/*
 * Declares the brand data the app can read: the user's brands, the active brand and that brand's
 * legal contents. Each is a suspend call that reports failure through repository exceptions.
 */
package com.dalrarel.common.persistence.api.brand

import com.dalrarel.common.models.LegalContent
import com.dalrarel.common.models.brand.Brand
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException

interface IBrandRepo {

    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun getMyBrands(): List<Brand>

    /**
     * The result is nullable, so a missing active brand can come back as null instead of raising
     * RepoNoResultException.
     */
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun getActiveBrand(): Brand?

    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun getLegalContentsOfActiveBrand(): List<LegalContent>
}
