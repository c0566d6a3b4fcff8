/*
 * Signs a user in with email and password and builds the local session from the result. execute
 * clears local preferences, authenticates, stores root and QA profile flags, saves the session
 * token and returned preferences, announces them on RxBus, registers device details, and then
 * syncs the session language before reporting success. Any exception in these steps is printed and
 * passed to onError rather than thrown.
 */
package com.dalrarel.common.domain.interactor.user.session

import com.dalrarel.common.domain.interactor.device.UpdateDeviceInteractor
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.app.helpers.ISharedPreferencesHelper
import com.dalrarel.common.models.user.AuthenticatedUser
import com.dalrarel.common.models.user.PreferenceEvents
import com.dalrarel.common.models.user.Profile
import com.dalrarel.common.models.user.User
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.models.user.UserProfilesEnum
import com.dalrarel.common.models.user.UserSession
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.utils.RxBus
import com.dalrarel.common.utils.ServiceLocator

/**
 * The constructor is private, so instances come only from getInstance.
 */
class CreateSessionInteract private constructor(
    private val app: IApplicationAware,
    private val userRepo: IUserRepo,
    private val preferencesRepo: IPreferencesRepo,
    private val updateDeviceInteractor: UpdateDeviceInteractor,
    private val syncCurrentSessionLanguageInteract: SyncCurrentSessionLanguageInteract
) {

    /**
     * execute handles only the EmailAndPasswordParams case.
     */
    sealed class TypeSessionParams{
        data class EmailAndPasswordParams(val email: String, val password: String, val contentIds: List<String>? = null) : TypeSessionParams()
        data class AccessTokenParams(val accessToken: String, val contentIds: List<String>? = null) : TypeSessionParams()
    }

    /**
     * onSucc runs inside the language-sync callback, so success is reported only after that
     * callback is invoked.
     */
    suspend fun execute(
        type: TypeSessionParams,
        onSucc: (User, UserSession, UserPreference) -> Unit,
        onError: (Exception) -> Unit) =

        try {
            // Local preferences are cleared before the cast and authentication, so a failed login
            // also leaves them empty.
            preferencesRepo.deleteAllLocally()

            // only email and password sessions are supported, other types fail the cast
            val params = type as TypeSessionParams.EmailAndPasswordParams
            // If authentication throws, control jumps to the catch block, and the token, the
            // preferences and the device details are not updated.
            val user: AuthenticatedUser = userRepo.authenticate(
                email = params.email,
                password = params.password,
                contentIds = params.contentIds
            )

            // only enable stetho if the profile is 'root' or QA test
            enabledStethoForQA(user.profiles)

            // remember whether the user has a root profile
            val rootProfile = user.profiles.firstOrNull { it.name.uppercase() == UserProfilesEnum.ROOT.name }
            // Names are uppercased before comparison, so a profile named "root" matches ROOT. With
            // no match, false is saved, which clears a flag left by an earlier session.
            setRootUser(rootProfile != null)

            //Save the session token
            UserSessionAwareImpl.setSessionToken(user.session.token)

            // store the new preferences for the session
            preferencesRepo.set(publicId = user.session.publicId, preferences = user.preferences)
            // The event is published after set, so listeners read the new session's preferences.
            RxBus.publish(PreferenceEvents.NEW_VALUE)

            // A null push id is sent as an empty string.
            updateDeviceInteractor.execute(UpdateDeviceInteractor.Params(app.deviceUuid, app.appPushId.orEmpty(), app.deviceModel, app.deviceManufacturer, app.deviceCarrierName))

            syncCurrentSessionLanguageInteract.execute {
                onSucc(user.user, user.session, user.preferences)
            }
        } catch (e: Exception) {
            // Passing AccessTokenParams makes the cast throw, and that error is also reported
            // here.
            e.printStackTrace()
            onError(e)
        }

    private fun enabledStethoForQA(profiles: List<Profile>) {
        // Any profile named ROOT or QA_TEST enables it, and an empty list enables nothing.
        val profile = profiles.firstOrNull { it.name.uppercase() == UserProfilesEnum.ROOT.name  ||
                                   it.name.uppercase() == UserProfilesEnum.QA_TEST.name}
        if (profile != null) {
            app.enableStethoForQA()
        }
    }

    private fun setRootUser(bool: Boolean) {
        // The helper is looked up by the class's toString text. If the cast fails, the exception
        // reaches execute's catch block.
        val prefs = ServiceLocator.get(ISharedPreferencesHelper::class.toString()) as ISharedPreferencesHelper
        prefs.saveBoolean(prefs.prefsRootUserKey, bool)
    }

    companion object {
        /**
         * The named arguments map the parameters correctly, although their order differs from the
         * constructor's.
         */
        @JvmStatic
        fun getInstance(
            app: IApplicationAware,
            userRepo: IUserRepo,
            preferencesRepo: IPreferencesRepo,
            syncCurrentSessionLanguageInteract: SyncCurrentSessionLanguageInteract,
            updateDeviceInteractor: UpdateDeviceInteractor
        ) =
            CreateSessionInteract(
                app = app,
                userRepo = userRepo,
                preferencesRepo = preferencesRepo,
                updateDeviceInteractor = updateDeviceInteractor,
                syncCurrentSessionLanguageInteract = syncCurrentSessionLanguageInteract
            )
    }
}
