/*
 * Fetches the technical manual contents from the manual contents service and returns them as
 * domain models, running the call inside the inherited wrapNetworkCall block.
 */
package com.dalrarel.common.persistence.network.repository.impl

import com.dalrarel.common.models.contents.ManualContent
import com.dalrarel.common.persistence.network.mappers.toModelList
import com.dalrarel.common.persistence.network.repository.AbstractNetworkRepository
import com.dalrarel.common.persistence.network.repository.IManualContentsNetwork
import com.dalrarel.common.persistence.network.service.IManualContentsService
import com.squareup.moshi.Moshi

internal class ManualContentsNetworkImpl(
    private val manualContentsService: IManualContentsService,
    moshi: Moshi
) : AbstractNetworkRepository(moshi), IManualContentsNetwork {
    override suspend fun getTechnicalContents(): List<ManualContent> {
        return wrapNetworkCall {
            // The response payload is converted with the toModelList extension, and the mapped
            // list is what the method returns.
            manualContentsService.getTechnicalContents()
                .data
                .toModelList()
        }
    }
}
