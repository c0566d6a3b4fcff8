/*
 * Refreshes the session and applies its side effects. It clears the preferences cache, asks the
 * user repo for a refreshed AuthenticatedUser, and stores its preferences under the session's
 * publicId. It enables Stetho for ROOT or QA_TEST profiles, saves a root-user flag to shared
 * preferences, and sends device details through UpdateDeviceInteractor. It then runs the language
 * sync, whose callback delivers user, session and preferences to onSuccess. If any step throws,
 * the sync runs without a callback and the exception goes to onError.
 */
package com.dalrarel.common.domain.interactor.user.session

import com.dalrarel.common.domain.interactor.device.UpdateDeviceInteractor
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.app.helpers.ISharedPreferencesHelper
import com.dalrarel.common.models.user.AuthenticatedUser
import com.dalrarel.common.models.user.Profile
import com.dalrarel.common.models.user.User
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.models.user.UserProfilesEnum
import com.dalrarel.common.models.user.UserSession
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.utils.ServiceLocator
import java.util.ArrayList

class RefreshSessionInteract private constructor(
    private val app: IApplicationAware,
    private val userRepo: IUserRepo,
    private val updateDeviceInteractor: UpdateDeviceInteractor,
    private val preferencesRepo: IPreferencesRepo,
    private val syncCurrentSessionLanguageInteract: SyncCurrentSessionLanguageInteract
) {

    /**
     * contentIds defaults to an empty list and is passed unchanged to refreshSession.
     */
    data class Params(val contentIds: List<String> = ArrayList())

    companion object {

        @JvmStatic
        fun getInstance(
            app: IApplicationAware,
            userRepo: IUserRepo,
            preferencesRepo: IPreferencesRepo,
            updateDeviceInteractor: UpdateDeviceInteractor,
            syncCurrentSessionLanguageInteract: SyncCurrentSessionLanguageInteract
        ): RefreshSessionInteract {
            // The constructor takes updateDeviceInteractor before preferencesRepo, the reverse of
            // this factory's parameter order, so the arguments are swapped here to match.
            return RefreshSessionInteract(app, userRepo, updateDeviceInteractor, preferencesRepo, syncCurrentSessionLanguageInteract)
        }
    }

    suspend fun execute(params: Params, onSuccess: ((User, UserSession, UserPreference) -> Unit), onError: ((Exception) -> Unit)): Any {
        return try {
            // The cache is cleared first, so it stays empty if refreshSession below throws.
            preferencesRepo.clearCache()
            val authenticatedUser: AuthenticatedUser = userRepo.refreshSession(params.contentIds)

            preferencesRepo.set(authenticatedUser.session.publicId, authenticatedUser.preferences)
            
            enabledStethoForQA(authenticatedUser.profiles)

//            try to check if exist the ROOT profile
            val rootProfile = authenticatedUser.profiles.firstOrNull {
                // Names are uppercased before comparing with the enum constant name, so a profile
                // named "root" or "Root" matches ROOT.
                it.name.uppercase() == UserProfilesEnum.ROOT.name
            }

            val anIsRootUser = rootProfile != null
            // A false result is saved too, replacing a flag left by an earlier root session.
            setRootUser(anIsRootUser)
            val deviceUUID = app.deviceUuid
            val deviceModel = app.deviceModel
            val deviceManufacturer = app.deviceManufacturer
            // A missing push id is sent as an empty string.
            val pushId: String = app.appPushId ?: ""
            val carrier = app.deviceCarrierName
            val updateParameters = UpdateDeviceInteractor.Params(
                deviceUUID,
                pushId,
                deviceModel,
                deviceManufacturer,
                carrier)
            updateDeviceInteractor.execute(updateParameters)

            // onSuccess runs only from the language sync's callback; a throw from any earlier step
            // skips it and takes the catch path instead.
            syncCurrentSessionLanguageInteract.execute {
                onSuccess(authenticatedUser.user, authenticatedUser.session, authenticatedUser.preferences)
            }
        } catch (exception: Exception) {
            // The language sync still runs on failure, without a callback, before the error is
            // printed and passed to onError.
            syncCurrentSessionLanguageInteract.execute()
            exception.printStackTrace()
            onError(exception)
        }
    }

    /**
     * Both ROOT and QA_TEST profiles enable Stetho, so a root user gets it as well.
     */
    private fun enabledStethoForQA(profiles: List<Profile>) {
        val qaProfile = profiles.firstOrNull {
            it.name.uppercase() == UserProfilesEnum.ROOT.name ||
            it.name.uppercase() == UserProfilesEnum.QA_TEST.name 
        }

        if(qaProfile != null) {
            app.enableStethoForQA()
        }
    }

    private fun setRootUser(value: Boolean) {
        // The helper is looked up by the string form of its KClass.
        val helper = ServiceLocator.get(ISharedPreferencesHelper::class.toString()) as ISharedPreferencesHelper
        helper.saveBoolean(helper.prefsRootUserKey, value)
    }
}
