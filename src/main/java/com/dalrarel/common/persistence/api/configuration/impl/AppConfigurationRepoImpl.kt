/*
 * Fetches the app configuration for a given app and platform by delegating to the network layer.
 * Network failures are turned into repository exception types.
 */
package com.dalrarel.common.persistence.api.configuration.impl

import com.dalrarel.common.models.app.AppConfiguration
import com.dalrarel.common.persistence.api.configuration.IAppConfigurationRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkNoResultException
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException
import com.dalrarel.common.persistence.network.repository.IAppConfigurationNetwork

class AppConfigurationRepoImpl(private val appConfigurationNetwork: IAppConfigurationNetwork):
    IAppConfigurationRepo {

    override suspend fun getConfiguration(appName: String, platformName: String): AppConfiguration {
        try {
            return appConfigurationNetwork.getConfiguration(appName, platformName)
        } catch (e: NetworkNoResultException) {
            // A no-result failure from the network becomes RepoNoResultException. This clause sits
            // before the general one, so it is matched first; any other exception becomes
            // RepoErrorException, which wraps the original.
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }
}
