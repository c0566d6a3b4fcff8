/*
 * Hosts the settings screen layout through SupportFragment's view binding. It shows the shared app
 * toolbar with a translated title and a back action that pops the navigation back stack. Each time
 * the screen resumes, it asks the activity-scoped languages view model to load the language.
 */
package com.dalrarel.sbs.ui.features.main.settings.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.features.settings.languages.LanguagesViewModel
import com.dalrarel.sbs.databinding.SettingsMenuFragmentBinding

class SettingsFragment : SupportFragment<SettingsMenuFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SettingsMenuFragmentBinding =
        SettingsMenuFragmentBinding::inflate

    /**
     * Scoped to the activity rather than this fragment, so other fragments of the same activity
     * share one LanguagesViewModel instance. It is created on first access, which requires the
     * fragment to be attached.
     */
    private val languagesViewModel: LanguagesViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LanguagesViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the layout has no view with this id, the safe call skips all toolbar setup.
        view.findViewById<androidx.appcompat.widget.Toolbar>(com.dalrarel.common.ui.R.id.appToolbar)?.apply {
            visibility = View.VISIBLE
            (activity as? AppCompatActivity)?.setSupportActionBar(this)
            setDefaultWithTitle(
                { findNavController().popBackStack() },
                requireContext().getTranslation(com.dalrarel.sbs.R.id.settings_textview_title_text)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen from another one triggers the load
        // again.
        languagesViewModel.getLanguage()
    }
}
