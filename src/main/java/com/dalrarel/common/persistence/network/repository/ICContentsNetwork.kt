package com.dalrarel.common.persistence.network.repository

import com.dalrarel.common.models.contents.CContent
import com.dalrarel.common.persistence.commons.exception.network.NetworkException

/**
 * objectModelId defaults to null, so callers may omit it entirely.
 */
interface ICContentsNetwork {

    /**
     * Gets CContents from network
     * @param objectModelId: Int for specific object model id
     * @throws com.dalrarel.common.persistence.commons.exception.network.NetworkException
     */
    @Throws(NetworkException::class)
    suspend fun getContents(objectModelId: Int? = null): List<CContent>
}
