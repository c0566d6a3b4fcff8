/*
 * Keeps one auto-brightness switch, stored in the "APP" shared preferences, in step with the
 * system permission to write settings. onLoad clears the stored flag when Settings.System.canWrite
 * is false. onConfigureSettingList builds the switch from the stored value. onUpdate writes the
 * new value and reports permission and completion through the two LiveData fields. The context
 * field must be assigned before any of these run, since each reads preferences through it.
 */
package com.dalrarel.sbs.ui.features.main.settings.battery

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import com.dalrarel.common.ui.features.settings.support.PreferenceItem
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceViewModel
import com.dalrarel.sbs.R

class BatterySavingMenuViewModel : SupportPreferenceViewModel() {

    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    val isOperationFinished by lazy { MutableLiveData<Boolean>() }
    val arePermissionsGranted by lazy { MutableLiveData<Boolean>() }

    /**
     * The key is ignored, so every value is compared with the stored auto-brightness flag, which
     * defaults to false. A null or non-Boolean value makes the cast throw.
     */
    override fun hasPendingChanges(key: String, value: Any?): Boolean {
        val sharedPref = context.getSharedPreferences("APP", Context.MODE_PRIVATE)
        return sharedPref.getBoolean(ACCEPT_AUTO_BRIGHTNESS, false) != (value as Boolean)
    }

    override suspend fun onLoad() {
        val hasBrightnessPermission = Settings.System.canWrite(context)
        if (!hasBrightnessPermission) {
            val sharedPref = context.getSharedPreferences("APP", Context.MODE_PRIVATE)
            sharedPref.editSharedPreferences(false)
        }
    }

    override suspend fun onUpdate(itemsToUpdate: List<PreferenceItem>) {
        val sharedPref = context.getSharedPreferences("APP", Context.MODE_PRIVATE)
        if(itemsToUpdate.isNotEmpty()){
            // Only the first item with the auto-brightness key is acted on. Other items are
            // skipped, and nothing happens if none matches.
            itemsToUpdate.firstOrNull { it.key == ACCEPT_AUTO_BRIGHTNESS }?.let {
                if (it.value == true) {
                    val hasBrightnessPermission = Settings.System.canWrite(context)
                    // Posted each time the switch is turned on, so an observer can react to a
                    // false result.
                    arePermissionsGranted.postValue(hasBrightnessPermission)
                    if (hasBrightnessPermission){
                        sharedPref.editSharedPreferences((it.value as Boolean?) ?: false)
                        isOperationFinished.postValue(true)
                    } else {
                        // Without the permission the flag is forced back to false, and
                        // isOperationFinished is not posted.
                        sharedPref.editSharedPreferences(false)
                    }
                } else {
                    // Turning the switch off needs no permission check.
                    sharedPref.editSharedPreferences(false)
                    isOperationFinished.postValue(true)
                }
            }
        }
    }

    override fun onConfigureSettingList() {
        val sharedPref = context.getSharedPreferences("APP", Context.MODE_PRIVATE)
        val settings = mutableListOf<PreferenceItem>()
        settings.add(PreferenceItem.PreferenceSwitchMessageItem(ACCEPT_AUTO_BRIGHTNESS, R.id.screen_settings_auto_brightness_description,
            sharedPref.getBoolean(ACCEPT_AUTO_BRIGHTNESS, false), true))
        settingsList.replaceAll(settings)
    }

    private fun SharedPreferences.editSharedPreferences(value: Boolean){
        with(this.edit()){
            putBoolean(ACCEPT_AUTO_BRIGHTNESS, value)
            // apply commits in memory at once and writes to disk asynchronously, so no result is
            // reported back.
            apply()
        }
    }

    companion object {
        const val ACCEPT_AUTO_BRIGHTNESS = "accept_auto_brightness"
    }

}
