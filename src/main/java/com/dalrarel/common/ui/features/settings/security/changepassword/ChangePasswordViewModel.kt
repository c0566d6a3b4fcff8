/*
 * Starts a password change on the view model's coroutine scope, fetching the user repository from
 * the service locator and passing the three password strings to the interactor, then reports the
 * outcome through two LiveData holders. Observers should read both together: success clears error,
 * and failure sets error first, then maps the cause to a result value.
 */
package com.dalrarel.common.ui.features.settings.security.changepassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.interactor.user.ChangePasswordInteract
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkBadRequestException
import com.dalrarel.common.utils.ServiceLocator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChangePasswordViewModel : ViewModel() {

    /**
     * Created on first access; it holds only the latest outcome of a change attempt.
     */
    val result: MutableLiveData<ChangePasswordOperationResultEnum> by lazy { MutableLiveData<ChangePasswordOperationResultEnum>() }
    val error: MutableLiveData<Exception> by lazy { MutableLiveData<Exception>() }

    /**
     * Returns the launched Job so a caller can wait for or cancel the request.
     */
    fun changePassword(password: String, oldPassword: String, repeatPassword: String): Job {
        return viewModelScope.launch {
            ChangePasswordInteract
                .getInstance(ServiceLocator[IUserRepo::class.toString()] as IUserRepo).execute(
                    ChangePasswordInteract
                        .Params(oldPassword = oldPassword, password = password, repeatPassword = repeatPassword),
                    onSuccess = { _ ->

                        this@ChangePasswordViewModel.error.value = null
                        this@ChangePasswordViewModel.result.value = ChangePasswordOperationResultEnum.SUCCESS

                    }, onError = { ex ->
                        this@ChangePasswordViewModel.error.value = ex
                        when (ex.cause) {
                            is NetworkBadRequestException -> this@ChangePasswordViewModel.result.value = ChangePasswordOperationResultEnum.BAD_REQUEST
                            else -> this@ChangePasswordViewModel.result.value = ChangePasswordOperationResultEnum.ERROR
                        }
                    })

        }
    }

}
