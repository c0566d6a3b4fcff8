/*
 * SessionViewModel runs the sign-in session flows and reports their outcomes through LiveData
 * fields. Each public method launches a coroutine in viewModelScope and builds its interactor from
 * repositories resolved by ServiceLocator. It then runs the interactor and turns the callbacks
 * into posts on session, preferences and error, plus a SignInOperationResultEnum on result. In
 * each callback shown, result is written last, after the data or error it describes. An observer
 * can therefore treat result as the signal to read the other fields.
 */
package com.dalrarel.common.ui.features.intro.signin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.domain.interactor.device.UpdateDeviceInteractor
import com.dalrarel.common.domain.interactor.languages.SyncLanguagesStringInteract
import com.dalrarel.common.domain.interactor.user.SendEmailActiveInteract
import com.dalrarel.common.domain.interactor.user.session.CreateSessionInteract
import com.dalrarel.common.domain.interactor.user.session.GetCurrentSessionInteract
import com.dalrarel.common.domain.interactor.user.session.RefreshSessionInteract
import com.dalrarel.common.domain.interactor.user.session.SyncCurrentSessionLanguageInteract
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.user.User
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.models.user.UserSession
import com.dalrarel.common.persistence.api.device.IDeviceRepo
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkBadRequestException
import com.dalrarel.common.persistence.commons.exception.network.NetworkForbiddenException
import com.dalrarel.common.persistence.commons.exception.network.NetworkLegalException
import com.dalrarel.common.persistence.commons.exception.network.NetworkLoginAttemptsExceededException
import com.dalrarel.common.persistence.commons.exception.network.NetworkUnauthorizedException
import com.dalrarel.common.persistence.commons.exception.network.NetworkUnverifiedAccountException
import com.dalrarel.common.ui.features.intro.signup.SignInOperationResultEnum
import com.dalrarel.common.utils.ServiceLocator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SessionViewModel : ViewModel() {
     /**
      * Outcome code of the latest operation. Every method writes it, so one observer sees the
      * results of loading, refreshing, creating and resending in the order they were posted.
      */
     val result: MutableLiveData<SignInOperationResultEnum> by lazy { MutableLiveData<SignInOperationResultEnum>() }
     val session: MutableLiveData<UserSession> by lazy { MutableLiveData<UserSession>() }
     val preferences: MutableLiveData<UserPreference> by lazy { MutableLiveData<UserPreference>() }
     /**
      * Last failure reported by any operation. sendEmailActive resets it to null on success, while
      * the other methods leave the old value in place on success.
      */
     val error: MutableLiveData<Exception> by lazy { MutableLiveData<Exception>() }
     /**
      * Written only by sendEmailActive, before its request runs, so it holds the address of the
      * latest resend attempt even if that attempt fails.
      */
     val email: MutableLiveData<String> by lazy { MutableLiveData<String>() }
     val password: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * Loads an already stored session without a network sign-in. On success it posts the session,
     * the preferences and SESSION_AVAILABLE. On any error it posts the exception and
     * SESSION_NOT_AVAILABLE. It returns the launched Job.
     */
    fun tryLoadCurrentSession() = viewModelScope.launch {

        // Repositories are looked up by the string form of their KClass. The unchecked cast throws
        // ClassCastException if something of another type is registered under that key.
        val getCurrentSessionInteract = GetCurrentSessionInteract.getInstance(
            ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
            ServiceLocator.get(IPreferencesRepo::class.toString()) as IPreferencesRepo
            )


        getCurrentSessionInteract.execute(
            onSuccess = { userSession: UserSession, userPreference: UserPreference ->
                this@SessionViewModel.session.postValue(userSession)
                this@SessionViewModel.preferences.postValue(userPreference)
                this@SessionViewModel.result.postValue(SignInOperationResultEnum.SESSION_AVAILABLE)
                },
            onError = { error -> this@SessionViewModel.error.postValue(error)
                this@SessionViewModel.result.postValue(SignInOperationResultEnum.SESSION_NOT_AVAILABLE)
                }
        )
    }

     /**
      * With no argument, the contentsIds list is empty and is wrapped unchanged into
      * RefreshSessionInteract.Params.
      */
     fun refreshSession(contentsIds: List<String> = ArrayList()) = viewModelScope.launch {

        // The same nested dependencies are built on each call. SyncCurrentSessionLanguageInteract
        // gets a LanguageResourcesManager twice: once inside SyncLanguagesStringInteract and once
        // directly.
        val refreshSessionInteractor : RefreshSessionInteract = RefreshSessionInteract.getInstance(
                ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware,
                ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
                ServiceLocator.get(IPreferencesRepo::class.toString()) as IPreferencesRepo,
                UpdateDeviceInteractor.getInstance(ServiceLocator.get(IDeviceRepo::class.toString()) as IDeviceRepo),
                SyncCurrentSessionLanguageInteract.getInstance(
                    ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware,
                    ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
                    SyncLanguagesStringInteract.getInstance(
                        LanguageResourcesManager.getInstance(
                        ServiceLocator.get(ILanguageStringRepo::class.toString()) as ILanguageStringRepo
                    )),
                    LanguageResourcesManager.getInstance(
                        ServiceLocator.get(ILanguageStringRepo::class.toString()) as ILanguageStringRepo
                    )
                )
            )

        // The success callback ignores the returned User and publishes only the session and the
        // preferences.
        refreshSessionInteractor.execute(
            params = RefreshSessionInteract.Params(contentsIds),
            onSuccess = {user: User, userSession: UserSession, userPreferences: UserPreference ->
                session.postValue(userSession)
                preferences.postValue(userPreferences)
                result.postValue(SignInOperationResultEnum.SESSION_REFRESH_SUCCESS)
            },

            onError = {
                this@SessionViewModel.error.postValue(it);
                if (it.cause is NetworkLegalException) {
                    // Only the wrapped cause is checked. An error whose cause is a
                    // NetworkLegalException maps here, while a NetworkLegalException passed
                    // directly as the error itself falls through to SESSION_REFRESH_FAILED.
                    this@SessionViewModel.result.postValue(SignInOperationResultEnum.LEGAL_CONTENT_PENDING_REVIEW)
                } else {
                    this@SessionViewModel.result.postValue(SignInOperationResultEnum.SESSION_REFRESH_FAILED)
                }
            }
        )
    }

     /**
      * Both overloads share the private createSession below, so they map outcomes the same way;
      * contentIds may be null.
      */
     fun createSession(email: String, password: String, contentIds:List<String>? = null): Job {
        // Both overloads only wrap their arguments into a TypeSessionParams subtype. All
        // interactor setup and outcome mapping happen in the private createSession.
        return createSession(CreateSessionInteract.TypeSessionParams.EmailAndPasswordParams(email,password,contentIds))
    }

     fun createSession(accessToken: String, contentIds:List<String>? = null): Job {
        // Same as the email overload, but the interactor gets an access token instead of
        // credentials.
        return createSession(CreateSessionInteract.TypeSessionParams.AccessTokenParams(accessToken,contentIds))
    }

     /**
      * Asks the backend to resend the account activation email to sendToEmail. Success and failure
      * are reported as RESEND_EMAIL_ACTIVE_SUCCESS or RESEND_EMAIL_ACTIVE_FAILED.
      */
     fun sendEmailActive(sendToEmail: String)= viewModelScope.launch {
         // This uses setValue, not postValue. It works because viewModelScope starts on the main
         // dispatcher, so this line runs on the main thread before any suspension.
         this@SessionViewModel.email.value=sendToEmail
        val sendMailInteract : SendEmailActiveInteract = SendEmailActiveInteract.getInstance(ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo)
        // Both callbacks assign error with setValue, which LiveData only accepts on the main
        // thread, so execute must call them there. The result field, by contrast, is updated with
        // postValue.
        sendMailInteract.execute(
            params= SendEmailActiveInteract.Params(sendToEmail),
            onSuccess =     {this@SessionViewModel.result.postValue(SignInOperationResultEnum.RESEND_EMAIL_ACTIVE_SUCCESS)
                this@SessionViewModel.error.value=null},
            onError =     {
                this@SessionViewModel.result.postValue(SignInOperationResultEnum.RESEND_EMAIL_ACTIVE_FAILED)
                this@SessionViewModel.error.value=it}
        )

    }

     /**
      * Builds CreateSessionInteract with language sync and device update dependencies. It returns
      * the launched Job, which both public overloads pass back to the caller.
      */
     private fun createSession (params: CreateSessionInteract.TypeSessionParams) = viewModelScope.launch {
        val createSessionInteract = CreateSessionInteract.getInstance(
            ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware,
            ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,ServiceLocator.get(IPreferencesRepo::class.toString()) as IPreferencesRepo,
            SyncCurrentSessionLanguageInteract.getInstance(
                ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware,
                ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
                SyncLanguagesStringInteract.getInstance(
                    LanguageResourcesManager.getInstance(ServiceLocator.get(ILanguageStringRepo::class.toString()) as ILanguageStringRepo)
                ),
                LanguageResourcesManager.getInstance(
                    ServiceLocator.get(ILanguageStringRepo::class.toString()) as ILanguageStringRepo
                )
            ),
            UpdateDeviceInteractor.getInstance(ServiceLocator.get(IDeviceRepo::class.toString()) as IDeviceRepo )
        )
        // Failures are classified by the class of it.cause. For example, a cause of
        // NetworkUnauthorizedException yields INVALID_CREDENTIALS. A null cause, or any class not
        // listed, yields ERROR_AT_CREATE_SESSION. The exception itself is always posted to error
        // first.
        createSessionInteract.execute(
            type = params,
            onSucc = {user: User, session: UserSession, preference:UserPreference ->
                this@SessionViewModel.session.postValue(session)
                this@SessionViewModel.preferences.postValue(preference)
                this@SessionViewModel.result.postValue(SignInOperationResultEnum.SESSION_CREATED_SUCCESS)
            },
            onError = {
                this@SessionViewModel.error.postValue(it);
                when(it.cause) {
                    is NetworkUnauthorizedException -> this@SessionViewModel.result.postValue(SignInOperationResultEnum.INVALID_CREDENTIALS)
                    is NetworkUnverifiedAccountException -> this@SessionViewModel.result.postValue(SignInOperationResultEnum.UNVERIFIED_ACCOUNT)
                    is NetworkBadRequestException -> this@SessionViewModel.result.postValue(SignInOperationResultEnum.BAD_REQUEST)
                    is NetworkForbiddenException -> this@SessionViewModel.result.postValue(SignInOperationResultEnum.FORBIDDEN_ACCESS)
                    is NetworkLegalException -> this@SessionViewModel.result.postValue(SignInOperationResultEnum.LEGAL_CONTENT_PENDING_REVIEW)
                    is NetworkLoginAttemptsExceededException -> this@SessionViewModel.result.postValue(SignInOperationResultEnum.LOGIN_ATTEMPTS_EXCEEDED)
                    else -> this@SessionViewModel.result.postValue(SignInOperationResultEnum.ERROR_AT_CREATE_SESSION)
                }
            }
        )
    }

}
