/*
 * Shows bike lock help as a web page. The toolbar's default action pops this fragment off the back
 * stack. A CommonWebViewFragment built from a translated URL is placed into the webViewContent
 * container of the reused survey layout.
 */
package com.dalrarel.sbs.ui.features.main.home.bikelock

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefault
import com.dalrarel.common.ui.core.platform.CommonWebViewFragment
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.SurveyFragmentBinding

/**
 * Reuses the survey layout, which supplies the appToolbar include and the webViewContent
 * container.
 */
class LockHelpFragment : SupportFragment<SurveyFragmentBinding>() {

    companion object {
        /**
         * Parsed once, when the companion object is first accessed, so every read returns the same
         * Uri instance.
         */
        val deepLink: Uri = Uri.parse("lock://help")
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SurveyFragmentBinding = SurveyFragmentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding.appToolbar.root as Toolbar).apply {
            setDefault {
                // The qualified this is needed because, inside apply, plain this refers to the
                // Toolbar.
                popBackStack(this@LockHelpFragment)
            }
        }
        // The URL is looked up by translation id when the web view fragment is first added. Allowing state loss
        // means the add may be dropped if state is already saved.
        if (childFragmentManager.findFragmentById(R.id.webViewContent) == null) {
            // Because of the null check, a recreated view (for example after rotation) keeps the
            // restored web view fragment instead of adding a second one over it.
            childFragmentManager.beginTransaction().add(
                R.id.webViewContent,
                CommonWebViewFragment.newInstance(
                    body = getTranslation(context = requireContext(), id = R.id.bike_lock_help_url)
                )
            ).commitAllowingStateLoss()
        }
    }
}
