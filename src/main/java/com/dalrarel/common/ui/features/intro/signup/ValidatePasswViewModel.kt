/*
 * Checks a password's format by running ValidatePasswInteract in the view model's coroutine scope
 * and reporting the outcome through two LiveData fields. On success, result gets a passing
 * ValidatePasswFormatResult with an empty message. On failure, the exception always goes to error,
 * but result gets a failing entry only when the exception's cause is a NetworkBadRequestException.
 */
package com.dalrarel.common.ui.features.intro.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.interactor.user.ValidatePasswInteract
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkBadRequestException
import com.dalrarel.common.utils.ServiceLocator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ValidatePasswViewModel : ViewModel() {

    val result: MutableLiveData<ValidatePasswFormatResult> by lazy {
        MutableLiveData<ValidatePasswFormatResult>()
    }

    val error: MutableLiveData<Exception> by lazy {
        MutableLiveData<Exception>()
    }

    /**
     * Each call starts a new coroutine and returns its Job. The repository is looked up in
     * ServiceLocator by the string form of the IUserRepo class.
     */
    fun validatePasswordFormat(password: String): Job =
        viewModelScope.launch {
            ValidatePasswInteract
                .getInstance(ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo)
                .execute(
                    ValidatePasswInteract.Params(password),
                    {
                        result.postValue(ValidatePasswFormatResult(true, ""))
                    },
                    { ex ->
                        error.postValue(ex)

                        // If the cause is null or of any other type, only error is posted and
                        // result keeps its previous value.
                        if (ex.cause != null) {
                            if (ex.cause is NetworkBadRequestException) {
                                val badRequest = ex.cause as NetworkBadRequestException
                                // Only the first field error is shown, so with two field errors
                                // only fields[0].msg reaches the UI.
                                if (badRequest.fields.isNotEmpty()) {
                                    result.postValue(
                                        ValidatePasswFormatResult(
                                            false,
                                            badRequest.fields[0].msg
                                        )
                                    )
                                } else {
                                    // When the bad request carries no field errors, the message of
                                    // the wrapping exception is used instead.
                                    result.postValue(ValidatePasswFormatResult(false, ex.message))
                                }
                            }
                        }
                    }
                )
        }
}
