package com.dalrarel.common.ui.features.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.domain.interactor.device.UpdateDeviceInteractor
import com.dalrarel.common.domain.interactor.languages.SyncLanguagesStringInteract
import com.dalrarel.common.domain.interactor.user.session.GetCurrentSessionInteract
import com.dalrarel.common.domain.interactor.user.session.RefreshSessionInteract
import com.dalrarel.common.domain.interactor.user.session.SyncCurrentSessionLanguageInteract
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.models.user.UserSession
import com.dalrarel.common.persistence.api.device.IDeviceRepo
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkLegalException
import com.dalrarel.common.utils.ServiceLocator

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * @class SplashScreenViewModel. View model class that retrieves current user session
 * and preferences.
 *
 * @property session UserSession object stored for caching the session
 * @property error Exception object stored for caching Exceptions that may occur while
 * getting the Session, if any.
 */
class SplashScreenViewModel : ViewModel() {

    /** @property result exposes a [MutableLiveData] reflecting the result of the operation */
    val result: MutableLiveData<SessionOperationResult> by lazy {
        // Created on first access; postValue allows updates from any thread.
        MutableLiveData<SessionOperationResult>()
    }

    /** @property session exposes a [MutableLiveData] with the resulting user session */
    val session: MutableLiveData<UserSession> by lazy {
        MutableLiveData<UserSession>()
    }

    /** @property preferences exposes a [MutableLiveData] with resulting the user preferences */
    val preferences: MutableLiveData<UserPreference> by lazy {
        MutableLiveData<UserPreference>()
    }

    /** @property error exposes a [MutableLiveData] with occurred errors */
    val error: MutableLiveData<Exception> by lazy {
        MutableLiveData<Exception>()
    }

    /**
     * @fun loadSession Executes the interactor that retrieves an existing user session and the
     * user preferences from persistence. Posts the resulting [UserSession]
     * and the [UserPreference] in the case the session was found. On the contrary, in the case
     * of a not found session it posts the exception.
     *
     * @returns [Job]
     */
    fun loadSession(): Job {
        // The coroutine is cancelled when the ViewModel is cleared; the returned Job lets callers
        // wait for or cancel the load.
        return viewModelScope.launch {
            // Repositories are looked up by the string form of their KClass, so they must be
            // registered under that same key; a missing or mistyped entry fails the cast inside
            // the coroutine.
            val getCurrentSessionInteractor = GetCurrentSessionInteract.getInstance(
                ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
                ServiceLocator.get(IPreferencesRepo::class.toString()) as IPreferencesRepo
            )

            getCurrentSessionInteractor.execute(
                { userSession, userPreferences ->
                    session.postValue(userSession)
                    preferences.postValue(userPreferences)
                    // Posted last so that observers reacting to SESSION_FOUND already see the
                    // session and preferences values: posted values are applied on the main thread
                    // in posting order.
                    result.postValue(SessionOperationResult.SESSION_FOUND)
                }, {
                    error.postValue(it)
                    // The error is posted before the result, so observers of SESSION_NOT_FOUND can
                    // read it from error.
                    result.postValue(SessionOperationResult.SESSION_NOT_FOUND)
                })
        }
    }

    /**
     * @fun refreshSession Executes the interactor that refreshes the user session for the given
     * content ids and posts the resulting session, preferences and operation result.
     *
     * @returns [Job]
     */
    fun refreshSession(contentsIds: List<String> = ArrayList()): Job {
        return viewModelScope.launch {
            val refreshSessionInteractor = RefreshSessionInteract.getInstance(
                ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware,
                ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
                ServiceLocator.get(IPreferencesRepo::class.toString()) as IPreferencesRepo,
                UpdateDeviceInteractor.getInstance(ServiceLocator.get(IDeviceRepo::class.toString()) as IDeviceRepo),
                SyncCurrentSessionLanguageInteract.getInstance(
                    ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware,
                    ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
                    SyncLanguagesStringInteract.getInstance(LanguageResourcesManager.getInstance(ServiceLocator.get(ILanguageStringRepo::class.toString()) as ILanguageStringRepo)),
                    LanguageResourcesManager.getInstance(ServiceLocator.get(ILanguageStringRepo::class.toString()) as ILanguageStringRepo)
                )
            )

            // An empty contentsIds list is the default and is passed through unchanged.
            refreshSessionInteractor.execute(RefreshSessionInteract.Params(contentsIds),
                { userProfile, userSession, userPreferences ->
                    session.postValue(userSession)
                    preferences.postValue(userPreferences)
                    result.postValue(SessionOperationResult.SESSION_REFRESH_SUCCESS)
                },
                {
                    error.postValue(it)
                    // Only the exception's cause is checked, so a NetworkLegalException must
                    // arrive wrapped to map to LEGAL_CONTENT_PENDING_REVIEW; one passed in
                    // directly, or nested deeper, maps to SESSION_REFRESH_FAILED.
                    if (it.cause is NetworkLegalException ) {
                        result.postValue(SessionOperationResult.LEGAL_CONTENT_PENDING_REVIEW)
                    } else {
                        result.postValue(SessionOperationResult.SESSION_REFRESH_FAILED)
                    }
                })
        }
    }
}
