/*
 * Presents the signed-in user's profile as an editable settings list and saves the edits back
 * through interactors fetched from ServiceLocator. onLoad fills the shared fields (profile,
 * preferences, phone codes, countries), and onConfigureSettingList builds list items only from
 * those fields, so values are missing until onLoad has run. hasPendingChanges compares an edited
 * value against the loaded user, converting height and weight to cm and kg first. onUpdate saves
 * biometry through the preferences interactor, the remaining fields in one profile update, then
 * the avatar. Avatar edits are only staged by deletePhoto and updatePhoto, and are sent on the
 * next onUpdate.
 */
package com.dalrarel.sbs.ui.features.main.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.core.extension.getAge
import com.dalrarel.common.domain.core.extension.toLocale
import com.dalrarel.common.domain.interactor.country.GetAllCountriesInteract
import com.dalrarel.common.domain.interactor.country.GetCountryPhoneCodeInteract
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.domain.interactor.preferences.UpdatePreferencesInteract
import com.dalrarel.common.domain.interactor.profile.DeleteAvatarInteract
import com.dalrarel.common.domain.interactor.profile.GetProfileInteract
import com.dalrarel.common.domain.interactor.profile.UpdateAvatarInteract
import com.dalrarel.common.domain.interactor.profile.UpdateProfileInteract
import com.dalrarel.common.domain.interactor.user.session.ChangeUserInteract
import com.dalrarel.common.domain.interactor.user.session.UserSessionAwareImpl
import com.dalrarel.common.models.country.Country
import com.dalrarel.common.models.country.CountryPhoneCode
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.models.user.UnitHeightEnum
import com.dalrarel.common.models.user.UnitWeightEnum
import com.dalrarel.common.models.user.UpdateUserPreferences
import com.dalrarel.common.models.user.UpdateUserProfile
import com.dalrarel.common.models.user.User
import com.dalrarel.common.models.user.UserGenderEnum
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.persistence.api.ApiCancellableValues
import com.dalrarel.common.persistence.api.countries.ICountriesRepo
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.sharedpreferences.SharedPreferencesHelper
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.extension.toStringOrEmpty
import com.dalrarel.common.ui.features.settings.support.PreferenceItem
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceViewModel
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.ui.DalrarelOneApp
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * State here is read across suspend calls. Both onLoad and onUpdate clear the staged photo, so an
 * avatar edit survives only until the next load or save.
 */
class ProfileViewModel : SupportPreferenceViewModel() {

    /**
     * Pending avatar action. NONE makes hasPendingChanges report the avatar as unchanged and makes
     * updateUserAvatar skip any request.
     */
    private enum class PhotoOperationEnum {
        DELETE,
        UPDATE,
        NONE
    }

    /**
     * Picked image held until onUpdate passes both fields to UpdateAvatarInteract.
     */
    private data class NewUserPhoto(
        val fileUri: String,
        val mimeType:String
    )

    /**
     * Posted by changeUser on success. postValue lets the coroutine set it off the main thread.
     */
    val changeUserResult by lazy { MutableLiveData<User>() }

    /**
     * Only changeUser posts failures here. Other load and save paths do not use it.
     */
    val error: MutableLiveData<Exception> by lazy { MutableLiveData() }

    /**
     * Baseline for hasPendingChanges and the source of every item value. While null,
     * hasPendingChanges is false for all keys.
     */
    private var userData: User? = null
    /**
     * Biometry baseline. It is replaced by the result of each biometry save.
     */
    private var userPreferences: UserPreference? = null
    /**
     * Feeds the phone prefix options. If it is null, the option list is empty.
     */
    private var countryPhoneCodeList: List<CountryPhoneCode>? = null
    /**
     * Feeds the country options. It is also used on save to turn the chosen country name back into
     * a code.
     */
    private var countryList: List<Country>? = null
    /**
     * Set only by updatePhoto. It is cleared by deletePhoto, onLoad and onUpdate.
     */
    private var newUserPhoto: NewUserPhoto? = null
    /**
     * Paired with newUserPhoto. It decides which avatar request, if any, onUpdate sends.
     */
    private var photoOperation = PhotoOperationEnum.NONE

