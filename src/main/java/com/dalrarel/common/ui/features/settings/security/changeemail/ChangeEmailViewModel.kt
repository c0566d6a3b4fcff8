package com.dalrarel.common.ui.features.settings.security.changeemail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.interactor.user.ChangeEmailInteract
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkBadRequestException
import com.dalrarel.common.utils.ServiceLocator
import kotlinx.coroutines.launch

/**
 * Each call starts a new coroutine, so overlapping calls can each post a result.
 */
class ChangeEmailViewModel : ViewModel() {

    /**
     * Set after error on every outcome, so observers of result can read the matching error.
     */
    val result: MutableLiveData<ChangeEmailOperationResultEnum> by lazy { MutableLiveData() }
    val error: MutableLiveData<Exception> by lazy { MutableLiveData() }

    /**
     * Try to change an E-Mail for the current user
     *
     * @param email New E-Mail to set
     * @param password Plain password for the current session
     *
     * @return a Job representing the coroutine
     */
    fun changeEmail(email: String, password: String) = viewModelScope.launch {
        // The repository is looked up by the class's toString() as its key.
        ChangeEmailInteract.getInstance(
            ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo
        ).execute(
            params = ChangeEmailInteract.Params(
                email = email,
                password = password
            ),
            onSuccess = {
                error.value = null
                result.value = ChangeEmailOperationResultEnum.SUCCESS
            },
            onError = {
                error.value = it

                // Field validation errors arrive as a bad request cause
                if (it.cause is NetworkBadRequestException) {
                    // The fragment maps these field errors onto the input fields instead of a
                    // snackbar.
                    result.value = ChangeEmailOperationResultEnum.BAD_REQUEST
                } else {
                    result.value = ChangeEmailOperationResultEnum.ERROR
                }
            }
        )
    }
}
