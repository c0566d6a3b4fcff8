/*
 * Fetches an app configuration for a given app and platform. It calls the injected service inside
 * wrapNetworkCall, which comes from AbstractNetworkRepository and is built with the supplied Moshi
 * instance. It then turns the response's data into the domain model with AppConfigurationMapper.
 */
package com.dalrarel.common.persistence.network.repository.impl

import com.dalrarel.common.models.app.AppConfiguration
import com.dalrarel.common.persistence.network.mappers.AppConfigurationMapper
import com.dalrarel.common.persistence.network.repository.AbstractNetworkRepository
import com.dalrarel.common.persistence.network.repository.IAppConfigurationNetwork
import com.dalrarel.common.persistence.network.service.IAppConfigurationService
import com.squareup.moshi.Moshi

class AppConfigurationNetworkImpl(
    private val appConfigurationService: IAppConfigurationService,
    moshi: Moshi
): AbstractNetworkRepository(moshi), IAppConfigurationNetwork {

    /**
     * The interface takes appName first, but the service call below swaps the order.
     */
    override suspend fun getConfiguration(appName: String, platformName: String): AppConfiguration {
        return wrapNetworkCall {
            // The service expects the platform first, then the app name
            val response = appConfigurationService.getConfiguration(platformName, appName)
            // The mapped model is the last expression of the block passed to wrapNetworkCall.
            AppConfigurationMapper.dtoToModel(response.data)
        }
    }
}
