/*
 * Shows the options screen for one object chosen by the serial in the navigation arguments. It
 * sets up the toolbar with a translated title and a back action, then places two child fragments,
 * a premium pack panel and a menu, into their containers. Both children get the object that the
 * activity-scoped view model returns for that serial.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.features.main.premiumpack.PremiumPackFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.OptionsBikeFragmentBinding
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel

class OptionsBikeFragment : SupportFragment<OptionsBikeFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> OptionsBikeFragmentBinding =
        OptionsBikeFragmentBinding::inflate

    private val args: OptionsBikeFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so every fragment of the same activity shares this instance; lazy
     * because requireActivity only works once the fragment is attached.
     */
    private val myObjectsViewModel by lazy {
        ViewModelProvider(requireActivity())[MyObjectsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, before the early return below, so a recreated view still
        // gets its title and back action.
        binding.appToolbar.root.setDefaultWithTitle(
            onBack = { this.popBackStack() },
            appbarTitle = requireContext().getTranslation(id = R.id.ebike_options_textview_title_text)
        )

        // The children outlive the view: they are added once, not again each time it is made
        if (childFragmentManager.fragments.isNotEmpty()) return

        // Each child calls getObjectBySerialOrDefault on its own. commitAllowingStateLoss lets the
        // transaction run even after state was saved, though it may then be missing when state is
        // restored.
        childFragmentManager.beginTransaction()
            .add(
                R.id.premiumPackContainer,
                PremiumPackFragment.newInstance(
                    objectInstance = myObjectsViewModel.getObjectBySerialOrDefault(args.serial)
                )
            )
            .add(
                R.id.menuFragmentContainer,
                OptionsBikeMenuFragment.newInstance(
                    objectInstance = myObjectsViewModel.getObjectBySerialOrDefault(args.serial)
                )
            ).commitAllowingStateLoss()
    }
}
