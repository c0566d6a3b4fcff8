/*
 * Backs an alerts settings screen with five numeric range items (food, water, motor, maximum heart
 * rate, distance) and one on/off item for the no-return alert. onLoad fetches the user's
 * preferences into the userPreferences cache. onConfigureSettingList builds the items from that
 * cache, clamping each stored number into its range. hasPendingChanges compares an edited value
 * against the cache. onUpdate turns the edited items into an UpdateUserPreferences, saves it and
 * replaces the cache with the result. Until onLoad has filled the cache, the range items carry a
 * null value and the switch shows false.
 */
package com.dalrarel.sbs.ui.features.main.settings.alerts

import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.domain.interactor.preferences.UpdatePreferencesInteract
import com.dalrarel.common.models.user.UpdateUserPreferences
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.features.settings.support.PreferenceItem
import com.dalrarel.common.ui.features.settings.support.PreferenceItem.PreferenceBooleanItem
import com.dalrarel.common.ui.features.settings.support.PreferenceItem.PreferenceRangeItem
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceViewModel
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.R
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp

/**
 * Subclass of SupportPreferenceViewModel; the overridden hooks below are its only link to the
 * shared settings machinery.
 */
class AlertsSettingsViewModel : SupportPreferenceViewModel() {

    /**
     * Built on first access from the application instance; here it only supplies the unit labels
     * (minutes, percentage, heart rate, distance) shown next to the range items.
     */
    private val measuresManager: MeasuresManager by lazy {
        MeasuresManager.getInstance(
            getPreferencesInteract = GetPreferencesInteract.getInstance(
                userRepo = DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                preferencesRepo = DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(
                    DalrarelOneApp.INSTANCE
                )
            )
        )
    }

    /**
     * Last preferences read or written; null before onLoad and swapped for the saved result after
     * each successful onUpdate.
     */
    private var userPreferences: UserPreference? = null

    /**
     * Each range alert has a public key plus a private min, max and step. The minimum doubles as
     * the off position: in onUpdate any value at or below it stores the minimum and disables that
     * alert.
     */
    companion object {
        const val WATER_ALERT_KEY = "water"
        /**
         * Water range is 19 to 60 in steps of 1, so 19 means off and 20 to 60 are active
         * intervals.
         */
        private const val WATER_ALERT_MIN_VALUE = 19.0f
        private const val WATER_ALERT_MAX_VALUE = 60.0f
        private const val WATER_ALERT_STEP_SIZE = 1
        const val FOOD_ALERT_KEY = "food"
        private const val FOOD_ALERT_MIN_VALUE = 19.0f
        private const val FOOD_ALERT_MAX_VALUE = 60.0f
        private const val FOOD_ALERT_STEP_SIZE = 1
        const val MOTOR_ALERT_KEY = "motor"
        /**
         * Motor alert is a percentage from 59 to 100; 59 is the off position.
         */
        private const val ENGINE_ALERT_MIN_VALUE = 59.0f
        private const val ENGINE_ALERT_MAX_VALUE = 100.0f
        private const val ENGINE_ALERT_STEP_SIZE = 1
        const val ALERT_HEART_RATE_MAX_KEY = "alert_heart_rate_max"
        /**
         * Heart rate range is 119 to 200; the key string differs in style from the others and must
         * match what the items use.
         */
        private const val HEART_RATE_ALERT_MIN_VALUE = 119.0f
        private const val HEART_RATE_ALERT_MAX_VALUE = 200.0f
        private const val HEART_RATE_STEP_SIZE = 1
        const val DISTANCE_ALERT_KEY = "distance"
        private const val DISTANCE_ALERT_MIN_VALUE = 9.0f
        private const val DISTANCE_ALERT_MAX_VALUE = 50.0f
        private const val DISTANCE_ALERT_STEP_SIZE = 1
        /**
         * No-return is a plain Boolean switch, so it has no min, max or step.
         */
        const val NO_RETURN_ALERT_KEY = "no_return"
    }

