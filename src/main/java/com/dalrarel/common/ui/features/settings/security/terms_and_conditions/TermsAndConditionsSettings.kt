/*
 * Shows a settings screen with a mail-consent toggle and one row for each legal content, and opens
 * a viewer when one of those rows is tapped. The base fragment gets its view model from
 * onCreateViewModel. It then calls onBindListeners, which registers this fragment as the adapter's
 * click listener, so taps come back to onPreferenceItemClicked. The lookup there reads the view
 * model's legalContentList, which its onLoad fills.
 */
package com.dalrarel.common.ui.features.settings.security.terms_and_conditions

import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent
import com.dalrarel.common.ui.features.settings.support.ISupportPreferenceViewModel
import com.dalrarel.common.ui.features.settings.support.PreferenceListAdapter
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceScreenFragment

class TermsAndConditionsSettings : SupportPreferenceScreenFragment(), PreferenceListAdapter.OnPreferenceClickListener {

    /**
     * Lazy, so the base class and the click handler share one instance; ViewModelProvider(this)
     * scopes it to this fragment, so it lives through configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(TermsAndConditionsViewModel::class.java) }

    override fun onCreateViewModel(): ISupportPreferenceViewModel = viewModel

    override fun hasSeparationBetweenItems(): Boolean = false

    override fun getTitleRes(): Int = R.id.terms_conditions_textview_title_text
    override fun getSaveButtonTextRes(): Int = R.id.terms_conditions_button_save_text


    override fun onPreferenceItemClicked(key: String, value: Any?) {
        // Row keys are the semanticPath of each content, as set in the view model's
        // onConfigureSettingList, so the key is matched back against the same list; with no match
        // nothing happens.
        viewModel.legalContentList.firstOrNull {
            it.semanticPath == key
        }?.let {
            // Opens the viewer in MANUAL mode without asking for acceptance, passing only the
            // tapped content as a one-element array.
            val action =
                TermsAndConditionsSettingsDirections.actionGlobalLegalContentViewerFragment(
                    LegalContentViewerModeEnum.MANUAL,
                    false,
                    arrayOf(ParcelableLegalContent(it.id, it.title, it.description))
                )
            navigate(this, action)
        }
    }

    override fun onBindListeners(preferenceListAdapter: PreferenceListAdapter) {
        preferenceListAdapter.bind(this)
    }
}
