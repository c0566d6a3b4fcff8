/*
 * Shows one help content in a web view, under a toolbar whose back action pops this fragment.
 * onViewCreated reads the "title" and "content" arguments, falling back to empty strings when the
 * arguments or a key are missing. It passes the content as the body of a CommonWebViewFragment
 * nested in the webViewContent container.
 */
package com.dalrarel.sbs.ui.features.main.settings.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.platform.CommonWebViewFragment
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.databinding.TutorialDetailFragmentBinding

/**
 * Shows one help content (arguments "content", its HTML, and "title") in a web view.
 */
class TutorialDetailFragment : SupportFragment<TutorialDetailFragmentBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> TutorialDetailFragmentBinding =
        TutorialDetailFragmentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = this.arguments?.getString("title") ?: ""
        val content = this.arguments?.getString("content") ?: ""

        with(this.binding.appToolbar.root) {
            setDefaultWithTitle({ popBackStack(this@TutorialDetailFragment) }, title)
        }

        // When the fragment is re-created, the child fragment manager restores the nested web view
        // itself, so one is added only to an empty container, and a second does not stack on it.
        // commitAllowingStateLoss lets the add go through even after state was saved.
        if (childFragmentManager.findFragmentById(R.id.webViewContent) == null) childFragmentManager.beginTransaction()
            .add(R.id.webViewContent, CommonWebViewFragment.newInstance(body = content))
            .commitAllowingStateLoss()
    }
}
