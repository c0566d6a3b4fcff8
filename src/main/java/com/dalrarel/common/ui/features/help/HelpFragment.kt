/*
 * Shows the help screen layout and, once its view exists, makes the layout's app toolbar the
 * activity's action bar with a translated title and a back action;
 * HelpMenuFragmentBinding::inflate is handed to SupportFragment as the binding factory.
 */
package com.dalrarel.common.ui.features.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.databinding.HelpMenuFragmentBinding

class HelpFragment : SupportFragment<HelpMenuFragmentBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HelpMenuFragmentBinding
        get() = HelpMenuFragmentBinding::inflate

    /**
     * If the layout has no appToolbar view, the whole toolbar setup is skipped; a host that is not
     * an AppCompatActivity skips only setSupportActionBar and still gets the title and back
     * action.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set AppToolbar
        view.findViewById<Toolbar>(R.id.appToolbar)?.let { toolbar ->
            toolbar.visibility = View.VISIBLE
            (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
            // The back lambda pops the NavController found from the toolbar view itself.
            toolbar.setDefaultWithTitle(
                { toolbar.findNavController().popBackStack() },
                requireContext().getTranslation(R.id.help_screen_title)
            )
        }
    }
}
