package com.dalrarel.common.ui.features.settings.security.delete_account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.interactor.user.DeleteAccountInteract
import com.dalrarel.common.models.user.User
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.utils.ServiceLocator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model class to handle some [delete account actions][User].
 *
 * @see [com.dalrarel.common.domain.interactor.user.DeleteAccountInteract]
 * @see ViewModel
 */
class DeleteAccountViewModel : ViewModel() {

    /**
     * [LiveData] to notify the operation result of [DeleteAccountViewModel.deleteAccount] with [DeleteAccountOperationResultEnum].
     */
    val result: MutableLiveData<DeleteAccountOperationResultEnum> by lazy { MutableLiveData<DeleteAccountOperationResultEnum>() }

    /**
     * [LiveData] that updates the [User] status.
     */
    val data: MutableLiveData<User> by lazy { MutableLiveData<User>() }

    /**
     * [LiveData] that updates the errors of the [DeleteAccountViewModel.deleteAccount] operation.
     */
    val error: MutableLiveData<Exception> by lazy { MutableLiveData<Exception>() }

    /**
     * API call to delete current account.
     */
    fun deleteAccount(password: String? = null): Job = viewModelScope.launch {
        // The repository is looked up by its class name on every call, and the cast throws if
        // something else is registered under that key. The returned Job lets the caller cancel or
        // await the deletion.
        DeleteAccountInteract.getInstance(ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo)
            .execute(
                params = DeleteAccountInteract.Params(
                    password
                ),
                onSuccess = {
                    data.value = it
                    result.postValue(DeleteAccountOperationResultEnum.SUCCESS)
                },
                onError = {
                    error.value = it
                    result.postValue(DeleteAccountOperationResultEnum.ERROR)
                }
            )
    }
}
