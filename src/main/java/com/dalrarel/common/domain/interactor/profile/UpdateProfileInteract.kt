/*
 * Saves a user profile update through the repository, either returning the saved user or reporting
 * through callbacks. The callback form also drops an active heart-rate BLE connection when the
 * saved user no longer accepts health data, then calls onSuccess; any exception from the update or
 * the disconnect is printed and passed to onError.
 */
package com.dalrarel.common.domain.interactor.profile

import com.dalrarel.common.domain.core.actions.connect.ConnectHelper
import com.dalrarel.common.models.enums.BleDeviceTypeEnum
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.models.user.UpdateUserProfile
import com.dalrarel.common.models.user.User
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException

class UpdateProfileInteract private constructor(
    private val userRepo: IUserRepo
) {
    companion object {
        @JvmStatic
        fun getInstance(userRepo: IUserRepo): UpdateProfileInteract =
            UpdateProfileInteract(userRepo)
    }

    /**
     * Declares the repository exception for Java callers; the suspend call simply returns whatever
     * userRepo.update yields.
     */
    @Throws(RepoErrorException::class)
    suspend fun execute(updateUser: UpdateUserProfile): User = userRepo.update(updateUser)
    suspend fun execute(
        updateUser: UpdateUserProfile,
        onSuccess: (User) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            val user: User = userRepo.update(updateUser)
            //If not Allow to send HR Data then we need to disconnect the HR DEVICE connection if exists!
            if (!user.acceptHealth && Pulsometer.isConnected()) {
                ConnectHelper.disconnect(BleDeviceTypeEnum.HR)
            }
            // Runs only after the disconnect attempt, so an exception from disconnect reaches
            // onError even though the profile was already saved.
            onSuccess(user)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }
}
