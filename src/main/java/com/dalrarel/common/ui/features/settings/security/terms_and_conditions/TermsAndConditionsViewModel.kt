/*
 * Loads the user's legal contents and profile through interactors built on the IUserRepo from
 * ServiceLocator, turns them into preference rows and saves the mail-consent choice. onLoad has to
 * run before onConfigureSettingList. Before that, the list has only the toggle, set to false, and
 * no legal rows. The userProfile field caches the last profile loaded or saved. hasPendingChanges
 * compares against it, and onUpdate replaces it with the result of each save.
 */
package com.dalrarel.common.ui.features.settings.security.terms_and_conditions

import com.dalrarel.common.domain.interactor.profile.GetProfileInteract
import com.dalrarel.common.domain.interactor.profile.UpdateProfileInteract
import com.dalrarel.common.domain.interactor.user.GetUserLegalContentsInteract
import com.dalrarel.common.models.LegalContent
import com.dalrarel.common.models.user.UpdateUserProfile
import com.dalrarel.common.models.user.User
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.features.settings.support.PreferenceItem
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceViewModel
import com.dalrarel.common.utils.ServiceLocator

class TermsAndConditionsViewModel : SupportPreferenceViewModel() {


    /**
     * Of these keys, only ACCEPT_MAIL_KEY is used by the code here.
     */
    companion object {
        const val ACCEPT_MAIL_KEY = "accept_mail"
        const val ACCEPT_MAIL_BRANDS_KEY = "accept_mail_brands"
        const val ACCEPT_SHARE_DATA_KEY = "accept_share_data"
    }

    private var userProfile: User? = null

    /**
     * Public so the fragment can map a clicked key back to its content.
     */
    var legalContentList= listOf<LegalContent>()


    /**
     * Legal contents are fetched before the profile, and each call replaces its field as a whole.
     */
    override suspend fun onLoad() {
        legalContentList = GetUserLegalContentsInteract.getInstance(ServiceLocator[IUserRepo::class.toString()] as IUserRepo)
            .execute()

        userProfile = GetProfileInteract.getInstance(ServiceLocator[IUserRepo::class.toString()] as IUserRepo)
            .execute()
    }

    override suspend fun onUpdate(itemsToUpdate: List<PreferenceItem>) {
        // An empty list makes no repository call and leaves the cached profile unchanged.
        if (itemsToUpdate.isNotEmpty()) {
            val profile = UpdateUserProfile()
            // Only the accept_mail item is copied into the update, and a null value becomes false;
            // items with other keys are ignored.
            itemsToUpdate.firstOrNull { it.key == ACCEPT_MAIL_KEY }?.let {
                profile.acceptMail = it.value as Boolean? ?: false
            }
            // Caching the returned User means later hasPendingChanges calls compare against the
            // saved value.
            userProfile = updateUserProfile(profile)
        }
    }

    private suspend fun updateUserProfile(userProfile: UpdateUserProfile): User {
        return UpdateProfileInteract.getInstance(ServiceLocator[IUserRepo::class.toString()] as IUserRepo).execute(userProfile)
    }

    /**
     * False when the profile is not yet loaded, the value is null, or the key is not accept_mail;
     * for example, a cached acceptMail of false and a value of true gives true.
     */
    override fun hasPendingChanges(key: String, value: Any?): Boolean {
        return userProfile?.let { userProfile ->
            if (value == null)
                false
            else
                when (key) {
                    ACCEPT_MAIL_KEY -> value as Boolean != userProfile.acceptMail
                    else -> false
                }
        } ?: false
    }

    override fun onConfigureSettingList() {
        val settingList = mutableListOf<PreferenceItem>()
        // The toggle is always the first row and shows false until a profile is loaded.
        settingList.add(PreferenceItem.PreferenceBooleanItem(ACCEPT_MAIL_KEY, titleResId = R.id.terms_conditions_textview_accept_email_text,
            value = userProfile?.acceptMail ?: false))
        if(legalContentList.isNotEmpty()){
            legalContentList.forEach {
                // Each row uses the content's semanticPath as its key and its title as its text;
                // if two contents share a path, the fragment's firstOrNull opens the first one.
                settingList.add(PreferenceItem.PreferenceTextItem(it.semanticPath, value = it.title))
            }
        }

        getSettingsList().replaceAll(settingList)
    }

}
