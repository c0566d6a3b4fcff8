/*
 * Sends the user's health permission choice to the profile repository and reports progress through
 * a LiveData of PermissionHealthStatus. Each updatePermissionHealth call sets Loading first. The
 * interactor's callbacks then set Accepted or Declined from the returned profile, or Fail with the
 * exception.
 */
package com.dalrarel.sbs.ui.features.main.monitor.permision

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.interactor.profile.UpdateProfileInteract
import com.dalrarel.common.models.user.UpdateUserProfile
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.ui.features.main.monitor.permision.PermissionHealthStatus.PermissionHealthFail
import com.dalrarel.sbs.ui.features.main.monitor.permision.PermissionHealthStatus.PermissionHealthLoading
import com.dalrarel.sbs.ui.features.main.monitor.permision.PermissionHealthStatus.PermissionHealthSuccessfullyAccepted
import com.dalrarel.sbs.ui.features.main.monitor.permision.PermissionHealthStatus.PermissionHealthSuccessfullyDeclined
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PermissionHealthViewModel : ViewModel() {


  private val _state by lazy {
    MutableLiveData<PermissionHealthStatus>()
  }

  /**
   * The returned Job lets the caller wait for the update or cancel it.
   */
  fun updatePermissionHealth(acceptHealth: Boolean): Job {
    return viewModelScope.launch {
      // Loading is set before the repository is looked up, so observers see it before any outcome.
      _state.value = PermissionHealthLoading
      val interactor = UpdateProfileInteract.getInstance(
          ServiceLocator.get<IUserRepo>(IUserRepo::class.toString()))
      interactor.execute(
          updateUser = UpdateUserProfile(
              acceptHealth = acceptHealth
          ),
          onSuccess = { updateUser ->
            if (updateUser.acceptHealth) {
              // The outcome follows acceptHealth in the profile passed to onSuccess, not the
              // argument given to this method.
              _state.value = PermissionHealthSuccessfullyAccepted
            } else {
              _state.value = PermissionHealthSuccessfullyDeclined
            }
          },
          onError = { ex ->
            _state.value = PermissionHealthFail(ex)
          }
      )
    }
  }

  /**
   * Read-only view of the same _state object, so observers receive every value set above.
   */
  val state = _state as LiveData<PermissionHealthStatus>
}
