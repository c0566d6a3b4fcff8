package com.dalrarel.common.persistence.network.repository

import com.dalrarel.common.models.app.AppConfiguration
import com.dalrarel.common.persistence.commons.exception.network.NetworkException

/**
 * Configuration is resolved per app name and platform name. Failures surface as NetworkException.
 */
interface IAppConfigurationNetwork {

    /**
     * Gets the application configuration for the current [appName] and [platformName].
     * @throws com.dalrarel.common.persistence.commons.exception.network.NetworkException
     */
    @Throws(NetworkException::class)
    suspend fun getConfiguration(appName: String, platformName: String): AppConfiguration

}
