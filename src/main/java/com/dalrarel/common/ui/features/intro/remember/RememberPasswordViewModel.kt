/*
 * Runs a password reset request for an email and publishes its outcome through two LiveData
 * fields. result carries a ResetPasswordOperationResultEnum, and error holds the exception from
 * the last failed attempt, or null after a success.
 */
package com.dalrarel.common.ui.features.intro.remember

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.interactor.profile.ResetPasswordInteract
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkBadRequestException
import com.dalrarel.common.utils.ServiceLocator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RememberPasswordViewModel : ViewModel() {

    val result by lazy { MutableLiveData<ResetPasswordOperationResultEnum>() }
    val error by lazy { MutableLiveData<Exception>() }

    fun resetPassword(email: String): Job = viewModelScope.launch {
        // The repository is looked up on every call, keyed by the string form of the IUserRepo
        // class reference. The cast throws if the locator returns anything that is not an
        // IUserRepo.
        val repo = ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo
        ResetPasswordInteract.getInstance(repo)
            .execute(ResetPasswordInteract.Params(email), {
                // error is cleared before result is set, so an observer reacting to SUCCESS does
                // not see an exception left over from an earlier attempt.
                error.value = null
                result.value = ResetPasswordOperationResultEnum.SUCCESS
            }, {
                error.value = it
                // Only the wrapped cause is tested. A NetworkBadRequestException passed in
                // directly, rather than as a cause, maps to ERROR.
                if (it.cause is NetworkBadRequestException)
                    result.value = ResetPasswordOperationResultEnum.BAD_REQUEST
                else
                    result.value = ResetPasswordOperationResultEnum.ERROR
            })
    }
}
