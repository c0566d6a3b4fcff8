/*
 * Backs a user profile settings screen: it loads the profile, preferences, phone codes and
 * countries, turns them into an ordered list of PreferenceItem rows, detects which edited rows
 * differ from the loaded data, and writes those edits back. onLoad fills the cached fields that
 * onConfigureSettingList and updateUserProfile read, so rows built before a load show empty values
 * and country names cannot be mapped to codes. Avatar edits are not sent at once: deletePhoto and
 * updatePhoto only record a pending operation and patch the avatar row, and onUpdate carries it
 * out after the preference and profile writes. Height and weight pass through MeasuresManager, so
 * the screen shows the user's unit while comparisons and the profile request use converted values.
 */
package com.dalrarel.common.ui.features.settings.user.profile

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
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.extension.toStringOrEmpty
import com.dalrarel.common.ui.features.settings.support.PreferenceItem
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceViewModel
import com.dalrarel.common.utils.ServiceLocator
import java.util.Date
import java.util.Locale

/**
 * Works through the inherited settingsList and four overrides; each row is keyed by one of the
 * companion keys, and the same keys pick the User field in hasPendingChanges and the request field
 * in updateUserProfile.
 */
class UserProfileViewModel : SupportPreferenceViewModel() {

    companion object {
        /**
         * Row keys, shared by building, comparing and saving, since all three switch on these
         * constants; USER_AVATAR_KEY and USER_BIOMETRY_KEY rows are filtered out before
         * updateUserProfile.
         */
        const val USER_AVATAR_KEY = "avatar"
        const val USER_NAME_KEY = "name"
        const val USER_SURNAME_KEY = "surname"
        const val USER_BIRTHDAY_KEY = "birthdate"
        const val USER_COUNTRY_KEY = "country"
        const val USER_GENDER_KEY = "gender"
        const val USER_PHONE_PREFIX_KEY = "phone_prefix"
        const val USER_PHONE_NUMBER_KEY = "phone_number"
        const val USER_BIOMETRY_KEY = "biometry"

        const val USER_HEIGHT_KEY = "height"
        const val USER_WEIGHT_KEY = "weight"

        /**
         * Input bounds passed to PreferenceNumberItem as minValue and maxValue; the metric pair is
         * chosen when the unit is KG or CM, the imperial pair for any other unit.
         */
        private const val MIN_WEIGHT_VALUE_METRIC = 25f
        private const val MAX_WEIGHT_VALUE_METRIC = 180f
        private const val MIN_WEIGHT_VALUE_IMPERIAL = 55f
        private const val MAX_WEIGHT_VALUE_IMPERIAL = 396.8f
        private const val MIN_HEIGHT_VALUE_METRIC = 90f
        private const val MAX_HEIGHT_VALUE_METRIC = 254f
        private const val MIN_HEIGHT_VALUE_IMPERIAL = 35f
        private const val MAX_HEIGHT_VALUE_IMPERIAL = 100f
        /**
         * Decimal scale for height rows; weight rows set no scale.
         */
        private const val USER_HEIGHT_SCALE = 2
        /**
         * Position of the avatar row; it holds only because onConfigureSettingList puts the image
         * item first, so reordering that list breaks deletePhoto and updatePhoto.
         */
        private const val USER_AVATAR_IDX = 0
    }

    /**
     * Profile as last read or written; while it is null, hasPendingChanges reports every key as
     * unchanged.
     */
    private var userData: User? = null
    /**
     * Source of the biometry toggle, replaced by whatever each biometry save returns.
     */
    private var userPreferences: UserPreference? = null
    /**
     * Lookup data filled by onLoad: phone codes become prefix options, and countries supply both
     * the country options and the name-to-code mapping used when saving.
     */
    private var countryPhoneCodeList: List<CountryPhoneCode>? = null
    private var countryList: List<Country>? = null

    /**
     * Pending avatar change, held only in memory until onUpdate sends it; onLoad and onUpdate both
     * reset it together with photoOperation.
     */
    private var newUserPhoto: UserProfileViewModel.NewUserPhoto? = null
    /**
     * hasPendingChanges reads only this for the avatar key, since the image row's value is never
     * compared.
     */
    private var photoOperation: PhotoOperationEnum = PhotoOperationEnum.NONE