    companion object {
        /**
         * These keys tag the items built in onConfigureSettingList and select the branches in
         * hasPendingChanges and updateUserProfile, so all three must use the same strings.
         */
        const val USER_AVATAR_KEY = "avatar"
        const val USER_NAME_KEY = "name"
        const val USER_SURNAME_KEY = "surname"
        const val USER_PHONE_NUMBER_KEY = "phone_number"
        const val USER_PHONE_PREFIX_KEY = "phone_prefix"
        const val USER_BIRTHDAY_KEY = "birthdate"
        const val USER_COUNTRY_KEY = "country"
        const val USER_GENDER_KEY = "gender"
        const val USER_HEIGHT_KEY = "height"
        const val USER_BIOMETRY_KEY = "biometry"
        const val USER_WEIGHT_KEY = "weight"
        const val USER_LOGOUT_KEY = "logout"
        // Special settings for root user
        const val RESET_USER_KEY = "reset_user"

        // Values
        private const val USER_HEIGHT_SCALE = 2
        /**
         * Bounds passed to the height picker when the height unit is CM.
         */
        private const val MIN_HEIGHT_VALUE_METRIC = 90.0f
        private const val MAX_HEIGHT_VALUE_METRIC = 254.0f

        /**
         * Height bounds used for any height unit other than CM.
         */
        private const val MIN_HEIGHT_VALUE_IMPERIAL = 35.0f
        private const val MAX_HEIGHT_VALUE_IMPERIAL = 100.0f

        /**
         * Weight bounds used when the weight unit is KG.
         */
        private const val MIN_WEIGHT_VALUE_METRIC = 25.0f
        private const val MAX_WEIGHT_VALUE_METRIC = 180.0f

        /**
         * Weight bounds used for any weight unit other than KG.
         */
        private const val MIN_WEIGHT_VALUE_IMPERIAL = 55.0f
        private const val MAX_WEIGHT_VALUE_IMPERIAL = 396.8f

        /**
         * The avatar item must stay first in the list built by onConfigureSettingList, because
         * deletePhoto and updatePhoto reach it by this index.
         */
        private const val USER_AVATAR_IDX = 0
    }

