/*
 * Declares suspend network calls that fetch the list of TutorialContent and a single
 * TutorialContent by integer id.
 */
package com.dalrarel.common.persistence.network.repository

import com.dalrarel.common.models.contents.TutorialContent
import com.dalrarel.common.persistence.commons.exception.network.NetworkException

interface ITutorialContentsNetwork {

    /**
     * Gets TutorialContents from network.
     * @throws com.dalrarel.common.persistence.commons.exception.network.NetworkException
     */
    @Throws(NetworkException::class)
    suspend fun getTutorialContents(): List<TutorialContent>

    /**
     * Gets TutorialContent specified by id.
     * @throws com.dalrarel.common.persistence.commons.exception.network.NetworkException
     */
    @Throws(NetworkException::class)
    suspend fun getTutorialContentById(id: Int): TutorialContent
}
