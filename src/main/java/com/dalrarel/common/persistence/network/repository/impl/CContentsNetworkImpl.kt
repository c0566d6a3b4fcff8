/*
 * Loads CContent items from the contents service through wrapNetworkCall, inherited from the
 * Moshi-backed AbstractNetworkRepository. It then maps the response data to a list of domain
 * models.
 */
package com.dalrarel.common.persistence.network.repository.impl

import com.dalrarel.common.models.contents.CContent
import com.dalrarel.common.persistence.network.mappers.CContentMapper
import com.dalrarel.common.persistence.network.repository.AbstractNetworkRepository
import com.dalrarel.common.persistence.network.repository.ICContentsNetwork
import com.dalrarel.common.persistence.network.service.ICContentsService
import com.squareup.moshi.Moshi

class CContentsNetworkImpl(
    private val contentsService: ICContentsService,
    moshi: Moshi
): AbstractNetworkRepository(moshi), ICContentsNetwork {

    override suspend fun getContents(objectModelId: Int?): List<CContent> {
        return wrapNetworkCall {
            // objectModelId is nullable and is passed to the service unchanged.
            val response = contentsService.getContents(objectModelId)
            // Uses dtoToModelList, a differently named mapper function from the dtoToModel used by
            // the other repositories.
            CContentMapper.dtoToModelList(response.data)
        }
    }
}
