/*
 * Responds to a received broadcast by refreshing the decimal formats and then re-syncing the
 * current session's language strings in a coroutine. goAsync keeps the broadcast open after
 * onReceive returns, and the pending result is finished only from the sync's completion callback.
 * All dependencies come from ServiceLocator, keyed by the interface class's string name.
 */
package com.dalrarel.common.ui.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.domain.interactor.languages.SyncLanguagesStringInteract
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.domain.interactor.user.session.SyncCurrentSessionLanguageInteract
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.utils.ServiceLocator

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ActionLocaleChangedBroadcastReceiver : BroadcastReceiver() {

    lateinit var goAsyncPendingResult :  PendingResult

    override fun onReceive(context: Context?, intent: Intent?) {

        // goAsync must be called inside onReceive; it is stored so the coroutine can release it
        // later. If the execute callback is skipped, the broadcast stays unfinished.
        goAsyncPendingResult = goAsync()

        val getPreferencesInteract = GetPreferencesInteract.getInstance(
            ServiceLocator[IUserRepo::class.toString()] as IUserRepo,
            ServiceLocator[IPreferencesRepo::class.toString()] as IPreferencesRepo
        )
        // Runs synchronously within onReceive, before the coroutine is launched.
        MeasuresManager.getInstance(getPreferencesInteract).updateDecimalFormats()

        GlobalScope.launch {
            // The LanguageResourcesManager lookup is built twice: once wrapped in
            // SyncLanguagesStringInteract and once passed directly.
            SyncCurrentSessionLanguageInteract.getInstance(
                ServiceLocator[IApplicationAware::class.toString()] as IApplicationAware,
                ServiceLocator[IUserRepo::class.toString()] as IUserRepo,
                SyncLanguagesStringInteract.getInstance(
                    LanguageResourcesManager.getInstance(
                        ServiceLocator[ILanguageStringRepo::class.toString()] as ILanguageStringRepo
                    )
                ),
                LanguageResourcesManager.getInstance(
                    ServiceLocator[ILanguageStringRepo::class.toString()] as ILanguageStringRepo
                )
            ).execute {
                // Lets the system end the broadcast that goAsync held open.
                goAsyncPendingResult.finish()
            }
        }
    }


}
