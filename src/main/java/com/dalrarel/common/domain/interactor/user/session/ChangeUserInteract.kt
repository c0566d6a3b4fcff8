/*
 * Switches the active user through the repository, then records in shared preferences whether that
 * user holds the ROOT profile. It passes the user to onSuccess, and a failure at any step reaches
 * onError.
 */
package com.dalrarel.common.domain.interactor.user.session

import com.dalrarel.common.models.app.helpers.ISharedPreferencesHelper
import com.dalrarel.common.models.user.AuthenticatedUser
import com.dalrarel.common.models.user.User
import com.dalrarel.common.models.user.UserProfilesEnum
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.utils.ServiceLocator

class ChangeUserInteract private constructor(private val userRepo: IUserRepo) {

    companion object {
        @JvmStatic
        fun getInstance(userRepo: IUserRepo) =
            ChangeUserInteract(userRepo)
    }

    data class Params(val userId: Int)

    suspend fun execute(
        params: Params,
        onSuccess: (User) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            // The cast throws if changeUser returns anything other than an AuthenticatedUser, and
            // the catch below turns that into onError.
            val authenticatedUser = userRepo.changeUser(params.userId) as AuthenticatedUser

            // Names are upper-cased before comparing to the enum constant name, so a profile named
            // "root" also sets the flag.
            val assignedRoot =
                authenticatedUser.profiles.firstOrNull { it.name.uppercase() == UserProfilesEnum.ROOT.name } != null

            setRootUser(assignedRoot)

            onSuccess(authenticatedUser.user)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    private fun setRootUser(value: Boolean) {
        // The helper is looked up by the string form of its class, so it must already be
        // registered in ServiceLocator under that key.
        val sharedPreferences =
            ServiceLocator.get(ISharedPreferencesHelper::class.toString()) as ISharedPreferencesHelper

        sharedPreferences.saveBoolean(sharedPreferences.prefsRootUserKey, value)
    }
}
