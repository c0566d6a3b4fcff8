/*
 * Shows one manual entry, reading its title and HTML-like body from the fragment arguments and
 * using empty strings when either is missing. The base class inflates the binding through
 * bindingInflater. The title goes to the toolbar, whose back action pops the back stack, and the
 * body is shown by a child CommonWebViewFragment.
 */
package com.dalrarel.common.ui.features.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.platform.CommonWebViewFragment
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.databinding.ManualDetailFragmentBinding

class ManualDetailFragment : SupportFragment<ManualDetailFragmentBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ManualDetailFragmentBinding =
        ManualDetailFragmentBinding::inflate


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = this.arguments?.getString("title") ?: ""
        val content = this.arguments?.getString("content") ?: ""

        with(this.binding.appToolbar.root) {
            setDefaultWithTitle({
                popBackStack(this@ManualDetailFragment)
            }, title)
        }

        // The child fragment manager restores its children after recreation, so the lookup stops a
        // second web view being added; commitAllowingStateLoss lets the add go through even after
        // state was saved, at the risk of it not being restored.
        if (childFragmentManager.findFragmentById(R.id.webViewContent) == null) childFragmentManager.beginTransaction()
            .add(R.id.webViewContent, CommonWebViewFragment.newInstance(body = content))
            .commitAllowingStateLoss()
    }
}
