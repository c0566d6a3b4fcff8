/*
 * Heart-rate options screen that gives the shared preference-list fragment its view model, title
 * and save-button text, and turns items on. It registers itself with the list adapter in
 * onBindListeners, so it hears of every preference change and forwards the two it knows to the
 * view model.
 */
package com.dalrarel.sbs.ui.features.main.settings.heartrate

import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.ui.features.settings.support.ISupportPreferenceViewModel
import com.dalrarel.common.ui.features.settings.support.PreferenceListAdapter
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceScreenFragment
import com.dalrarel.sbs.R

class HeartRateOptionsSettingsScreen : SupportPreferenceScreenFragment(), PreferenceListAdapter.OnPreferenceChangedListener {

    /**
     * Created on first access and scoped to this fragment through ViewModelProvider.
     */
    private val viewModel by lazy {  ViewModelProvider(this)[HeartRateOptionsSettingsViewModel::class.java] }

    init{
        // Set at construction, so the spacing of 8 is in place before the base fragment can use
        // it.
        separationBetweenItems = 8
    }

    override fun onCreateViewModel(): ISupportPreferenceViewModel {
        return viewModel
    }

    override fun hasSeparationBetweenItems() = true

    override fun getTitleRes() = R.id.heart_rate_options_textview_title_text

    override fun getSaveButtonTextRes() = R.id.heart_rate_options_button_save_text

    override fun onBindListeners(preferenceListAdapter: PreferenceListAdapter) {
        preferenceListAdapter.bind(this)
    }

    override fun onPreferenceItemChanged(key: String, oldValue: Any?, newValue: Any?) {
        // Only these two keys are forwarded. Other keys, and null or non-Boolean values, are
        // ignored.
        if (key == "auto_assist"){
            if (newValue != null && newValue is Boolean){
                viewModel.updateSensitivityPreference(newValue)
            }
        } else if (key == "accept_health"){
            if (newValue != null && newValue is Boolean){
                viewModel.updateOptionsPulsometer(newValue)
            }
        }
    }

}
