/*
 * Links, unlinks and checks the user's Strava account for the settings screen, reporting through
 * three LiveData fields that observers watch. Each public call starts a coroutine in
 * viewModelScope, which is cancelled when the ViewModel is cleared, and hands a success and a
 * failure callback to an interactor. Success callbacks copy the user's stravaLinked flag into
 * stravaLinked and map it to a result value. Failure callbacks store the exception and then set a
 * result. link and unlink post IN_PROGRESS first; check does not.
 */
package com.dalrarel.sbs.ui.features.main.settings.activity_options.strava

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.interactor.profile.GetProfileInteract
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.strava.LinkAccountInteract
import com.dalrarel.sbs.ui.interactor.strava.UnlinkAccountInteract
import kotlinx.coroutines.launch

class StravaAuthorizationCodeFlowViewModel : ViewModel() {

    /**
     * A null flag from the user is stored as false, so observers only ever see true or false here.
     */
    val stravaLinked: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val resultLiveData: MutableLiveData<StravaOperationResultEnum> by lazy { MutableLiveData<StravaOperationResultEnum>() }
    /**
     * Holds the latest failure; each failure path sets it before setting the matching result.
     */
    val errorLiveData: MutableLiveData<Exception> by lazy { MutableLiveData<Exception>() }

    fun link(authCode: String) = viewModelScope.launch {
        resultLiveData.postValue(StravaOperationResultEnum.IN_PROGRESS)
        LinkAccountInteract.getInstance(DalrarelOneApp.INSTANCE)
                .execute(LinkAccountInteract.Params(authCode),
                        { user ->
                            stravaLinked.value = user.stravaLinked ?: false

                            // A null flag counts as not linked, so a link call that returns no
                            // flag reports AUTH_ERROR.
                            if (user.stravaLinked == true) {
                                resultLiveData.value = StravaOperationResultEnum.AUTH_SUCCESS
                            } else {
                                resultLiveData.value = StravaOperationResultEnum.AUTH_ERROR
                            }
                        },
                        {ex ->
                            errorLiveData.value = ex
                            // Failure gives the same AUTH_ERROR as a user who came back unlinked;
                            // errorLiveData is what tells the two apart.
                            resultLiveData.value = StravaOperationResultEnum.AUTH_ERROR
                        }
                )
    }

    fun unlink() = viewModelScope.launch {
        resultLiveData.postValue(StravaOperationResultEnum.IN_PROGRESS)
        UnlinkAccountInteract.getInstance(DalrarelOneApp.INSTANCE)
                .execute(
                        { user ->
                            stravaLinked.value = user.stravaLinked ?: false
                            // Unlink reports the resulting state, not success or failure: a user
                            // still flagged as linked yields ACCOUNT_LINKED.
                            if (user.stravaLinked == true) {
                                resultLiveData.postValue(StravaOperationResultEnum.ACCOUNT_LINKED)
                            } else {
                                resultLiveData.postValue(StravaOperationResultEnum.ACCOUNT_UNLINKED)
                            }
                        },
                        {ex ->
                            errorLiveData.value = ex
                            // A failed unlink leaves the account linked.
                            resultLiveData.postValue(StravaOperationResultEnum.ACCOUNT_LINKED)
                        }
                )
    }

    /**
     * Reads the stored profile, which may be null; a null user counts as not linked.
     */
    fun check() = viewModelScope.launch {
        GetProfileInteract
                .getInstance(DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE))
                .execute(
                        { user ->
                            stravaLinked.value = user?.stravaLinked ?: false

                            if (user?.stravaLinked == true) {
                                resultLiveData.postValue(StravaOperationResultEnum.ACCOUNT_LINKED)
                            } else {
                                resultLiveData.postValue(StravaOperationResultEnum.ACCOUNT_UNLINKED)
                            }
                        },
                        {ex ->
                            errorLiveData.value = ex
                            // A failed read reports ACCOUNT_UNLINKED, matching what a null user
                            // gives.
                            resultLiveData.postValue(StravaOperationResultEnum.ACCOUNT_UNLINKED)
                        }
                )
    }
}
