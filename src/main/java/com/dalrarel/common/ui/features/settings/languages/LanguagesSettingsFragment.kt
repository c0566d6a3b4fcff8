/*
 * Builds the language settings screen on the shared preference-screen fragment by supplying its
 * view model, title and save-button text resources, and by binding itself to the list adapter as
 * the change listener. Each changed item's key goes to the view model as the selected language.
 * After a successful update the text resources are reapplied, so the screen's labels follow the
 * new language.
 */
package com.dalrarel.common.ui.features.settings.languages

import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.features.settings.support.ISupportPreferenceViewModel
import com.dalrarel.common.ui.features.settings.support.PreferenceListAdapter
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceScreenFragment

class LanguagesSettingsFragment : SupportPreferenceScreenFragment(),
    PreferenceListAdapter.OnPreferenceChangedListener {

    /**
     * The view model is created lazily, on first use by onCreateViewModel or a change callback,
     * and is scoped to this fragment so it is kept across configuration changes.
     */
    private val viewModel: LanguagesViewModel by lazy {
        ViewModelProvider(this)[LanguagesViewModel::class.java]
    }

    override fun onCreateViewModel(): ISupportPreferenceViewModel = viewModel

    override fun getTitleRes(): Int = R.id.language_textview_title_text

    override fun getSaveButtonTextRes(): Int = R.id.language_button_save_text

    override fun onBindListeners(preferenceListAdapter: PreferenceListAdapter) {
        preferenceListAdapter.bind(this)
    }

    /**
     * Only the key is used; old and new values are ignored, so the key alone identifies the chosen
     * language.
     */
    override fun onPreferenceItemChanged(key: String, oldValue: Any?, newValue: Any?) {
        viewModel.updateLanguageSelected(key)
    }

    override fun onUpdateSuccess() {
        configureTextResources()
    }

    override fun hasSeparationBetweenItems(): Boolean = false
}
