/*
 * Shows the engineering-mode screen: a toolbar whose back button pops the back stack and whose
 * title comes from getTranslation, with a PremiumPackFragment child placed in
 * premiumPackContainer. The ObjectInstance given to that child is read from the navigation
 * arguments through EngineeringModeFragmentArgs.
 */
package com.dalrarel.sbs.ui.features.main.engineering_mode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.features.main.premiumpack.PremiumPackFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.EngineeringModeFragmentBinding
import androidx.navigation.fragment.navArgs

class EngineeringModeFragment :
    SupportFragment<EngineeringModeFragmentBinding>() {

    /**
     * SupportFragment calls this to inflate the layout binding for this fragment.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> EngineeringModeFragmentBinding =
        EngineeringModeFragmentBinding::inflate

    /**
     * Built lazily from the fragment's arguments on first access, so reading it throws if
     * objectInstance is missing or null.
     */
    private val args: EngineeringModeFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            (appToolbar.root as Toolbar).setDefaultWithTitle(
                onBack = { popBackStack() },
                appbarTitle = requireContext().getTranslation(com.dalrarel.common.ui.R.id.engineering_mode_textview_title_text)
            )

            // The child is added through childFragmentManager, so it lives inside this fragment's
            // lifecycle; commitAllowingStateLoss lets the commit go through even after state was
            // saved, but then the change is not part of that saved state.
            childFragmentManager.beginTransaction()
                .add(
                    R.id.premiumPackContainer,
                    PremiumPackFragment.newInstance(objectInstance = args.objectInstance)
                )
                .commitAllowingStateLoss()
        }
    }
}