    /**
     * Reports whether an edited value differs from the cached preferences; a null value, a null
     * cache or an unknown key all give false.
     */
    override fun hasPendingChanges(key: String, value: Any?): Boolean {
        if (value == null) return false
        userPreferences?.let { preferences ->
            return preferences.run {
                when (key) {
                    // Range values arrive as Float and are truncated before comparing. For
                    // example, 45.7f becomes 45, which matches a stored 45, so no change is
                    // reported. Only the number is compared, not the enabled flag.
                    WATER_ALERT_KEY -> (value as Float).toInt() != this.alertNutritionDrinkEvery
                    FOOD_ALERT_KEY -> (value as Float).toInt() != this.alertNutritionFoodEvery
                    MOTOR_ALERT_KEY -> (value as Float).toInt() != this.alertActivityMotorPowerPercentage
                    ALERT_HEART_RATE_MAX_KEY -> (value as Float).toInt() != this.alertHeartRateMaxHeartRateMaximum
                    DISTANCE_ALERT_KEY -> (value as Float).toInt() != this.alertActivityDistanceEvery
                    // The no-return value is expected to be a Boolean and is compared directly
                    // with the stored flag.
                    NO_RETURN_ALERT_KEY -> (value as Boolean) != this.alertActivityNoReturnEnabled
                    else -> {
                        false
                    }
                }
            }
        }
        return false
    }

    /**
     * Reads the preferences through repositories taken from ServiceLocator under their class-name
     * keys and caches the result for the other methods.
     */
    override suspend fun onLoad() {
        userPreferences = GetPreferencesInteract.getInstance(
            ServiceLocator.get<IUserRepo>(IUserRepo::class.toString()),
            ServiceLocator.get<IPreferencesRepo>(IPreferencesRepo::class.toString())
        ).execute(GetPreferencesInteract.Params(true))
    }

    /**
     * Saves the edited items in one call; an empty list skips the repository call and leaves the
     * cache unchanged.
     */
    override suspend fun onUpdate(itemsToUpdate: List<PreferenceItem>) {
        if (itemsToUpdate.isNotEmpty()) {
            // Each key is looked up independently with find, so only the first item per key
            // counts, and keys not in the list set nothing here.
            val updateUserPreferences = UpdateUserPreferences().apply {
                // A null item value skips the block entirely. A Float strictly above the minimum
                // is stored truncated and enabled. A Float at or below the minimum, or a
                // non-Float, stores the minimum and disables the alert. For example, 30.9f gives
                // every 30 and enabled; 19f gives every 19 and disabled.
                itemsToUpdate.find { it.key == WATER_ALERT_KEY }?.value?.let { newValue ->
                    (newValue as? Float)?.let { newValue ->
                        if (newValue > WATER_ALERT_MIN_VALUE) {
                            this.alertNutritionDrinkEvery = newValue.toInt()
                            this.alertNutritionDrinkEnabled = true
                        } else {
                            this.alertNutritionDrinkEvery = WATER_ALERT_MIN_VALUE.toInt()
                            this.alertNutritionDrinkEnabled = false
                        }
                    } ?: run {
                        this.alertNutritionDrinkEvery = WATER_ALERT_MIN_VALUE.toInt()
                        this.alertNutritionDrinkEnabled = false
                    }
                }
                // Same rule as water, with the food minimum of 19.
                itemsToUpdate.find { it.key == FOOD_ALERT_KEY }?.value?.let { newValue ->
                    (newValue as? Float)?.let { newValue ->
                        if (newValue > FOOD_ALERT_MIN_VALUE) {
                            this.alertNutritionFoodEvery = newValue.toInt()
                            this.alertNutritionFoodEnabled = true
                        } else {
                            this.alertNutritionFoodEvery = FOOD_ALERT_MIN_VALUE.toInt()
                            this.alertNutritionFoodEnabled = false
                        }
                    } ?: run {
                        this.alertNutritionFoodEvery = FOOD_ALERT_MIN_VALUE.toInt()
                        this.alertNutritionFoodEnabled = false
                    }
                }
                // Same rule with the motor minimum of 59. For example, 59f disables the alert, and
                // 75.4f stores 75 and enables it.
                itemsToUpdate.find { it.key == MOTOR_ALERT_KEY }?.value?.let { newValue ->
                    (newValue as? Float)?.let { newValue ->
                        if (newValue > ENGINE_ALERT_MIN_VALUE) {
                            this.alertActivityMotorPowerPercentage = newValue.toInt()
                            this.alertActivityMotorPowerEnabled = true
                        } else {
                            this.alertActivityMotorPowerPercentage = ENGINE_ALERT_MIN_VALUE.toInt()
                            this.alertActivityMotorPowerEnabled = false
                        }
                    } ?: run {
                        this.alertActivityMotorPowerPercentage = ENGINE_ALERT_MIN_VALUE.toInt()
                        this.alertActivityMotorPowerEnabled = false
                    }
                }
                // Same rule with the distance minimum of 9; the enabled flag is assigned before
                // the value here, but both are always set together.
                itemsToUpdate.find { it.key == DISTANCE_ALERT_KEY }?.value?.let { newValue ->
                    (newValue as? Float)?.let { newValue ->
                        if (newValue > DISTANCE_ALERT_MIN_VALUE) {
                            this.alertActivityDistanceEvery = newValue.toInt()
                            this.alertActivityDistanceEnabled = true
                        } else {
                            this.alertActivityDistanceEnabled = false
                            this.alertActivityDistanceEvery = DISTANCE_ALERT_MIN_VALUE.toInt()
                        }
                    } ?: run {
                        this.alertActivityDistanceEnabled = false
                        this.alertActivityDistanceEvery = DISTANCE_ALERT_MIN_VALUE.toInt()
                    }
                }
                // Unlike the range keys, a present item with a null value is not skipped; it sets
                // the flag to false.
                itemsToUpdate.find { it.key == NO_RETURN_ALERT_KEY }?.let { item ->
                    this.alertActivityNoReturnEnabled = item.value?.let { newValue -> newValue as Boolean } ?: false
                }
                // Same rule with the heart rate minimum of 119. For example, 150f stores 150 and
                // enables the alert, while 119f disables it.
                itemsToUpdate.find { it.key == ALERT_HEART_RATE_MAX_KEY }?.value?.let { newValue ->
                    (newValue as? Float)?.let { newValue ->
                        if (newValue > HEART_RATE_ALERT_MIN_VALUE) {
                            this.alertHeartRateMaxHeartRateMaximum = newValue.toInt()
                            this.alertHeartRateMaxHeartRateEnabled = true
                        } else {
                            this.alertHeartRateMaxHeartRateEnabled = false
                            this.alertHeartRateMaxHeartRateMaximum = HEART_RATE_ALERT_MIN_VALUE.toInt()
                        }
                    } ?: run {
                        this.alertHeartRateMaxHeartRateEnabled = false
                        this.alertHeartRateMaxHeartRateMaximum = HEART_RATE_ALERT_MIN_VALUE.toInt()
                    }
                }
            }

            // The saved preferences replace the cache, so later hasPendingChanges calls compare
            // against what was actually stored.
            userPreferences = updateUserPreferences(updateUserPreferences)
        }
    }