    /**
     * Built once, on first use, from the preferences interactor. It converts between the user's
     * display units and the cm and kg stored on User, and it supplies the unit and the decimal
     * separator for the pickers.
     */
    private val measureManager by lazy {
        MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                ServiceLocator.get(IUserRepo::class.toString()),
                ServiceLocator.get(IPreferencesRepo::class.toString())
            )
        )
    }

    /**
     * Stages an avatar removal and shows the default drawable at once. Nothing is sent until
     * onUpdate.
     */
    fun deletePhoto() {
        newUserPhoto = null
        photoOperation = PhotoOperationEnum.DELETE
        // getItem may return null. The item is only changed when its value holds image data, so
        // any other item at index 0 is left alone.
        getSettingsList().getItem(USER_AVATAR_IDX)?.apply {
            if (value is PreferenceItem.PreferenceImageItem.PreferenceImageItemData) {
                (value as PreferenceItem.PreferenceImageItem.PreferenceImageItemData).apply {
                    // Name and email are copied from the current data, so only the picture
                    // changes.
                    value = PreferenceItem.PreferenceImageItem.PreferenceImageItemData(
                        R.drawable.avatar_default,
                        name,
                        email
                    )
                }
                // Writes the changed item back at the avatar index.
                getSettingsList().setItem(USER_AVATAR_IDX, this)
            }
        }
    }

    /**
     * Stages a new avatar and previews it from its local URI before any upload.
     */
    fun updatePhoto(fileUri: String, mimeType: String) {
        newUserPhoto = NewUserPhoto(fileUri, mimeType)
        photoOperation = PhotoOperationEnum.UPDATE
        // Same guard as deletePhoto: a missing item, or one without image data, is left untouched.
        getSettingsList().getItem(USER_AVATAR_IDX)?.apply {
            if (value is PreferenceItem.PreferenceImageItem.PreferenceImageItemData) {
                (value as PreferenceItem.PreferenceImageItem.PreferenceImageItemData).apply {
                    value = PreferenceItem.PreferenceImageItem.PreferenceImageItemData(
                        fileUri,
                        name,
                        email
                    )
                }
                getSettingsList().setItem(USER_AVATAR_IDX, this)
            }
        }
    }

    /**
     * Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared. The
     * outcome reaches the UI only through changeUserResult or error.
     */
    fun changeUser(userId: Int) = viewModelScope.launch {
        ChangeUserInteract.getInstance(
            ServiceLocator.get(IUserRepo::class.toString())
        ).execute(
            ChangeUserInteract.Params(userId),
            onSuccess = { changeUserResult.postValue(it) },
            onError = { error.postValue(it) }
        )
    }

    /**
     * The four fetches run one after another in the order shown. The Params(true) flag is passed
     * through to GetPreferencesInteract as given.
     */
    override suspend fun onLoad() {
        userData =
            GetProfileInteract.getInstance(ServiceLocator.get(IUserRepo::class.toString())).execute()
        // Updates Pulsometer's maximum heart rate from the user's age. When no birthdate is
        // available, age 0 is passed.
        Pulsometer.updateMhr(userData?.birthdate?.getAge() ?: 0)
        userPreferences =
            GetPreferencesInteract.getInstance(
                ServiceLocator.get(IUserRepo::class.toString()),
                ServiceLocator.get(IPreferencesRepo::class.toString())
            ).execute(
                GetPreferencesInteract.Params(true)
            )
        countryPhoneCodeList =
            GetCountryPhoneCodeInteract.getInstance(ServiceLocator.get(ICountriesRepo::class.toString()))
                .execute()
        countryList =
            GetAllCountriesInteract.getInstance(ServiceLocator.get(ICountriesRepo::class.toString()))
                .execute()
        // Clears staged avatar edits, so a photo picked before a reload is never uploaded.
        newUserPhoto = null
        photoOperation = PhotoOperationEnum.NONE
    }

    /**
     * Each branch compares the edited value with the loaded user. A non-null value of a different
     * type than the cast in its branch throws ClassCastException.
     */
    override fun hasPendingChanges(key: String, value: Any?): Boolean {
        userData?.also { user ->
            return when (key) {
                USER_AVATAR_KEY -> {
                    // Avatar changes are tracked by the staged operation rather than by the value,
                    // since the preview URI differs from the stored avatar.
                    photoOperation != PhotoOperationEnum.NONE
                }
                USER_NAME_KEY -> { value as String? != user.firstName }
                USER_SURNAME_KEY -> { value as String? != user.surname }
                USER_PHONE_NUMBER_KEY -> { value as String? != user.phoneNumber }
                USER_PHONE_PREFIX_KEY -> { value as String? != user.phonePrefix }
                USER_BIRTHDAY_KEY -> { value as Date? != user.birthdate }
                USER_COUNTRY_KEY -> { value as String? != user.countryName }
                // Gender items hold enum names, so they are compared with the name of the user's
                // gender.
                USER_GENDER_KEY -> { value as String? != user.gender?.name }
                // The picker value is in display units, so it is converted to cm before comparing.
                // A null value stays null and matches a user with no height.
                USER_HEIGHT_KEY -> { (value as Float?)?.let { measureManager.transformToCm(it) } != user.height }
                // Same as height, converted to kg.
                USER_WEIGHT_KEY -> { (value as Float?)?.let { measureManager.transformToKg(it) } != user.weight }
                // Compared with the loaded preferences rather than the profile. If preferences are
                // null, a null value counts as unchanged.
                USER_BIOMETRY_KEY -> { value as Boolean? != userPreferences?.biometryEnabled }
                else -> false
            }
        }
        // Reached only when no user is loaded.
        return false
    }

    /**
     * Saves in three steps: biometry preference, then the other profile fields in one request,
     * then the avatar.
     */
    override suspend fun onUpdate(itemsToUpdate: List<PreferenceItem>) {
            itemsToUpdate.firstOrNull { it.key == USER_BIOMETRY_KEY }?.apply {
                // A non-Boolean biometry value is skipped without saving.
                if (value is Boolean) {
                    userPreferences = updateUserPreferences(
                        UpdateUserPreferences(
                            biometryEnabled = value as Boolean
                        )
                    )
                }
        }
        // Avatar and biometry go through their own calls, so they are removed here. If nothing is
        // left, user is null and no profile request is made.
        val user = itemsToUpdate.filter { it.key != USER_AVATAR_KEY && it.key != USER_BIOMETRY_KEY }.takeIf { it.isNotEmpty() }
            ?.let { updateUserProfile(it) }
        // Runs after the profile update whether or not any profile fields changed. It returns null
        // when no avatar operation is staged.
        val avatar = updateUserAvatar()
        // The newest result wins. With a staged photo the avatar response is kept. With only a
        // name change, avatar is null and the profile response is kept. With neither, the old data
        // stays.
        userData = avatar ?: user ?: userData
        // Recomputed in case the birthdate was just changed.
        Pulsometer.updateMhr(userData?.birthdate?.getAge() ?: 0)
        newUserPhoto = null
        photoOperation = PhotoOperationEnum.NONE
    }

    /**
     * Rebuilds the whole list from the loaded state. Item order matters: the avatar must come
     * first for USER_AVATAR_IDX.
     */
    override fun onConfigureSettingList() {
        getSettingsList().replaceAll(
            mutableListOf<PreferenceItem>().apply {
                // User photo
                add(
                    PreferenceItem.PreferenceImageItem(
                        key = USER_AVATAR_KEY,
                        titleResId = R.id.profile_button_edit_profile_text,
                        value = userData?.let {
                            // With no loaded user the image item gets no data, and the photo
                            // methods then leave it unchanged.
                            PreferenceItem.PreferenceImageItem.PreferenceImageItemData(
                                image = it.avatar,
                                name = (if (it.firstName.isNullOrBlank() && it.surname.isNullOrBlank()) {
                                    it.email?.substringBefore("@").orEmpty()
                                } else {
                                    "${it.firstName.toStringOrEmpty()} ${it.surname.toStringOrEmpty()}"
                                }),
                                email = it.email.orEmpty()
                            )
                        }
                    )
                )
                // User biometry
                add(
                    PreferenceItem.PreferenceBooleanItem(
                        key = USER_BIOMETRY_KEY,
                        titleResId = R.id.profile_textview_biometry_label_text,
                        value = userPreferences?.biometryEnabled ?: false,
                        textResId = R.id.profile_textview_biometry_value_text
                    )
                )
                // User name
                add(
                    PreferenceItem.PreferenceEditTextItem(
                        key = USER_NAME_KEY,
                        titleResId = R.id.profile_textview_name_text,
                        value = userData?.firstName
                    )
                )
                // User surname
                add(
                    PreferenceItem.PreferenceEditTextItem(
                        key = USER_SURNAME_KEY,
                        titleResId = R.id.profile_textview_surname_text,
                        value = userData?.surname
                    )
                )
                // User prefix phone
                val prefixList = countryPhoneCodeList?.map {
                    // Each phone code is both the stored value and its label.
                    PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                        item = it.phoneCode,
                        itemText = it.phoneCode
                    )
                }.orEmpty().toTypedArray()
                // The selected value is the user's prefix string, which must equal one of these
                // codes to appear selected.
                add(
                    PreferenceItem.PreferenceListItem(
                        USER_PHONE_PREFIX_KEY,
                        R.id.profile_textview_prefix_phone_text,
                        userData?.phonePrefix,
                        true,
                        options = prefixList
                    )
                )
                // User phone number
                add(
                    PreferenceItem.PreferenceEditTextItem(
                        key = USER_PHONE_NUMBER_KEY,
                        titleResId = R.id.profile_textview_phone_number_text,
                        value = userData?.phoneNumber,
                        dataType = PreferenceItem.PreferenceEditTextItem.EditDataTypeEnum.PHONE
                    )
                )

                // Country
                val countryListOption = countryList?.map {
                    // Countries are offered by name. updateUserProfile maps the chosen name back
                    // to a code.
                    PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                        item = it.name,
                        itemText = it.name
                    )
                }.orEmpty().toTypedArray()
                // The current selection is the user's country name, matching the option values
                // above.
                add(
                    PreferenceItem.PreferenceListItem(
                        USER_COUNTRY_KEY,
                        R.id.profile_textview_country_text,
                        userData?.countryName,
                        true,
                        options = countryListOption
                    )
                )
                // User birthday
                add(
                    PreferenceItem.PreferenceDateItem(
                        key = USER_BIRTHDAY_KEY,
                        titleResId = R.id.profile_textview_birthdate_text,
                        value = userData?.birthdate,
                        locale = UserSessionAwareImpl.getSessionLanguage("").toLocale()
                    )
                )
                // User gender
                val genderOptionList = arrayOf(
                    PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                        item = UserGenderEnum.MALE.name,
                        itemText = com.dalrarel.common.ui.R.id.male
                    ),
                    PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                        item = UserGenderEnum.FEMALE.name,
                        itemText = com.dalrarel.common.ui.R.id.female
                    ),
                    PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                        item = UserGenderEnum.OTHER.name,
                        itemText = com.dalrarel.common.ui.R.id.other
                    )
                )
                // Option values are enum names, the same form hasPendingChanges and
                // updateUserProfile use.
                add(
                    PreferenceItem.PreferenceListItem(
                        USER_GENDER_KEY,
                        R.id.profile_textview_gender_text,
                        userData?.gender?.name,
                        true,
                        options = genderOptionList
                    )
                )
                // User weight
                add(createUserWeightPreference(userData?.weight))
                // User height
                add(createUserHeightPreference(userData?.height))

                // Logout
                add(
                    PreferenceItem.PreferenceActionButtonItem(
                        key = USER_LOGOUT_KEY,
                        titleResId = R.id.settings_button_logout_text,
                       )
                )
            }
        )

        // The reset button is appended after logout, so it never shifts the avatar index.
        if (isRootUser()) {
            // root user is enabled
            getSettingsList().addItem(
               position = getSettingsList().size,
               PreferenceItem.PreferenceActionButtonItem(
                   key = RESET_USER_KEY,
                   title = "Reset User"
               )
           )
        }
    }

    /**
     * Returns the updated User from the avatar interactor, or null when no request is made.
     */
    private suspend fun updateUserAvatar() =
        when (photoOperation) {
            PhotoOperationEnum.DELETE -> {
                // Deleting needs no parameters. newUserPhoto is already null after deletePhoto.
                DeleteAvatarInteract.getInstance(ServiceLocator.get(IUserRepo::class.toString()))
                    .execute()
            }
            PhotoOperationEnum.UPDATE -> {
                // An UPDATE with no staged photo yields null, so onUpdate keeps the other result.
                newUserPhoto?.let {
                    UpdateAvatarInteract.getInstance(ServiceLocator.get(IUserRepo::class.toString()))
                        .execute(
                            UpdateAvatarInteract.Params(
                                fileUri = it.fileUri,
                                mimeType = it.mimeType
                            )
                        )
                }
            }
            else -> {
                // NONE sends nothing, and onUpdate falls back to the profile result.
                null
            }
        }

    /**
     * Returns the saved preferences, which onUpdate stores as the new biometry baseline.
     */
    private suspend fun updateUserPreferences(updateUserPreferences: UpdateUserPreferences) =
        UpdatePreferencesInteract.getInstance(
            ServiceLocator.get(IUserRepo::class.toString()),
            ServiceLocator.get(IPreferencesRepo::class.toString()),
            UpdatePreferencesInteract.Params(updateUserPreferences)
        ).execute()

    /**
     * Only keys present in itemsToSave are set on the request. A null value is sent as an
     * ApiCancellableValues sentinel rather than left unset.
     */
    private suspend fun updateUserProfile(itemsToSave: List<PreferenceItem>): User =
        UpdateProfileInteract.getInstance(ServiceLocator.get(IUserRepo::class.toString())).execute(
            UpdateUserProfile().apply {
                // Items are applied in list order, which matters for the phone pair below.
                itemsToSave.forEach { preferenceItem ->
                    when (preferenceItem.key) {
                        USER_NAME_KEY -> {
                            firstName =
                                preferenceItem.value?.toString() ?: ApiCancellableValues.STRING_CANCELLABLE_IN_API
                        }
                        USER_SURNAME_KEY -> {
                            surName =
                                preferenceItem.value?.toString() ?: ApiCancellableValues.STRING_CANCELLABLE_IN_API
                        }
                        // Number and prefix are always sent together. A number fills in the prefix
                        // from the loaded user unless an earlier prefix item already set it. For
                        // example, items [number "600", prefix "+34"] first set prefix from
                        // userData, then the prefix item overwrites it with "+34".
                        USER_PHONE_NUMBER_KEY -> {
                            preferenceItem.value?.apply {
                                phoneNumber = toString()
                                if (phonePrefix.isNullOrEmpty()) {
                                    phonePrefix = userData?.phonePrefix ?: ApiCancellableValues.STRING_CANCELLABLE_IN_API
                                }
                            } ?: phonePrefix.apply {
                                phonePrefix =
                                    ApiCancellableValues.STRING_CANCELLABLE_IN_API
                                phoneNumber =
                                    ApiCancellableValues.STRING_CANCELLABLE_IN_API
                            }
                        }
                        // Mirror of the number branch: a prefix fills in the number from the
                        // loaded user unless an earlier item already set it.
                        USER_PHONE_PREFIX_KEY -> {
                            preferenceItem.value?.apply {
                                phonePrefix = toString()
                                if (phoneNumber.isNullOrEmpty()) {
                                    phoneNumber = userData?.phoneNumber ?: ApiCancellableValues.STRING_CANCELLABLE_IN_API
                                }
                            } ?: phonePrefix.apply {
                                phonePrefix =
                                    ApiCancellableValues.STRING_CANCELLABLE_IN_API
                                phoneNumber =
                                    ApiCancellableValues.STRING_CANCELLABLE_IN_API
                            }
                        }
                        USER_BIRTHDAY_KEY -> {
                            // The value must be a Date or null, otherwise the cast throws.
                            birthday = preferenceItem.value as Date? ?: ApiCancellableValues.DATE_CANCELLABLE_IN_API
                        }
                        USER_COUNTRY_KEY -> {
                            // If the name matches no country, or the list never loaded, the
                            // sentinel is sent and the country is cleared.
                            countryCode = countryList?.find { it.name == preferenceItem.value }?.code
                                ?: ApiCancellableValues.STRING_CANCELLABLE_IN_API
                        }
                        USER_HEIGHT_KEY -> {
                            // Converted from display units back to cm, the unit User stores. The
                            // value must be a Float.
                            height = preferenceItem.value?.let { height ->
                                measureManager.transformToCm(
                                    height as Float
                                )
                            } ?: ApiCancellableValues.FLOAT_CANCELLABLE_IN_API
                        }
                        USER_WEIGHT_KEY -> {
                            // Converted from display units back to kg. The value must be a Float.
                            weight = preferenceItem.value?.let { weight ->
                                measureManager.transformToKg(
                                    weight as Float
                                )
                            } ?: ApiCancellableValues.FLOAT_CANCELLABLE_IN_API
                        }
                        USER_GENDER_KEY -> {
                            // Holds the enum name chosen from the gender options.
                            gender = preferenceItem.value?.toString() ?: ApiCancellableValues.STRING_CANCELLABLE_IN_API
                        }
                    }
                }
            }
        )


    /**
     * formatHeight returns the unit text first and the display value second. The unit is
     * uppercased and looked up in UnitHeightEnum, and valueOf throws IllegalArgumentException for
     * text that matches no constant.
     */
    private fun createUserHeightPreference(heightInCm: Float?): PreferenceItem.PreferenceNumberItem =
        heightInCm?.let {
            measureManager.formatHeight(it).let {
                when (UnitHeightEnum.valueOf(it.first.uppercase(Locale.getDefault()))) {
                    // CM uses whole numbers without a separator. Any other unit uses decimal mode
                    // with the locale separator and two decimal places.
                    UnitHeightEnum.CM -> PreferenceItem.PreferenceNumberItem(
                        key = USER_HEIGHT_KEY,
                        titleResId = R.id.profile_textview_height_text,
                        value = it.second,
                        unit = it.first,
                        minValue = MIN_HEIGHT_VALUE_METRIC,
                        maxValue = MAX_HEIGHT_VALUE_METRIC,
                        isDecimalMode = false
                    )
                    else -> PreferenceItem.PreferenceNumberItem(
                        key = USER_HEIGHT_KEY,
                        titleResId = R.id.profile_textview_height_text,
                        value = it.second,
                        unit = it.first,
                        minValue = MIN_HEIGHT_VALUE_IMPERIAL,
                        maxValue = MAX_HEIGHT_VALUE_IMPERIAL,
                        isDecimalMode = true,
                        separator = measureManager.decimalSeparator,
                        scale = USER_HEIGHT_SCALE
                    )
                }

            }
        } ?: run {
            // With no stored height, the unit comes from the preferences and the item is built
            // without a value.
            measureManager.getUnitForHeight().let { unitForHeight ->
                when (unitForHeight) {
                    UnitHeightEnum.CM -> PreferenceItem.PreferenceNumberItem(
                        key = USER_HEIGHT_KEY,
                        titleResId = R.id.profile_textview_height_text,
                        unit = unitForHeight.name.lowercase(Locale.getDefault()),
                        minValue = MIN_HEIGHT_VALUE_METRIC,
                        maxValue = MAX_HEIGHT_VALUE_METRIC,
                        isDecimalMode = false,
                        scale = USER_HEIGHT_SCALE
                    )
                    else -> PreferenceItem.PreferenceNumberItem(
                        key = USER_HEIGHT_KEY,
                        titleResId = R.id.profile_textview_height_text,
                        unit = unitForHeight.name.lowercase(Locale.getDefault()),
                        minValue = MIN_HEIGHT_VALUE_IMPERIAL,
                        maxValue = MAX_HEIGHT_VALUE_IMPERIAL,
                        isDecimalMode = true,
                        separator = measureManager.decimalSeparator,
                        scale = USER_HEIGHT_SCALE
                    )
                }
            }
        }

    /**
     * Weight is always in decimal mode. Only the bounds depend on the unit, KG picking the metric
     * pair and any other unit the imperial pair.
     */
    private fun createUserWeightPreference(weightInKg: Float?): PreferenceItem.PreferenceNumberItem =
        weightInKg?.let {
            // The unit text is uppercased and looked up in UnitWeightEnum, with the same valueOf
            // failure as height.
            measureManager.formatWeight(
                it
            ).let {
                PreferenceItem.PreferenceNumberItem(
                    key = USER_WEIGHT_KEY,
                    titleResId = R.id.profile_textview_weight_text,
                    value = it.second,
                    unit = it.first,
                    minValue = if (UnitWeightEnum.valueOf(it.first.uppercase(Locale.getDefault()))==UnitWeightEnum.KG) MIN_WEIGHT_VALUE_METRIC else MIN_WEIGHT_VALUE_IMPERIAL,
                    maxValue = if (UnitWeightEnum.valueOf(it.first.uppercase(Locale.getDefault()))==UnitWeightEnum.KG) MAX_WEIGHT_VALUE_METRIC else MAX_WEIGHT_VALUE_IMPERIAL,
                    isDecimalMode = true,
                    separator = measureManager.decimalSeparator,
                )
            }
        } ?: run {
            // With no stored weight, the unit comes from the preferences and no value is set.
            measureManager.getUnitForWeight().let {
                PreferenceItem.PreferenceNumberItem(
                    key = USER_WEIGHT_KEY,
                    titleResId = R.id.profile_textview_weight_text,
                    unit = it.name.lowercase(Locale.getDefault()),
                    minValue = if (it==UnitWeightEnum.KG) MIN_WEIGHT_VALUE_METRIC else MIN_WEIGHT_VALUE_IMPERIAL,
                    maxValue = if (it==UnitWeightEnum.KG) MAX_WEIGHT_VALUE_METRIC else MAX_WEIGHT_VALUE_IMPERIAL,
                    isDecimalMode = true,
                    separator = measureManager.decimalSeparator,
                )
            }
        }

    /**
     * Reads a boolean stored under "root_user" in the app's shared preferences, false when it is
     * absent.
     */
    private fun isRootUser(): Boolean {
        return SharedPreferencesHelper.getInstance(DalrarelOneApp.INSTANCE).getBoolean("root_user", false)
    }
}
