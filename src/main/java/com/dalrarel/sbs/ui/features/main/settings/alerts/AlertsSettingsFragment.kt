/*
 * Shows the alerts preferences on the shared SupportPreferenceScreenFragment screen. The fragment
 * supplies only the view model, the title and the save button text, and adds top padding to the
 * layout. The view model is created lazily through a ViewModelProvider scoped to this fragment, so
 * every call to onCreateViewModel returns the same instance, and that instance survives
 * configuration changes. The padding is set in onViewCreated, after the base class has set up the
 * view, because addTopPadding casts and uses binding.
 */
package com.dalrarel.sbs.ui.features.main.settings.alerts

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.ui.databinding.PreferenceScreenLayoutBinding
import com.dalrarel.common.ui.features.settings.support.ISupportPreferenceViewModel
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceScreenFragment
import com.dalrarel.sbs.R

/**
 * /FilesUri: [ui/features/main/settings/alerts]
 * Fragment which represent the menu to match the data layer with the view
 */
class AlertsSettingsFragment : SupportPreferenceScreenFragment() {


    /***********************************************************************
     * Variables
     **********************************************************************/
    private val viewModel: AlertsSettingsViewModel by lazy {
        ViewModelProvider(this)[AlertsSettingsViewModel::class.java]
    }


    /***********************************************************************
     * Inherited functions
     **********************************************************************/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addTopPadding()
    }


    /***********************************************************************
     * Abstract inherit functions
     **********************************************************************/
    /**
     * Setup the viewModel which will be used in the view
     *
     * @return Specific view model
     */
    override fun onCreateViewModel(): ISupportPreferenceViewModel = viewModel


    /**
     * The base screen reads its title and save button label from these two overrides.
     */
    @StringRes
    override fun getTitleRes() = R.id.settings_alerts_textview_title_text

    @StringRes
    override fun getSaveButtonTextRes() = R.id.settings_alert_button_save_preferences_text


    /***********************************************************************
     * Methods
     **********************************************************************/
    /**
     * Top padding
     */
    private fun addTopPadding() = (binding as PreferenceScreenLayoutBinding).apply {
        // Only the top padding is replaced, with the common margin converted to pixels. Left,
        // right and bottom keep their current values, so repeated calls set the same top value
        // rather than adding to it.
        val marginTop = resources.getDimensionPixelSize(com.dalrarel.common.ui.R.dimen.common_margin)

        rootCL.setPadding(
            rootCL.paddingLeft,
            marginTop,
            rootCL.paddingRight,
            rootCL.paddingBottom,
        )
    }
}
