/*
 * Shows the libraries list by plugging a LibrariesViewModel into the
 * SupportPreferenceScreenFragment hooks, with its own title, no save button text and no item
 * separators. The fragment registers itself as the click listener, but its handler ignores every
 * click, so the list is read-only.
 */
package com.dalrarel.common.ui.features.settings.security.libraries

import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.features.settings.support.ISupportPreferenceViewModel
import com.dalrarel.common.ui.features.settings.support.PreferenceListAdapter
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceScreenFragment

/**
 * Libraries used Fragment class.
 *
 * @see SupportPreferenceScreenFragment
 */
class LibrariesFragment : SupportPreferenceScreenFragment(), PreferenceListAdapter.OnPreferenceClickListener {

    /**
     * @see [SupportPreferenceScreenFragment]
     */
    override fun onCreateViewModel(): ISupportPreferenceViewModel {
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes and is cleared with the fragment.
        return ViewModelProvider(this).get(LibrariesViewModel::class.java)
    }

    /**
     * @see [SupportPreferenceScreenFragment]
     */
    override fun getTitleRes(): Int {
        return R.id.libraries_list_title_text
    }

    /**
     * @see [SupportPreferenceScreenFragment]
     */
    override fun onBindListeners(preferenceListAdapter: PreferenceListAdapter) {
        // Taps reach onPreferenceItemClicked below, which does nothing.
        preferenceListAdapter.bind(this)
    }

    /**
     * @see [SupportPreferenceScreenFragment]
     */
    override fun getSaveButtonTextRes(): Int {
        // Returns -1 instead of a string resource because nothing on this screen can change: every
        // item is disabled and hasPendingChanges always reports false.
        return -1
    }

    /**
     * @see [SupportPreferenceScreenFragment]
     */
    override fun hasSeparationBetweenItems(): Boolean {
        return false
    }

    /**
     * @see [SupportPreferenceScreenFragment]
     */
    override fun onPreferenceItemClicked(key: String, value: Any?) {
        // Clicks on library items are ignored.
    }
}
