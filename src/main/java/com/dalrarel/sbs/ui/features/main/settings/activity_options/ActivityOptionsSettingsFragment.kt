/*
 * Hosts the activity-options preference screen. It gives the base screen its title and save-button
 * resources and its view model, then adds a Strava authorization child fragment into the
 * sub-content holder. Link-status and authorization callbacks from that child go to the view
 * model, which enables or disables the upload-mode setting.
 */
package com.dalrarel.sbs.ui.features.main.settings.activity_options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.features.settings.support.ISupportPreferenceViewModel
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceScreenFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.ui.features.main.settings.activity_options.strava.StravaAuthorizationCodeFlowFragment

class ActivityOptionsSettingsFragment : SupportPreferenceScreenFragment(),
    StravaAuthorizationCodeFlowFragment.IAuthorizationCodeFlowListener {

    override fun getTitleRes(): Int {
        return R.id.activity_options_textview_title_text
    }

    override fun getSaveButtonTextRes(): Int {
        return R.id.activity_options_button_save_text
    }

    override fun onCreateViewModel(): ISupportPreferenceViewModel {
        return viewModel
    }

    /**
     * Lazy, so the first call to onCreateViewModel creates it; ViewModelProvider(this) scopes it
     * to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ActivityOptionsSettingsViewModel::class.java)
    }

    override fun onLoadSubContent(holderView: ViewGroup, inflater: LayoutInflater) {
        super.onLoadSubContent(holderView, inflater)

        // Uses add, not replace, so every call puts a new child into the holder; the state-loss
        // commit does not throw after state is saved, but the transaction may then be lost.
        childFragmentManager.beginTransaction().add(
            holderView.id,
            StravaAuthorizationCodeFlowFragment()
        ).commitAllowingStateLoss()
    }

    /**
     * Success and an already linked account both enable upload mode; failure and an unlinked
     * account both disable it.
     */
    override fun onAuthorizationSuccess() {
        viewModel.updateUploadModePreference(true)
    }

    override fun onAuthorizationFail(ex: Exception) {
        viewModel.updateUploadModePreference(false)
        // view is null when the fragment has no view, and then no error is shown, though upload
        // mode is still disabled.
        view?.snackError(ex)
    }

    override fun onAccountIsLinked() {
        viewModel.updateUploadModePreference(true)
    }

    override fun onAccountIsUnlinked() {
        viewModel.updateUploadModePreference(false)
    }

}
