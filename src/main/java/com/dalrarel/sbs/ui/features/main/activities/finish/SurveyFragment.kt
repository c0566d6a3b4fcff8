/*
 * Shows a survey screen: a toolbar whose back action pops this fragment off the back stack, above
 * a child web-view fragment filled with the translated satisfaction_survey text. The companion
 * holds deepLink as a parsed URI.
 */
package com.dalrarel.sbs.ui.features.main.activities.finish

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefault
import com.dalrarel.common.ui.core.platform.CommonWebViewFragment
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.SurveyFragmentBinding

class SurveyFragment : SupportFragment<SurveyFragmentBinding>() {

  companion object {
    val deepLink: Uri = Uri.parse("rating://survey")
  }

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SurveyFragmentBinding
    get() = SurveyFragmentBinding::inflate

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.appToolbar.root.setDefault {
      popBackStack(fragment = this@SurveyFragment)
    }

    // The existence check keeps a recreated view from stacking a second web view, because the
    // child fragment manager restores the earlier child itself after recreation.
    if (childFragmentManager.findFragmentById(R.id.webViewContent) == null) {
      // commitAllowingStateLoss lets the add run even after the fragment's state has been saved.
      // If that state is later restored, the add can be lost.
      childFragmentManager.beginTransaction()
        .add(
          R.id.webViewContent,
          CommonWebViewFragment.newInstance(
            body = requireContext().getTranslation(R.id.satisfaction_survey)))
        .commitAllowingStateLoss()
    }
  }
}
