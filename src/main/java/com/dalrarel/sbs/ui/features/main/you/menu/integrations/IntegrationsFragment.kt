/*
 * Shows the integrations screen from its view binding and, once the view exists, makes the
 * layout's app toolbar visible, installs it as the activity's action bar, and gives it a
 * translated title plus a back action that pops the navigation back stack.
 */
package com.dalrarel.sbs.ui.features.main.you.menu.integrations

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
import com.dalrarel.sbs.databinding.IntegrationsFragmentBinding

class IntegrationsFragment : SupportFragment<IntegrationsFragmentBinding>(){

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> IntegrationsFragmentBinding =
        IntegrationsFragmentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the layout has no view with this toolbar id, the whole block is skipped and no action
        // bar or title is set.
        view.findViewById<Toolbar>(R.id.appToolbar)?.let { toolbar ->
            toolbar.visibility = View.VISIBLE
            (activity as AppCompatActivity?)?.setSupportActionBar(toolbar)
            // The back action pops one destination off the toolbar's NavController.
            toolbar.setDefaultWithTitle({
                toolbar.findNavController().popBackStack()
            }, requireContext().getTranslation(com.dalrarel.sbs.R.id.integration_options_textview_title_text))
        }
    }
}
