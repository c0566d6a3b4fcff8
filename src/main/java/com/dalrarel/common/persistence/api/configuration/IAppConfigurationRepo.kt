/*
 * Declares how the app loads its configuration for a given app name and platform name, as one
 * suspend call whose failures arrive as repository exceptions.
 */
package com.dalrarel.common.persistence.api.configuration

import com.dalrarel.common.models.app.AppConfiguration
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException

interface IAppConfigurationRepo {

    /**
     * Callers must handle RepoNoResultException and RepoErrorException.
     */
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun getConfiguration(
        appName: String,
        platformName: String
    ): AppConfiguration
}
