/*
 * Backs a settings screen for five measurement units: distance, elevation, temperature, height and
 * weight. onLoad fetches the stored UserPreference into a cached field, and onConfigureSettingList
 * builds one list item per unit from that cache. hasPendingChanges compares an edited value
 * against the cache, and onUpdate gathers the edited items into one UpdateUserPreferences and
 * saves it. The result of the save then becomes the new cache. Until onLoad has finished, the
 * cache is null, so every list item starts with a null value and hasPendingChanges reports no
 * changes.
 */
package com.dalrarel.common.ui.features.settings.units

import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.domain.interactor.preferences.UpdatePreferencesInteract
import com.dalrarel.common.models.user.DEFAULT_UNIT_DISTANCE_VALUE
import com.dalrarel.common.models.user.DEFAULT_UNIT_ELEVATION_VALUE
import com.dalrarel.common.models.user.DEFAULT_UNIT_HEIGHT_VALUE
import com.dalrarel.common.models.user.DEFAULT_UNIT_TEMPERATURE_VALUE
import com.dalrarel.common.models.user.DEFAULT_UNIT_WEIGHT_VALUE
import com.dalrarel.common.models.user.UnitDistanceEnum
import com.dalrarel.common.models.user.UnitElevationEnum
import com.dalrarel.common.models.user.UnitHeightEnum
import com.dalrarel.common.models.user.UnitTemperatureEnum
import com.dalrarel.common.models.user.UnitWeightEnum
import com.dalrarel.common.models.user.UpdateUserPreferences
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.features.settings.support.PreferenceItem
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceViewModel
import com.dalrarel.common.utils.ServiceLocator

class UnitSettingsViewModel: SupportPreferenceViewModel() {

    /**
     * These keys tie the three methods together: they are the item keys in onConfigureSettingList
     * and the strings matched in hasPendingChanges and onUpdate, so each one must stay identical
     * in all three places.
     */
    companion object {
        /**
         * The supported preference keys
         */
        const val UNIT_ELEVATION_KEY = "unit_elevation"
        const val UNIT_DISTANCE_KEY = "unit_distance"
        const val UNIT_HEIGHT_KEY = "unit_height"
        const val UNIT_WEIGHT_KEY = "unit_weight"
        const val UNIT_TEMPERATURE_KEY = "unit_temperature"
    }

    /**
     * Last preferences read or saved. It is null until onLoad completes and is replaced after each
     * non-empty onUpdate.
     */
    private var userPreferences: UserPreference? = null

    /**
     * Returns true only when the cache is loaded, the value is non-null, the key is one of the
     * five, and the value differs from the cached unit. Example: key unit_distance with MI while
     * the cache holds KM gives true, and KM gives false. An unknown key or a null value gives
     * false. The casts throw ClassCastException if a value of another enum type arrives under a
     * known key.
     */
    override fun hasPendingChanges(key: String, value: Any?): Boolean {
        return userPreferences?.let { preferences ->
            value?.let {
                when (key) {
                    UNIT_ELEVATION_KEY -> { value as UnitElevationEnum != preferences.unitElevation }
                    UNIT_DISTANCE_KEY -> { value as UnitDistanceEnum != preferences.unitDistance }
                    UNIT_HEIGHT_KEY -> { value as UnitHeightEnum != preferences.unitHeight }
                    UNIT_WEIGHT_KEY -> { value as UnitWeightEnum != preferences.unitWeight }
                    UNIT_TEMPERATURE_KEY -> { value as UnitTemperatureEnum != preferences.unitTemperature }
                    else -> { false }
                }
            } ?: false
        } ?: false
    }

    override suspend fun onLoad() {

        // Both repositories are looked up in ServiceLocator by their class name string, and the
        // returned preferences overwrite the cache.
        userPreferences =
            GetPreferencesInteract.getInstance(
                ServiceLocator[IUserRepo::class.toString()] as IUserRepo,
                ServiceLocator[IPreferencesRepo::class.toString()] as IPreferencesRepo
            ).execute(
                GetPreferencesInteract.Params(true)
            )

    }

