/*
 * Holds the app-wide user session as one LiveData of SessionState and moves it through loading and
 * closing. load gets the profile and then the preferences through repositories looked up in
 * ServiceLocator, and posts either LoadSuccessState or LoadErrorState. close posts CloseState and
 * is also started by the expiry subscription, which runs from init until onCleared. The locale,
 * profile and preference getters read the last delivered state, so they give defaults or null
 * until a LoadSuccessState has arrived.
 */
package com.dalrarel.common.ui.viewmodels.user

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.core.extension.toLocale
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.domain.interactor.profile.GetProfileInteract
import com.dalrarel.common.domain.interactor.user.session.ICloseSessionInteract
import com.dalrarel.common.domain.interactor.user.session.SessionExpiredInteract
import com.dalrarel.common.models.user.User
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.utils.ServiceLocator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

class UserSessionGlobalViewModel: ViewModel() {

    val sessionStateLiveData : MutableLiveData<SessionState> by lazy {
        MutableLiveData<SessionState>()
    }
    var objectInstanceSerial : String? = null
    var macAddress : String? = null

    // The Java-style accessors beside the properties, for the callers that use them.
    @JvmName("readSessionStateLiveData") fun getSessionStateLiveData() = sessionStateLiveData
    @JvmName("changeObjectInstanceSerial") fun setObjectInstanceSerial(objectInstanceSerial: String?) { this.objectInstanceSerial = objectInstanceSerial }
    @JvmName("changeMacAddress") fun setMacAddress(macAddress: String?) { this.macAddress = macAddress }

    // Closes the session as soon as it expires
    private val expiredInteract = SessionExpiredInteract {
        close()
    }

    init {
        // Paired with unsubscribe in onCleared, so the expiry callback only calls close while this
        // ViewModel is alive.
        expiredInteract.subscribe()
    }

    override fun onCleared() {
        super.onCleared()
        expiredInteract.unsubscribe()
    }

    fun load() = viewModelScope.launch {
        try {
            // ServiceLocator keys are the KClass string forms
            val profile = GetProfileInteract.getInstance(
                ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo
            ).execute()

            // A null profile is reported as an error without querying preferences.
            if(profile == null){
                sessionStateLiveData.postValue(SessionState.LoadErrorState(Exception("user null")))
            }else{

                // The !! turns a null preferences result into a NullPointerException, which the
                // catch below posts as LoadErrorState.
                val preferences = GetPreferencesInteract.getInstance(
                    ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
                    ServiceLocator.get(IPreferencesRepo::class.toString()) as IPreferencesRepo
                ).execute()!!
                sessionStateLiveData.postValue(SessionState.LoadSuccessState(profile,preferences))
            }
        }catch (ex : Exception){
            sessionStateLiveData.postValue(SessionState.LoadErrorState(ex))
        }
    }

    fun close() = viewModelScope.launch {
            Log.d("USER_SESSION_GLOBAL","on Close Session CALLED")
            val closeSessionInteract = ServiceLocator.get(ICloseSessionInteract::class.toString()) as ICloseSessionInteract
            // Both callbacks post CloseState, so observers see the session closed even when the
            // close call fails; the error is only printed.
            closeSessionInteract.execute(
                onSuccess = {
                    sessionStateLiveData.postValue(SessionState.CloseState)
                },
                onError = {
                    it.printStackTrace()
                    sessionStateLiveData.postValue(SessionState.CloseState)
                }
            )
    }

    val userLocale: Locale
        @JvmName("readUserLocale") get() = getUserLocale()

    fun getUserLocale() : Locale {
        val currentSession = sessionStateLiveData.value
        var locale : Locale
        locale = if(currentSession is SessionState.LoadSuccessState){
            // Uses the device default locale when the user's language is null or the session has
            // not loaded successfully.
            currentSession.user.userLanguage?.toLocale() ?: Locale.getDefault()
        }else {
            Locale.getDefault()
        }
        return locale
    }

    val userProfile: User?
        @JvmName("readUserProfile") get() = getUserProfile()

    fun getUserProfile() : User? {
        // Reads value, not the pending post, so a state posted a moment ago from a coroutine may
        // not be seen yet; every non-success state gives null.
        return when(val currentSession = sessionStateLiveData.value) {
            is SessionState.LoadSuccessState -> {
                currentSession.user
            }
            else -> {
                null
            }
        }
    }

    /**
     * Follows the same rule as getUserProfile: preferences exist only inside a LoadSuccessState.
     */
    fun getPreferences() : UserPreference? {
        return when(val currentSession = sessionStateLiveData.value) {
            is SessionState.LoadSuccessState -> {
                currentSession.preferences
            }
            else -> {
                null
            }
        }
    }



    /**
     * LoadSuccessState always holds both a user and preferences, since load posts it only when
     * both calls returned non-null values.
     */
    sealed class SessionState {
        data class LoadSuccessState(val user: User,val preferences : UserPreference): SessionState()
        data class LoadErrorState(val ex: Exception): SessionState()
        object CloseState : SessionState()
    }
}
