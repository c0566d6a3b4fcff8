/*
 * Drives linking and unlinking of a Strava account. Each of link, unlink and check starts a
 * coroutine in viewModelScope, calls a domain interactor with success and failure callbacks, and
 * publishes the outcome through three LiveData fields: stravaLinked holds the flag, resultLiveData
 * the operation state and errorLiveData the last exception. check reads the stored profile and,
 * when none is found, falls back to checkUserSession, which reads the current session instead. The
 * callbacks write with setValue, so the interactors must invoke them on the main thread.
 */
package com.dalrarel.sbs.ui.features.main.you.menu.integrations.strava_integration.strava

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalrarel.common.domain.interactor.profile.GetProfileInteract
import com.dalrarel.common.domain.interactor.user.session.GetCurrentSessionInteract
import com.dalrarel.common.models.user.User
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.models.user.UserSession
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.strava.LinkAccountInteract
import com.dalrarel.sbs.ui.interactor.strava.UnlinkAccountInteract

import kotlinx.coroutines.launch

class StravaAuthorizationCodeFlowViewModel : ViewModel() {
    //<editor-fold desc="Internal Classes">
    //############################################################################################################
    // Internal Classes
    //############################################################################################################
    enum class StravaEvents {
        ACCOUNT_LINKED,
        ACCOUNT_UNLINKED
    }
    //</editor-fold>

    //**********************************************************************************************************
    // Variables
    //**********************************************************************************************************
    //<editor-fold desc="Variables">
    //############################################################################################################
    // Observables
    //############################################################################################################
    val stravaLinked by lazy { MutableLiveData<Boolean?>() }
    /**
     * link and unlink first post IN_PROGRESS here, while check and checkUserSession post only
     * ACCOUNT_LINKED or ACCOUNT_UNLINKED. Link outcomes use AUTH_SUCCESS or AUTH_ERROR, and unlink
     * and check outcomes use ACCOUNT_LINKED or ACCOUNT_UNLINKED.
     */
    val resultLiveData by lazy { MutableLiveData<StravaOperationResultEnum>() }

    /**
     * Holds the exception from the latest failed call; nothing in this class resets it to null, so
     * a later success leaves the old value in place.
     */
    val errorLiveData by lazy { MutableLiveData<Exception?>() }

    //</editor-fold>

    //**********************************************************************************************************
    // Public Methods
    //**********************************************************************************************************
    //<editor-fold desc="Public Methods">
    //############################################################################################################
    // Public Methods
    //############################################################################################################

    fun link(authCode: String) = viewModelScope.launch {
        resultLiveData.postValue(StravaOperationResultEnum.IN_PROGRESS)
        LinkAccountInteract.getInstance(DalrarelOneApp.INSTANCE).execute(
            // Params
            LinkAccountInteract.Params(authCode),

            // Success
            { user: User ->
                stravaLinked.setValue(user.stravaLinked)
                // The returned user decides the result, so a call that succeeds but returns
                // stravaLinked false still counts as AUTH_ERROR.
                if (user.stravaLinked) resultLiveData.setValue(StravaOperationResultEnum.AUTH_SUCCESS)
                else resultLiveData.setValue(StravaOperationResultEnum.AUTH_ERROR)
            }, { ex: Exception ->
                errorLiveData.setValue(ex)
                // A thrown exception and an unlinked user both end in AUTH_ERROR; only
                // errorLiveData tells them apart.
                resultLiveData.setValue(StravaOperationResultEnum.AUTH_ERROR)
            }
        )
    }

    fun unlink() = viewModelScope.launch {
        resultLiveData.postValue(StravaOperationResultEnum.IN_PROGRESS)
        UnlinkAccountInteract.getInstance(DalrarelOneApp.INSTANCE).execute(
            { user: User ->
                stravaLinked.setValue(user.stravaLinked)
                // The result follows the flag the interactor returned rather than assuming the
                // unlink took effect, so a user still linked yields ACCOUNT_LINKED.
                if (user.stravaLinked) resultLiveData.postValue(StravaOperationResultEnum.ACCOUNT_LINKED)
                else resultLiveData.postValue(StravaOperationResultEnum.ACCOUNT_UNLINKED)
            }, { ex: Exception ->
                errorLiveData.setValue(ex)
                // A failure reports ACCOUNT_LINKED, the same state as a success that left the link
                // in place.
                resultLiveData.postValue(StravaOperationResultEnum.ACCOUNT_LINKED)
            }
        )
    }

    fun check() = viewModelScope.launch {
        GetProfileInteract.getInstance(
            DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE)
        ).execute(
            { user: User? ->
                stravaLinked.setValue(user?.stravaLinked ?: false)
                // A null profile first sets stravaLinked to false, and checkUserSession may then
                // overwrite it. For example, with no stored profile and a session whose
                // stravaLinked is true, the end state is stravaLinked true and ACCOUNT_LINKED.
                if (user == null) {
                    checkUserSession()
                } else if (user?.stravaLinked == true) {
                    resultLiveData.postValue(StravaOperationResultEnum.ACCOUNT_LINKED)
                } else resultLiveData.postValue(StravaOperationResultEnum.ACCOUNT_UNLINKED)
            }, { ex: Exception ->
                errorLiveData.setValue(ex)
                // A failed profile read reports ACCOUNT_UNLINKED, and the session fallback is not
                // tried in that case.
                resultLiveData.postValue(StravaOperationResultEnum.ACCOUNT_UNLINKED)
            }
        )
    }
    //</editor-fold>

    //**********************************************************************************************************
    // Private Methods
    //**********************************************************************************************************
    //<editor-fold desc="Private Methods">
    //############################################################################################################
    // Private Methods
    //############################################################################################################

    internal fun checkUserSession() = viewModelScope.launch {
        // The repos come from ServiceLocator, keyed by each interface class's toString(). The
        // UserPreference handed to the success callback is ignored.
        GetCurrentSessionInteract.getInstance(
            ServiceLocator.get(IUserRepo::class.toString()),
            ServiceLocator.get(IPreferencesRepo::class.toString())
        ).execute(
            //Success
            { userSession: UserSession, _: UserPreference ->
                stravaLinked.setValue(userSession.stravaLinked)
                if (userSession.stravaLinked) resultLiveData.postValue(StravaOperationResultEnum.ACCOUNT_LINKED)
                else resultLiveData.postValue(StravaOperationResultEnum.ACCOUNT_UNLINKED)
            }, { ex: Exception ->
                errorLiveData.setValue(ex)
                // As in check, any failure reports ACCOUNT_UNLINKED.
                resultLiveData.postValue(StravaOperationResultEnum.ACCOUNT_UNLINKED)
            }
        )
    }
    //</editor-fold>
}