    private data class NewUserPhoto(val fileUri: String, val mimeType: String)
    private enum class PhotoOperationEnum {DELETE, UPDATE, NONE }

    /**
     * Built lazily from the user and preferences repositories in ServiceLocator, so the lookup and
     * casts happen only when a height or weight row is first built, compared or saved.
     */
    private val measureManager : MeasuresManager by lazy {
        MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                ServiceLocator[IUserRepo::class.toString()] as IUserRepo,
                ServiceLocator[IPreferencesRepo::class.toString()] as IPreferencesRepo
            )
        )
    }

    /**
     * Marks the avatar for deletion and swaps the row's image for the default drawable while
     * keeping the shown name and e-mail; the pending state is set even if the row is missing or
     * holds another value type, so onUpdate still deletes.
     */
    fun deletePhoto(){
        newUserPhoto = null
        photoOperation = PhotoOperationEnum.DELETE
        (settingsList.getItem(USER_AVATAR_IDX) as PreferenceItem?)?.let { avatarPreference ->
            val oldValue = avatarPreference.value
            if (oldValue is PreferenceItem.PreferenceImageItem.PreferenceImageItemData) {
                avatarPreference.value =
                    PreferenceItem.PreferenceImageItem.PreferenceImageItemData(
                        R.drawable.avatar_default,
                        oldValue.name,
                        oldValue.email
                    )
                settingsList.setItem(USER_AVATAR_IDX, avatarPreference)
            }
        }
    }

    /**
     * Records the picked file URI and MIME type for upload and shows the URI in the avatar row
     * right away, keeping the old name and e-mail; between this and deletePhoto, the later call
     * decides what onUpdate does.
     */
    fun updatePhoto(fileUri: String, mimeType: String){
        newUserPhoto = NewUserPhoto(fileUri, mimeType)
        photoOperation = PhotoOperationEnum.UPDATE
        (settingsList.getItem(USER_AVATAR_IDX) as PreferenceItem?)?.let { avatarPreference ->
            val oldValue =
                (avatarPreference.value as PreferenceItem.PreferenceImageItem.PreferenceImageItemData)
            avatarPreference.value =
                PreferenceItem.PreferenceImageItem.PreferenceImageItemData(
                    fileUri,
                    oldValue.name,
                    oldValue.email
                )
            settingsList.setItem(USER_AVATAR_IDX, avatarPreference)
        }
    }

    /**
     * Reads everything the screen needs in sequence through interactors resolved from
     * ServiceLocator; if one throws, the fields assigned after it keep their previous values.
     */
    override suspend fun onLoad() {
        userData = GetProfileInteract.getInstance(
            ServiceLocator[IUserRepo::class.toString()] as IUserRepo
        ).execute()

        // A missing birthdate gives age 0, which is still passed to Pulsometer.updateMhr.
        val age = userData?.birthdate?.getAge() ?: 0
        Pulsometer.updateMhr(age)

        userPreferences = GetPreferencesInteract.getInstance(
            ServiceLocator[IUserRepo::class.toString()] as IUserRepo,
            ServiceLocator[IPreferencesRepo::class.toString()] as IPreferencesRepo
        ).execute(
            GetPreferencesInteract.Params(lastVersion = true)
        )

        // Both country lookups use the same ICountriesRepo; a null result later yields an empty
        // options array for its row.
        countryPhoneCodeList = GetCountryPhoneCodeInteract.getInstance(
            ServiceLocator[ICountriesRepo::class.toString()] as ICountriesRepo
        ).execute()

        countryList = GetAllCountriesInteract.getInstance(
            ServiceLocator[ICountriesRepo::class.toString()] as ICountriesRepo
        ).execute()

        // Reloading discards any avatar change picked but not yet saved.
        newUserPhoto = null
        photoOperation = PhotoOperationEnum.NONE
    }

    /**
     * Compares one row value with the loaded data; an unlisted key, or any key while userData is
     * null, counts as unchanged.
     */
    override fun hasPendingChanges(key: String, value: Any?): Boolean {
        val userData = this.userData ?: return false
        return when (key) {
            USER_NAME_KEY -> value as String? != userData.firstName
            USER_SURNAME_KEY -> value as String? != userData.surname
            USER_BIRTHDAY_KEY -> value as Date? != userData.birthdate
            USER_COUNTRY_KEY -> value as String? != userData.countryName
            USER_PHONE_PREFIX_KEY -> value as String? != userData.phonePrefix
            USER_PHONE_NUMBER_KEY -> value as String? != userData.phoneNumber
            // Gender is compared by enum name, matching the option values built in
            // onConfigureSettingList.
            USER_GENDER_KEY -> value as String? != userData.gender?.name
            // Height and weight are converted before comparing, because the row holds the
            // displayed unit while userData holds the converted value; a cleared row gives null,
            // which differs from any stored value except null.
            USER_HEIGHT_KEY -> (value as Float?)?.let {
                measureManager.transformToCm(it)
            } != userData.height
            USER_WEIGHT_KEY -> (value as Float?)?.let {
                measureManager.transformToKg(it)
            } !=  userData.weight
            // Biometry is checked against userPreferences, not userData.
            USER_BIOMETRY_KEY -> value as Boolean? != userPreferences?.biometryEnabled
            USER_AVATAR_KEY -> photoOperation != PhotoOperationEnum.NONE
            else -> false
        }
    }

    /**
     * Saves changed rows in three steps, biometry preference, then the remaining profile fields in
     * one request, then the avatar, and keeps the last User that came back.
     */
    override suspend fun onUpdate(itemsToUpdate: List<PreferenceItem>) {
        // Save the biometry value into the user preferences
        itemsToUpdate.firstOrNull { it.key == USER_BIOMETRY_KEY }?.let {
            val biometryValue = it.value
            // Only a Boolean is saved; a null or non-Boolean biometry value is skipped without
            // error.
            if (biometryValue != null && biometryValue is Boolean) {
                val updateUserPreferences = UpdateUserPreferences(biometryEnabled = biometryValue)
                userPreferences = updateUserPreferences(updateUserPreferences)
            }
        }

        // User profile
        var updatedUser: User? = null
        // Every row except avatar and biometry goes into a single profile request; when none
        // remain, no request is made and updatedUser stays null.
        itemsToUpdate
            .filterNot { it.key == USER_AVATAR_KEY || it.key == USER_BIOMETRY_KEY }
            .let { itemsToSave ->
                if (itemsToSave.isNotEmpty()) {
                    updatedUser = updateUserProfile(itemsToSave)
                }
            }

        // User avatar
        updatedUser = updateUserAvatar() ?: updatedUser ?: userData

        // The stored profile comes from the avatar call when it ran, else the profile update, else
        // the previous userData. Example: only the name changed gives the profile result; name
        // plus photo keeps the avatar result, which came back last.
        userData = updatedUser
        val age = userData?.birthdate?.getAge() ?: 0
        Pulsometer.updateMhr(age)

        // Pending photo state is cleared only after the writes, so if one of them throws, the
        // avatar change stays pending.
        newUserPhoto = null
        photoOperation = PhotoOperationEnum.NONE
    }

    /**
     * Rebuilds all rows from the cached fields, avatar first to match USER_AVATAR_IDX. Without
     * userData the avatar row gets a null value and the other rows empty values; missing lookup
     * lists give empty option arrays. For the fallback name, an e-mail without '@' is used whole,
     * since substringBefore returns the full string then.
     */
    override fun onConfigureSettingList() {
        settingsList.replaceAll(
            mutableListOf(
                PreferenceItem.PreferenceImageItem(
                    USER_AVATAR_KEY,
                    R.id.profile_button_edit_profile_text,
                    userData?.let { user ->
                        PreferenceItem.PreferenceImageItem.PreferenceImageItemData(
                            user.avatar,
                            // Fall back to the e-mail's local part when no name is set
                            if (user.firstName.isNullOrBlank() && user.surname.isNullOrBlank())
                                user.email?.substringBefore("@") ?: ""
                            else
                                user.firstName.toStringOrEmpty() + " " + user.surname.toStringOrEmpty(),
                            user.email ?: ""
                        )
                    }
                ),
                PreferenceItem.PreferenceBooleanItem(
                    key = USER_BIOMETRY_KEY,
                    titleResId = R.id.profile_textview_biometry_label_text,
                    value = userPreferences?.biometryEnabled ?: false,
                    textResId = R.id.profile_textview_biometry_value_text
                ),
                PreferenceItem.PreferenceEditTextItem(
                    USER_NAME_KEY,
                    R.id.profile_textview_name_text,
                    userData?.firstName
                ),
                PreferenceItem.PreferenceEditTextItem(
                    USER_SURNAME_KEY,
                    R.id.profile_textview_surname_text,
                    userData?.surname
                ),
                PreferenceItem.PreferenceListItem(
                    USER_PHONE_PREFIX_KEY,
                    R.id.profile_textview_prefix_phone_text,
                    userData?.phonePrefix,
                    options = countryPhoneCodeList?.map {
                        // Each phone code is both option value and label, so the saved prefix is
                        // the code string itself.
                        PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                            it.phoneCode,
                            it.phoneCode
                        )
                    }?.toTypedArray() ?: arrayOf()
                ),
                PreferenceItem.PreferenceEditTextItem(
                    key = USER_PHONE_NUMBER_KEY,
                    titleResId = R.id.profile_textview_phone_number_text,
                    value = userData?.phoneNumber,
                    dataType = PreferenceItem.PreferenceEditTextItem.EditDataTypeEnum.PHONE
                ),
                PreferenceItem.PreferenceDateItem(
                    USER_BIRTHDAY_KEY,
                    R.id.profile_textview_birthdate_text,
                    userData?.birthdate,
                    locale = UserSessionAwareImpl.getSessionLanguage("").toLocale()
                ),
                createUserWeightPreference(userData?.weight),
                createUserHeightPreference(userData?.height),
                PreferenceItem.PreferenceListItem(
                    USER_GENDER_KEY,
                    R.id.profile_textview_gender_text,
                    userData?.gender?.name,
                    options = arrayOf(
                        PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                            UserGenderEnum.MALE.name,
                            R.id.male
                        ),
                        PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                            UserGenderEnum.FEMALE.name,
                            R.id.female
                        ),
                        PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                            UserGenderEnum.OTHER.name,
                            R.id.other
                        )
                    )
                ),
                PreferenceItem.PreferenceListItem(
                    USER_COUNTRY_KEY,
                    R.id.profile_textview_country_text,
                    userData?.countryName,
                    options = countryList?.map {
                        // Country rows hold the name, not a code; updateUserProfile searches
                        // countryList by that name to find the code.
                        PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                            it.name,
                            it.name
                        )
                    }?.toTypedArray() ?: arrayOf()
                )
            )
        )
    }

    /**
     * Runs the pending avatar operation and returns the resulting User, or null when nothing is
     * pending or an UPDATE has no photo recorded.
     */
    private suspend fun updateUserAvatar(): User? {
        return if (photoOperation == PhotoOperationEnum.DELETE)
            DeleteAvatarInteract.getInstance(
                ServiceLocator[IUserRepo::class.toString()] as IUserRepo
            ).execute()
        else if (photoOperation == PhotoOperationEnum.UPDATE && newUserPhoto != null)
            UpdateAvatarInteract.getInstance(
                ServiceLocator[IUserRepo::class.toString()] as IUserRepo
            ).execute(
                UpdateAvatarInteract.Params(
                    newUserPhoto!!.fileUri,
                    newUserPhoto!!.mimeType
                )
            )
        else
            null
    }

    /**
     * Sends only the biometry flag built in onUpdate and returns the preferences the interactor
     * gives back, which then replace userPreferences.
     */
    private suspend fun updateUserPreferences(updateUserPreferences: UpdateUserPreferences): UserPreference {
        return UpdatePreferencesInteract.getInstance(
            ServiceLocator[IUserRepo::class.toString()] as IUserRepo,
            ServiceLocator[IPreferencesRepo::class.toString()] as IPreferencesRepo,
            UpdatePreferencesInteract.Params(updateUserPreferences)
        ).execute()
    }

    /**
     * Builds one UpdateUserProfile from the changed rows, setting only fields whose key appears; a
     * null row value puts the matching ApiCancellableValues constant in that field instead of
     * leaving it unset.
     */
    private suspend fun updateUserProfile(itemsToSave: List<PreferenceItem>): User {
        return UpdateProfileInteract.getInstance(
            ServiceLocator[IUserRepo::class.toString()] as IUserRepo
        ).execute(
            UpdateUserProfile().apply {
                // Rows are applied in list order, which matters for the phone prefix and number
                // pair.
                itemsToSave.forEach { preference ->
                    when (preference.key) {
                        USER_NAME_KEY -> {
                            this.firstName = preference.value?.toString()
                                ?: ApiCancellableValues.STRING_CANCELLABLE_IN_API
                        }
                        USER_SURNAME_KEY -> {
                            this.surName = preference.value?.toString()
                                ?: ApiCancellableValues.STRING_CANCELLABLE_IN_API
                        }
                        USER_BIRTHDAY_KEY -> {
                            this.birthday = preference.value as Date?
                                ?: ApiCancellableValues.DATE_CANCELLABLE_IN_API
                        }
                        // Prefix and number are sent together. Example: only the prefix changed to
                        // "+34", so phonePrefix becomes "+34" and, with phoneNumber still empty,
                        // it is copied from userData.phoneNumber; a number row later in the list
                        // then overwrites that copy. A null prefix sets both fields to the
                        // cancellable string.
                        USER_PHONE_PREFIX_KEY -> {
                            if (preference.value != null) {
                                this.phonePrefix = preference.value.toString()
                                if (this.phoneNumber.isNullOrEmpty()) {
                                    this.phoneNumber = userData?.phoneNumber
                                        ?: ApiCancellableValues.STRING_CANCELLABLE_IN_API
                                }
                            } else {
                                this.phoneNumber = ApiCancellableValues.STRING_CANCELLABLE_IN_API
                                this.phonePrefix = ApiCancellableValues.STRING_CANCELLABLE_IN_API
                            }
                        }
                        // Mirrors the prefix case: a new number pulls the stored prefix when none
                        // has been set yet in this request, and a null number sets both fields to
                        // the cancellable string.
                        USER_PHONE_NUMBER_KEY -> {
                            if (preference.value != null) {
                                this.phoneNumber = preference.value.toString()
                                if (this.phonePrefix.isNullOrEmpty()) {
                                    this.phonePrefix = userData?.phonePrefix
                                        ?: ApiCancellableValues.STRING_CANCELLABLE_IN_API
                                }
                            } else {
                                this.phoneNumber = ApiCancellableValues.STRING_CANCELLABLE_IN_API
                                this.phonePrefix = ApiCancellableValues.STRING_CANCELLABLE_IN_API
                            }
                        }
                        // A name not found in countryList, a null value or a missing list all give
                        // the cancellable string constant.
                        USER_COUNTRY_KEY -> {
                            this.countryCode = countryList
                                ?.find { it.name == preference.value }
                                ?.code ?: ApiCancellableValues.STRING_CANCELLABLE_IN_API
                        }
                        // A non-null weight value must be a Float, because it is cast before
                        // transformToKg converts it; null becomes the cancellable float.
                        USER_WEIGHT_KEY -> {
                            this.weight =
                                preference.value?.let {
                                    measureManager.transformToKg(it as Float)
                                } ?: ApiCancellableValues.FLOAT_CANCELLABLE_IN_API
                        }
                        // Same rule as weight, converted with transformToCm instead.
                        USER_HEIGHT_KEY -> {
                            this.height =
                                preference.value?.let {
                                    measureManager.transformToCm(it as Float)
                                } ?: ApiCancellableValues.FLOAT_CANCELLABLE_IN_API
                        }
                        // Gender is sent as the option's enum name string.
                        USER_GENDER_KEY -> {
                            this.gender = preference.value?.toString()
                                ?: ApiCancellableValues.STRING_CANCELLABLE_IN_API
                        }
                    }
                }
            }
        )
    }

    /**
     * Builds the height row. With a stored height, formatHeight supplies the unit string and the
     * displayed value; the unit must match a UnitHeightEnum name after uppercasing, because
     * valueOf throws otherwise. CM gives a whole-number row with metric bounds, any other unit a
     * decimal row with the manager's separator and USER_HEIGHT_SCALE.
     */
    private fun createUserHeightPreference(heightInCm: Float?): PreferenceItem.PreferenceNumberItem {
        return if (heightInCm != null) {
            val formatHeight = measureManager.formatHeight(heightInCm)
            if (UnitHeightEnum.valueOf(formatHeight.first.uppercase(Locale.getDefault())) == UnitHeightEnum.CM) {
                PreferenceItem.PreferenceNumberItem(
                    USER_HEIGHT_KEY,
                    R.id.profile_textview_height_text,
                    value = formatHeight.second,
                    unit = formatHeight.first,
                    minValue = MIN_HEIGHT_VALUE_METRIC,
                    maxValue = MAX_HEIGHT_VALUE_METRIC,
                    isDecimalMode = false,
                )
            } else {
                PreferenceItem.PreferenceNumberItem(
                    USER_HEIGHT_KEY,
                    R.id.profile_textview_height_text,
                    value = formatHeight.second,
                    unit = formatHeight.first,
                    minValue = MIN_HEIGHT_VALUE_IMPERIAL,
                    maxValue = MAX_HEIGHT_VALUE_IMPERIAL,
                    isDecimalMode = true,
                    separator = measureManager.decimalSeparator,
                    scale = USER_HEIGHT_SCALE
                )
            }
        } else {
            // Without a stored height the row has no value and takes its lower-cased unit from
            // getUnitForHeight; the CM branch passes the scale as well, though decimal mode is
            // off.
            val heightUnit = measureManager.getUnitForHeight()
            if (heightUnit == UnitHeightEnum.CM) {
                PreferenceItem.PreferenceNumberItem(
                    USER_HEIGHT_KEY,
                    R.id.profile_textview_height_text,
                    unit = heightUnit.name.lowercase(Locale.getDefault()),
                    minValue = MIN_HEIGHT_VALUE_METRIC,
                    maxValue = MAX_HEIGHT_VALUE_METRIC,
                    isDecimalMode = false,
                    scale = USER_HEIGHT_SCALE
                )
            } else {
                PreferenceItem.PreferenceNumberItem(
                    USER_HEIGHT_KEY,
                    R.id.profile_textview_height_text,
                    unit = heightUnit.name.lowercase(Locale.getDefault()),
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
     * Builds the weight row, always in decimal mode with the manager's separator; only the bounds
     * depend on the unit. With a stored weight, formatWeight's unit string is uppercased and
     * matched to UnitWeightEnum once per bound, and KG picks the metric bounds, any other unit the
     * imperial ones.
     */
    private fun createUserWeightPreference(weightInKg: Float?): PreferenceItem.PreferenceNumberItem {
        return if (weightInKg != null) {
            val formatWeight = measureManager.formatWeight(weightInKg)
            PreferenceItem.PreferenceNumberItem(
                USER_WEIGHT_KEY,
                R.id.profile_textview_weight_text,
                value = formatWeight.second,
                unit = formatWeight.first,
                isDecimalMode = true,
                separator = measureManager.decimalSeparator,
                minValue = if (UnitWeightEnum.valueOf(formatWeight.first.uppercase(Locale.getDefault())) == UnitWeightEnum.KG)
                    MIN_WEIGHT_VALUE_METRIC
                else
                    MIN_WEIGHT_VALUE_IMPERIAL,
                maxValue = if (UnitWeightEnum.valueOf(formatWeight.first.uppercase(Locale.getDefault())) == UnitWeightEnum.KG)
                    MAX_WEIGHT_VALUE_METRIC
                else
                    MAX_WEIGHT_VALUE_IMPERIAL
            )
        } else {
            // No stored weight: the row is empty, and the unit from getUnitForWeight, shown in
            // lower case, picks the bounds the same way.
            val weightUnit = measureManager.getUnitForWeight()
            PreferenceItem.PreferenceNumberItem(
                USER_WEIGHT_KEY,
                R.id.profile_textview_weight_text,
                unit = weightUnit.name.lowercase(Locale.getDefault()),
                isDecimalMode = true,
                separator = measureManager.decimalSeparator,
                minValue = if (weightUnit == UnitWeightEnum.KG) MIN_WEIGHT_VALUE_METRIC else MIN_WEIGHT_VALUE_IMPERIAL,
                maxValue = if (weightUnit == UnitWeightEnum.KG) MAX_WEIGHT_VALUE_METRIC else MAX_WEIGHT_VALUE_IMPERIAL
            )
        }

    }

}
