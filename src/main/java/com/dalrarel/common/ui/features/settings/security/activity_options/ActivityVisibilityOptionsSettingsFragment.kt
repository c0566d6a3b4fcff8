/*
 * Shows the activity visibility settings screen on top of the shared preference-screen fragment.
 * The base class gets its view model from onCreateViewModel and its title and save-button text
 * from the two resource getters. The only layout change made here is a top padding on the root
 * view, applied once the view exists.
 */
package com.dalrarel.common.ui.features.settings.security.activity_options

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.PreferenceScreenLayoutBinding
import com.dalrarel.common.ui.features.settings.support.ISupportPreferenceViewModel
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceScreenFragment

class ActivityVisibilityOptionsSettingsFragment : SupportPreferenceScreenFragment() {

    /**
     * Created lazily and scoped to this fragment through ViewModelProvider, so the same instance
     * survives configuration changes and is the one passed to the base class.
     */
    private val viewModel: ActivityVisibilityOptionsSettingsViewModel by lazy {
        ViewModelProvider(this)[ActivityVisibilityOptionsSettingsViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base class has set up the view, so the padding is applied over its
        // layout.
        addTopPadding()
    }

    override fun onCreateViewModel(): ISupportPreferenceViewModel {
        return viewModel
    }

    override fun getTitleRes(): Int {
        return R.id.activity_options_textview_title_text
    }

    override fun getSaveButtonTextRes(): Int {
        return R.id.activity_options_button_save_text
    }

    /**
     * Replaces only the top padding of the root layout with the common margin in pixels, keeping
     * the left, right and bottom values; the cast fails with ClassCastException if the base
     * binding is not a PreferenceScreenLayoutBinding.
     */
    private fun addTopPadding(){
        val topMargin = resources.getDimensionPixelSize(R.dimen.common_margin)
        (this.binding as PreferenceScreenLayoutBinding).apply {
            this.rootCL.setPadding(
                this.rootCL.paddingLeft,
                topMargin,
                this.rootCL.paddingRight,
                this.rootCL.paddingBottom
            )
        }
    }
}
