/*
 * Declares one suspend network call that returns the list of ManualContent from
 * getTechnicalContents and may throw NetworkException.
 */
package com.dalrarel.common.persistence.network.repository

import com.dalrarel.common.models.contents.ManualContent
import com.dalrarel.common.persistence.commons.exception.network.NetworkException

interface IManualContentsNetwork {

    /**
     * Gets technical contents.
     * @throws com.dalrarel.common.persistence.commons.exception.network.NetworkException
     */
    @Throws(NetworkException::class)
    suspend fun getTechnicalContents(): List<ManualContent>
}
