/*
 * Fetches news content from a remote service and turns the response data into NewsContent models,
 * with each request run inside wrapNetworkCall inherited from AbstractNetworkRepository, which
 * receives the Moshi instance.
 */
package com.dalrarel.common.persistence.network.repository.impl

import com.dalrarel.common.models.contents.NewsContent
import com.dalrarel.common.persistence.network.mappers.toModel
import com.dalrarel.common.persistence.network.mappers.toModelList
import com.dalrarel.common.persistence.network.repository.AbstractNetworkRepository
import com.dalrarel.common.persistence.network.repository.INewContentsNetwork
import com.dalrarel.common.persistence.network.service.INewsContentsService
import com.squareup.moshi.Moshi

class NewContentsNetworkImpl(private val newContentsService: INewsContentsService, moshi: Moshi) :
    AbstractNetworkRepository(moshi), INewContentsNetwork {

    override suspend fun getNewContents(offset: Int, limit: Int?, getEbikeNews: Boolean): List<NewsContent> =
        wrapNetworkCall {
            // A null limit falls back to 20, so getNewContents(0, null, false) asks the service
            // for 20 items from offset 0, and the response's data list is then mapped with
            // toModelList.
            newContentsService.getNewContents(offset, limit ?: 20, getEbikeNews).data.toModelList()
        }

    override suspend fun getNewContentById(id: Int): NewsContent =
        wrapNetworkCall {
            newContentsService.getNewContentsById(id).data.toModel()
        }
}
