/*
 * Declares the brand network operations, each a suspend function declared to throw
 * NetworkException.
 */
package com.dalrarel.common.persistence.network.repository

import com.dalrarel.common.models.LegalContent
import com.dalrarel.common.models.brand.Brand
import com.dalrarel.common.persistence.commons.exception.network.NetworkException

interface IBrandNetwork {
    @Throws(NetworkException::class)
    suspend fun all(): List<Brand>

    /**
     * This returns a single Brand, unlike the other operations, which return lists.
     */
    @Throws(NetworkException::class)
    suspend fun active(): Brand

    /**
     * @throws [NetworkException]
     */
    @Throws(NetworkException::class)
    suspend fun getMyBrands(): List<Brand>

    /**
     * @throws [NetworkException]
     */
    @Throws(NetworkException::class)
    suspend fun getLegalContentsOfActiveBrand(): List<LegalContent>
}
