/*
 * Loads tutorial contents from the tutorial service, either the whole list or a single item by id,
 * and maps the transfer objects to TutorialContent models. Both calls run inside the base
 * repository's wrapNetworkCall.
 */
package com.dalrarel.common.persistence.network.repository.impl

import com.dalrarel.common.models.contents.TutorialContent
import com.dalrarel.common.persistence.network.mappers.toModel
import com.dalrarel.common.persistence.network.mappers.toModelList
import com.dalrarel.common.persistence.network.models.response.TutorialContentDTO
import com.dalrarel.common.persistence.network.repository.AbstractNetworkRepository
import com.dalrarel.common.persistence.network.repository.ITutorialContentsNetwork
import com.dalrarel.common.persistence.network.service.ITutorialContentsService
import com.squareup.moshi.Moshi

internal class TutorialContentsNetworkImpl(
    private val tutorialContentsService: ITutorialContentsService,
    moshi: Moshi
) : AbstractNetworkRepository(moshi), ITutorialContentsNetwork {
    override suspend fun getTutorialContents(): List<TutorialContent> {
        return wrapNetworkCall {
            // The next line's cast to List<TutorialContentDTO> only checks that data is a List,
            // because the element type is erased at runtime. An element of the wrong type fails
            // later inside toModelList.
            val response = tutorialContentsService.getTutorialContents()
            (response.data as List<TutorialContentDTO>).toModelList()
        }
    }

    override suspend fun getTutorialContentById(id: Int): TutorialContent {
        return wrapNetworkCall {
            val response = tutorialContentsService.getTutorialContentById(id)
            (response.data as TutorialContentDTO).toModel()
        }
    }
}