    /**
     * An empty list returns at once, so no update call is made and the cache is kept. For each
     * key, find takes only the first matching item, so a later duplicate with the same key is
     * ignored. Units with no matching item are not set and keep whatever UpdateUserPreferences()
     * gives them.
     */
    override suspend fun onUpdate(itemsToUpdate: List<PreferenceItem>) {
        if (itemsToUpdate.isNotEmpty()) {
            val updateUserPreferences = UpdateUserPreferences()
            itemsToUpdate.find { it.key == UNIT_DISTANCE_KEY }?.let {
                // A null item value is stored as the default constant rather than as null. The
                // same fallback is used for the other four units below.
                updateUserPreferences.unitDistance =
                    (it.value as UnitDistanceEnum?) ?: DEFAULT_UNIT_DISTANCE_VALUE
            }
            itemsToUpdate.find { it.key == UNIT_ELEVATION_KEY }?.let {
                updateUserPreferences.unitElevation =
                    (it.value as UnitElevationEnum?) ?: DEFAULT_UNIT_ELEVATION_VALUE
            }
            itemsToUpdate.find { it.key == UNIT_TEMPERATURE_KEY }?.let {
                updateUserPreferences.unitTemperature =
                    (it.value as UnitTemperatureEnum?) ?: DEFAULT_UNIT_TEMPERATURE_VALUE
            }
            itemsToUpdate.find { it.key == UNIT_HEIGHT_KEY }?.let {
                updateUserPreferences.unitHeight =
                    (it.value as UnitHeightEnum?) ?: DEFAULT_UNIT_HEIGHT_VALUE
            }
            itemsToUpdate.find { it.key == UNIT_WEIGHT_KEY }?.let {
                updateUserPreferences.unitWeight =
                    (it.value as UnitWeightEnum?) ?: DEFAULT_UNIT_WEIGHT_VALUE
            }

            // The cache is replaced by what the update returns, so later hasPendingChanges calls
            // compare against the saved state rather than the state loaded at start.
            userPreferences = updateUserPreferences(updateUserPreferences)
        }
    }

    /**
     * Items are built in the order distance, elevation, temperature, height, weight. Each offers
     * two enum options paired with text resource ids, and the current value comes from the cache.
     * If this runs before onLoad, every value is null.
     */
    override fun onConfigureSettingList() {

        getSettingsList().replaceAll(
            mutableListOf(
                PreferenceItem.PreferenceListItem(
                    key = UNIT_DISTANCE_KEY,
                    titleResId = R.id.measure_settings_textview_distance_text,
                    value = userPreferences?.unitDistance,
                    options = arrayOf(
                        PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                            UnitDistanceEnum.KM,
                            R.id.measure_settings_textview_distance_km_text
                        ),
                        PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                            UnitDistanceEnum.MI,
                            R.id.measure_settings_textview_distance_mi_text
                        )
                    )
                ),
                PreferenceItem.PreferenceListItem(
                    key = UNIT_ELEVATION_KEY,
                    titleResId = R.id.measure_settings_textview_elevation_text,
                    value = userPreferences?.unitElevation,
                    options = arrayOf(
                        PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                            UnitElevationEnum.M,
                            R.id.measure_settings_textview_elevation_m_text
                        ),
                        PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                            UnitElevationEnum.FT,
                            R.id.measure_settings_textview_elevation_ft_text
                        )
                    )
                ),
                PreferenceItem.PreferenceListItem(
                    key = UNIT_TEMPERATURE_KEY,
                    titleResId = R.id.measure_settings_textview_temperature_text,
                    value = userPreferences?.unitTemperature,
                    options = arrayOf(
                        PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                            UnitTemperatureEnum.C,
                            R.id.measure_settings_textview_temperature_c_text
                        ),
                        PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                            UnitTemperatureEnum.F,
                            R.id.measure_settings_textview_temperature_f_text
                        )
                    )
                ),
                PreferenceItem.PreferenceListItem(
                    key = UNIT_HEIGHT_KEY,
                    titleResId = R.id.measure_settings_textview_height_text,
                    value = userPreferences?.unitHeight,
                    options = arrayOf(
                        PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                            UnitHeightEnum.CM,
                            R.id.measure_settings_textview_height_cm_text
                        ),
                        PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                            UnitHeightEnum.IN,
                            R.id.measure_settings_textview_height_in_text
                        )
                    )
                ),
                PreferenceItem.PreferenceListItem(
                    key = UNIT_WEIGHT_KEY,
                    titleResId = R.id.measure_settings_textview_weight_text,
                    value = userPreferences?.unitWeight,
                    options = arrayOf(
                        PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                            UnitWeightEnum.KG,
                            R.id.measure_settings_textview_weight_kg_text
                        ),
                        PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                            UnitWeightEnum.LB,
                            R.id.measure_settings_textview_weight_lb_text
                        )
                    )
                )
            )
        )
    }

    /**
     * Unlike the load path, the parameters go to getInstance and execute takes none. The
     * repositories are resolved the same way as in onLoad.
     */
    private suspend fun updateUserPreferences(updateUserPreferences: UpdateUserPreferences): UserPreference {
        return UpdatePreferencesInteract.getInstance(
            ServiceLocator[IUserRepo::class.toString()] as IUserRepo,
            ServiceLocator[IPreferencesRepo::class.toString()] as IPreferencesRepo,
            UpdatePreferencesInteract.Params(updateUserPreferences)
        ).execute()
    }
}