    // Builds the alert items, clamping the stored values to each range
    override fun onConfigureSettingList() {
        // Replaces the whole list each time; items appear in the order built here, food before
        // water. A stored value outside its range is clamped for display. For example, food stored
        // as 10 shows 19, food stored as 90 shows 60, and a null cache gives a null value.
        getSettingsList().replaceAll(
            mutableListOf(
                PreferenceRangeItem(
                    key = FOOD_ALERT_KEY,
                    titleResId = R.id.settings_alerts_textview_food_text,
                    value = userPreferences?.run {
                        // Compares the stored Int with the Float bounds; an in-range value is
                        // passed through converted to Float.
                        if (this.alertNutritionFoodEvery < FOOD_ALERT_MIN_VALUE) {
                            FOOD_ALERT_MIN_VALUE
                        } else if (this.alertNutritionFoodEvery > FOOD_ALERT_MAX_VALUE) {
                            FOOD_ALERT_MAX_VALUE
                        } else {
                            this.alertNutritionFoodEvery.toFloat()
                        }
                    },
                    minValue = FOOD_ALERT_MIN_VALUE,
                    maxValue = FOOD_ALERT_MAX_VALUE,
                    unitValue = measuresManager.getUnitMinutes(),
                    stepSize = FOOD_ALERT_STEP_SIZE
                ),
                PreferenceRangeItem(
                    key = WATER_ALERT_KEY,
                    titleResId = R.id.settings_alerts_textview_water_text,
                    value = userPreferences?.run {
                        if (this.alertNutritionDrinkEvery < WATER_ALERT_MIN_VALUE) {
                            WATER_ALERT_MIN_VALUE
                        } else if (this.alertNutritionDrinkEvery > WATER_ALERT_MAX_VALUE) {
                            WATER_ALERT_MAX_VALUE
                        } else {
                            this.alertNutritionDrinkEvery.toFloat()
                        }
                    },
                    minValue = WATER_ALERT_MIN_VALUE,
                    maxValue = WATER_ALERT_MAX_VALUE,
                    unitValue = measuresManager.getUnitMinutes(),
                    stepSize = WATER_ALERT_STEP_SIZE
                ),
                PreferenceRangeItem(
                    key = MOTOR_ALERT_KEY,
                    titleResId = R.id.settings_alerts_textview_engine_text,
                    value = userPreferences?.run {
                        // Motor uses the percentage unit rather than minutes; clamping works the
                        // same way with 59 to 100.
                        if (this.alertActivityMotorPowerPercentage < ENGINE_ALERT_MIN_VALUE) {
                            ENGINE_ALERT_MIN_VALUE
                        } else if (this.alertActivityMotorPowerPercentage > ENGINE_ALERT_MAX_VALUE) {
                            ENGINE_ALERT_MAX_VALUE
                        } else {
                            this.alertActivityMotorPowerPercentage.toFloat()
                        }
                    },
                    minValue = ENGINE_ALERT_MIN_VALUE,
                    maxValue = ENGINE_ALERT_MAX_VALUE,
                    unitValue = measuresManager.getUnitPercentage(),
                    stepSize = ENGINE_ALERT_STEP_SIZE
                ),
                PreferenceRangeItem(
                    key = ALERT_HEART_RATE_MAX_KEY,
                    titleResId = R.id.settings_alerts_textview_rc_max_text,
                    value = userPreferences?.run {
                        // Clamped to 119 to 200, so a stored value below 119 is shown at the off
                        // position.
                        if (this.alertHeartRateMaxHeartRateMaximum < HEART_RATE_ALERT_MIN_VALUE) {
                            HEART_RATE_ALERT_MIN_VALUE
                        } else if (this.alertHeartRateMaxHeartRateMaximum > HEART_RATE_ALERT_MAX_VALUE) {
                            HEART_RATE_ALERT_MAX_VALUE
                        } else {
                            this.alertHeartRateMaxHeartRateMaximum.toFloat()
                        }
                    },
                    minValue = HEART_RATE_ALERT_MIN_VALUE,
                    maxValue = HEART_RATE_ALERT_MAX_VALUE,
                    unitValue = measuresManager.getUnitHeartRate(),
                    stepSize = HEART_RATE_STEP_SIZE
                ),
                PreferenceRangeItem(
                    key = DISTANCE_ALERT_KEY,
                    titleResId = R.id.settings_alerts_textview_distance_text,
                    value = userPreferences?.run {
                        // Distance is clamped to 9 to 50 and labelled with the distance unit from
                        // measuresManager.
                        if (this.alertActivityDistanceEvery < DISTANCE_ALERT_MIN_VALUE) {
                            DISTANCE_ALERT_MIN_VALUE
                        } else if (this.alertActivityDistanceEvery > DISTANCE_ALERT_MAX_VALUE) {
                            DISTANCE_ALERT_MAX_VALUE
                        } else {
                            this.alertActivityDistanceEvery.toFloat()
                        }
                    },
                    minValue = DISTANCE_ALERT_MIN_VALUE,
                    maxValue = DISTANCE_ALERT_MAX_VALUE,
                    unitValue = measuresManager.getUnitDistance(),
                    stepSize = DISTANCE_ALERT_STEP_SIZE
                ),
                PreferenceBooleanItem(
                    key = NO_RETURN_ALERT_KEY,
                    titleResId = R.id.settings_alerts_textview_no_return_text,
                    textResId = R.id.settings_alerts_textview_no_return_message,
                    value = userPreferences?.alertActivityNoReturnEnabled ?: false
                ),
            )
        )

    }

    /**
     * Builds an UpdatePreferencesInteract per call, with the same service-located repositories and
     * the given changes as params, and returns the preferences it produces.
     */
    private suspend fun updateUserPreferences(updateUserPreferences: UpdateUserPreferences): UserPreference {
        return UpdatePreferencesInteract.getInstance(
            ServiceLocator.get<IUserRepo>(IUserRepo::class.toString()),
            ServiceLocator.get<IPreferencesRepo>(IPreferencesRepo::class.toString()),
            params = UpdatePreferencesInteract.Params(updateUserPreferences)
        ).execute()
    }
}
