/*
 * Shows the battery saving preferences on the shared preference screen and reacts to two LiveData
 * values from its view model. onCreate gives the view model a Context before any view exists.
 * onViewCreated then adds top padding and registers observers bound to the view lifecycle. When
 * the operation reports finished, the fragment pops itself off the back stack. When permissions
 * are reported as not granted, it shows a dialog whose action opens the system screen for
 * write-settings access.
 */
package com.dalrarel.sbs.ui.features.main.settings.battery

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.databinding.PreferenceScreenLayoutBinding
import com.dalrarel.common.ui.features.settings.support.ISupportPreferenceViewModel
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceScreenFragment
import com.dalrarel.sbs.R

/**
 * /FilesUri: [ui/features/main/settings/battery]
 * Fragment which represent the menu to match the data layer with the view
 */
class BatterySavingMenuFragment : SupportPreferenceScreenFragment() {


    /***********************************************************************
     * Variables
     **********************************************************************/
    private val viewModel: BatterySavingMenuViewModel by lazy {
        // Created lazily and scoped to this fragment, so onCreate and onCreateViewModel both get
        // the same instance.
        ViewModelProvider(this)[BatterySavingMenuViewModel::class.java]
    }


    override fun onCreateViewModel(): ISupportPreferenceViewModel = viewModel


    /***********************************************************************
     * Inherited functions
     **********************************************************************/
    /**
     * Use onCreate(), which is more lightweight than the onCreateView()
     * lifecyle callback, to instantiate objects required by your fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model holds this Context from here on. requireContext throws if the fragment is
        // not attached, but during onCreate it is attached.
        viewModel.context = requireContext()
    }


    // Observer lifecycle, as soon as the view is create the observer are registered and
    // unregistered when your components are destroyed
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addTopPadding()

        observeLiveData()
    }


    /***********************************************************************
     * Abstract inherit functions
     **********************************************************************/
    @StringRes
    override fun getTitleRes() = R.id.screen_settings_auto_brightness

    @StringRes
    override fun getSaveButtonTextRes() = R.id.heart_rate_options_button_save_text


    /***********************************************************************
     * Methods
     **********************************************************************/
    /**
     * Observe viewModel
     */
    private fun observeLiveData() = viewModel.apply {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed and avoids
        // stacking duplicate observers when the view is recreated. Only true pops the screen, and
        // false is ignored.
        isOperationFinished.observe(viewLifecycleOwner) {
            // Finish execution
            if (it) popBackStack(this@BatterySavingMenuFragment)
        }

        arePermissionsGranted.observe(viewLifecycleOwner) {
            // Every emission is checked. A true value does nothing, and each false value shows the
            // dialog again.
            checkPermission(it)
        }
    }


    /**
     * @param arePermissionsGranted True if the permission is granted, otherwise false
     */
    private fun checkPermission(arePermissionsGranted: Boolean) {
        // Request permission
        if (!arePermissionsGranted) {
            val context = requireContext()

            val information = context
                .getTranslation(R.id.screen_settings_auto_brightness_android_settings_info)

            val buttonText = context
                .getTranslation(R.id.screen_settings_auto_brightness_android_settings_button)


            // The trailing lambda is the dialog's action. It opens
            // Settings.ACTION_MANAGE_WRITE_SETTINGS, the system screen where permission to modify
            // system settings is granted.
            Dialogs.showBatterySavingDialogPermission(
                context,
                information,
                buttonText
            ) {
                ContextCompat.startActivity(
                    requireActivity(),
                    Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS),
                    null,
                )
            }
        }
    }


    /**
     * Top padding
     */
    private fun addTopPadding() = (binding as PreferenceScreenLayoutBinding).apply {
        // This matches the alerts screen: the top padding becomes the common margin and the other
        // three sides stay unchanged.
        val marginTop = resources.getDimensionPixelSize(com.dalrarel.common.ui.R.dimen.common_margin)

        rootCL.setPadding(
            rootCL.paddingLeft,
            marginTop,
            rootCL.paddingRight,
            rootCL.paddingBottom,
        )
    }
}
