/*
 * Hosts the Strava integration preference screen, with no save button, and embeds the
 * authorization code flow fragment below the preferences. That child reports back through the
 * listener this class implements, and each callback sets the upload mode preference: true on
 * success or an already linked account, false on failure or unlinking. The lazy view model makes
 * the base class and the callbacks share one instance.
 */
package com.dalrarel.sbs.ui.features.main.you.menu.integrations.strava_integration

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.features.settings.support.ISupportPreferenceViewModel
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceScreenFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.ui.features.main.you.menu.integrations.strava_integration.strava.StravaAuthorizationCodeFlowFragment

class StravaIntegrationOptionsSettingsFragment : SupportPreferenceScreenFragment(),
    StravaAuthorizationCodeFlowFragment.IAuthorizationCodeFlowListener {

    private val viewModel : StravaIntegrationOptionsSettingsViewModel by lazy {
        ViewModelProvider(this).get(StravaIntegrationOptionsSettingsViewModel::class.java)
    }

    override fun onCreateViewModel(): ISupportPreferenceViewModel = viewModel

    override fun getTitleRes(): Int = R.id.integration_options_textview_title_text
    override fun getSaveButtonTextRes(): Int = -1 // no save button

    override fun onLoadSubContent(holderView: ViewGroup, inflater: LayoutInflater) {
        super.onLoadSubContent(holderView, inflater)
        // load authorization flow fragment
        childFragmentManager
            .beginTransaction()
            .add(holderView.id, StravaAuthorizationCodeFlowFragment())
            .commitAllowingStateLoss()

    }

    override fun onAuthorizationSuccess() {
        viewModel.updateUploadModePreference(true)
    }

    override fun onAuthorizationFail(ex: Exception) {
        viewModel.updateUploadModePreference(false)
        // view is null once the view is destroyed, so the error snackbar is then skipped but the
        // preference is still reset.
        view?.snackError(ex)
    }

    override fun onAccountIsLinked() {
        viewModel.updateUploadModePreference(true)
    }

    override fun onAccountIsUnlinked() {
        viewModel.updateUploadModePreference(false)
    }
}
