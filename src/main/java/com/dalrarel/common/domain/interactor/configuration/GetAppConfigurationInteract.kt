/*
 * Fetches the app configuration for an app and platform, syncing the current session language
 * first, and reports through callbacks instead of a return value. The constructor is private, so
 * instances come from getInstance. An exception from the sync or the repository lookup is printed
 * and passed to onError.
 */
package com.dalrarel.common.domain.interactor.configuration

import com.dalrarel.common.domain.interactor.user.session.SyncCurrentSessionLanguageInteract
import com.dalrarel.common.models.app.AppConfiguration
import com.dalrarel.common.persistence.api.configuration.IAppConfigurationRepo

import kotlin.jvm.JvmStatic

class GetAppConfigurationInteract private constructor(
    private val appConfigurationRepo: IAppConfigurationRepo,
    private val syncCurrentSessionLanguageInteract: SyncCurrentSessionLanguageInteract
) {

    suspend fun execute(
        params: Params,
        onSuccess: (AppConfiguration) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            // The sync finishes before the fetch. If it throws, the fetch is skipped.
            syncCurrentSessionLanguageInteract.execute {}
            // onSuccess is called inside the try, so an exception it throws also reaches onError.
            onSuccess(
                appConfigurationRepo.getConfiguration(
                    params.appName,
                    params.platformName
                )
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
            onError(ex)
        }
    }

    /**
     * Field order is platformName then appName, while getConfiguration takes appName first.
     */
    data class Params(
        val platformName: String,
        val appName: String
    )

    companion object {

        /**
         * JvmStatic lets Java callers invoke getInstance directly on the class.
         */
        @JvmStatic
        fun getInstance(
            appConfigurationRepo: IAppConfigurationRepo,
            syncCurrentSessionLanguageInteract: SyncCurrentSessionLanguageInteract
        ): GetAppConfigurationInteract {
            return GetAppConfigurationInteract(
                appConfigurationRepo,
                syncCurrentSessionLanguageInteract
            )
        }
    }
}
