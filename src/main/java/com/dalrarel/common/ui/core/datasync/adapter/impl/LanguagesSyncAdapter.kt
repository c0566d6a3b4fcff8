/*
 * Connects the language strings repository to the data sync flow. isNeeded reports whether the
 * last language sync failed. onSync runs that sync again, wraps success in a DataSyncEvent with a
 * fixed message and passes any exception to onError unchanged.
 */
package com.dalrarel.common.ui.core.datasync.adapter.impl

import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.ui.core.datasync.adapter.IDataSyncAdapter
import com.dalrarel.common.ui.core.datasync.model.DataSyncEvent
import com.dalrarel.common.utils.ServiceLocator

class LanguagesSyncAdapter : IDataSyncAdapter {

    override suspend fun onSync(onSuccess: (DataSyncEvent) -> Unit, onError: (Exception) -> Unit) {
        // The repo is found under its KClass toString key, and the non-null `as` cast throws if
        // that key holds nothing or holds another type.
        val languageStringRepo = ServiceLocator[ILanguageStringRepo::class.toString()] as ILanguageStringRepo
        LanguageResourcesManager.getInstance(languageStringRepo)
            .retryLastSync(onSuccess = { onSuccess(DataSyncEvent("Language configuration synchronized successfully")) }, onError = onError)
    }

    override suspend fun isNeeded(): Boolean {
        val languageStringRepo = ServiceLocator[ILanguageStringRepo::class.toString()] as ILanguageStringRepo
        return !LanguageResourcesManager.getInstance(languageStringRepo).lastSyncWasSuccessful()
    }
}
