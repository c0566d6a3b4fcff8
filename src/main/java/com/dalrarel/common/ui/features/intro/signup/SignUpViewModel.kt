/*
 * Keeps sign-up screen state in lazily created LiveData and runs account creation in
 * viewModelScope. createAccount fetches the user repository from ServiceLocator and passes the
 * credentials and acceptance flags to SignUpInteract. Its success or failure callback then sets
 * user or error, plus a SignUpOperationResult in result. updateSignUpRequestData only stores form
 * input and does not feed createAccount. Nothing in this class writes language.
 */
package com.dalrarel.common.ui.features.intro.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.interactor.user.SignUpInteract
import com.dalrarel.common.models.language.Language
import com.dalrarel.common.models.user.User
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkBadRequestException
import com.dalrarel.common.utils.ServiceLocator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model for SignUpFragments that creates accounts via SignUpInteract component
 */
class SignUpViewModel : ViewModel() {
  val result: MutableLiveData<SignUpOperationResult> by lazy {
    MutableLiveData<SignUpOperationResult>()
  }

  val error: MutableLiveData<Exception> by lazy {
    MutableLiveData<Exception>()
  }

  val user: MutableLiveData<User> by lazy {
    MutableLiveData<User>()
  }

  val language: MutableLiveData<Language> by lazy {
    MutableLiveData<Language>()
  }

  val signUpDataRequest: MutableLiveData<SignUpRequestData> by lazy {
    MutableLiveData<SignUpRequestData>()
  }

  /**
   * This method invoke SignUpInteract class to create the new account
   * passing @param email , @param password , @param repeatPassword and the acceptance flags
   */
  fun createAccount(
      email: String,
      password: String,
      repeatPassword: String,
      acceptConditions: Boolean = false,
      acceptShare: Boolean = false,
      acceptEmail: Boolean = false,
      acceptMailBrands: Boolean = false
  ): Job = viewModelScope.launch {
    // The repository is looked up by the string form of the IUserRepo class and cast to IUserRepo.
    SignUpInteract.getInstance(ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo).execute(
        SignUpInteract.Params(
            email, password, repeatPassword, acceptConditions, acceptShare, acceptEmail, acceptMailBrands
        ), { dataUser ->
      user.postValue(dataUser)
      // user is posted before result, so an observer reacting to SAVE_SUCCESS can already read the
      // new user.
      result.postValue(SignUpOperationResult.SAVE_SUCCESS)
    }, { exception: Exception ->
      error.postValue(exception)
      // Only the wrapped cause is checked, so a NetworkBadRequestException thrown directly ends up
      // as SAVE_ERROR.
      if (exception.cause is NetworkBadRequestException) {
        result.postValue(SignUpOperationResult.VALIDATION_ERROR)
      } else {
        result.postValue(SignUpOperationResult.SAVE_ERROR)
      }
    }
    )
  }

  fun updateSignUpRequestData(data: SignUpRequestData) {
    // Unlike postValue above, setting value must happen on the main thread and notifies observers
    // at once.
    signUpDataRequest.value = data
  }
}
