/*
 * Shows one news entry. The toolbar is titled with the title navigation argument, and its back
 * action pops the back stack. The body text from the content argument is displayed by a
 * CommonWebViewFragment placed in the webViewContent container.
 */
package com.dalrarel.sbs.ui.features.main.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.platform.CommonWebViewFragment
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.TutorialDetailFragmentBinding

class NewsDetailsFragment : SupportFragment<TutorialDetailFragmentBinding>() {

    /**
     * navArgs reads the fragment's arguments lazily on first access, and it throws if the fragment
     * was opened without arguments.
     */
    private val args: NewsDetailsFragmentArgs by navArgs()

    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) -> TutorialDetailFragmentBinding
        get() = TutorialDetailFragmentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set Toolbar
        binding.appToolbar.root.setDefaultWithTitle(onBack = { popBackStack() }, appbarTitle = args.title)

        // After the fragment is recreated, its FragmentManager restores the existing web view
        // child, so this check stops a second copy from being added. commitAllowingStateLoss
        // avoids an exception when the commit happens after state has been saved.
        if (childFragmentManager.findFragmentById(R.id.webViewContent) == null) childFragmentManager.beginTransaction().add(
            R.id.webViewContent,
            CommonWebViewFragment.newInstance(body = args.content)
        ).commitAllowingStateLoss()

    }

}
