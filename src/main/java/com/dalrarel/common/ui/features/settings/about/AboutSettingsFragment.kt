/*
 * Fills an about screen with the app's package id, name, version, build number and the device's
 * Android release, and gives the toolbar a translated title and a back action that pops the back
 * stack. Two helpers build views in code: a text view with the screen size in pixels and dp, and a
 * button that schedules a test crash.
 */
package com.dalrarel.common.ui.features.settings.about

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.databinding.AboutSettingsFragmentBinding
import com.dalrarel.common.utils.ServiceLocator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AboutSettingsFragment : SupportFragment<AboutSettingsFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AboutSettingsFragmentBinding
        get() = AboutSettingsFragmentBinding::inflate

    /**
     * Runs after super.onViewCreated so the view hierarchy exists before the text fields and
     * toolbar are set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializedOnCreated()
        (binding.appToolbar.root as Toolbar).setDefaultWithTitle(
            { this.popBackStack() },
            requireContext().getTranslation(R.id.security_and_privacy_options_textview_about_text)
        )
    }

    private fun initializedOnCreated() {
        // The locator is keyed by the KClass string of the interface, and the unchecked as-cast
        // throws if nothing, or an object of another type, is registered under that key.
        val aware = ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware
        binding.packageNameTextView.text = aware.applicationId
        binding.appVersionTextView.text = "${aware.appName} ${aware.appVersionName}"
        // The version code is prefixed with the word build, so a code of 42 shows as "build 42".
        binding.buildNumberTextView.text = "build ${aware.versionCode}"

        binding.androidVersionTextView.text = "Android ${Build.VERSION.RELEASE}"
    }

    /**
     * Converts pixels to dp by dividing by density. For example, 1080 x 2400 px at density 3.0
     * gives 360.0 x 800.0 dp, and the float results show with decimals.
     */
    private fun getDimensionsScreen(): View {
        val displayMetrics = resources.displayMetrics
        val dpHeight = displayMetrics.heightPixels / displayMetrics.density
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density

        val builder = SpannableStringBuilder()
        builder.append("Dimensions screen: \n")
        builder.append("Width:" + displayMetrics.widthPixels + " px, Height :" + displayMetrics.heightPixels + " px \n")
        builder.append("Width:$dpWidth dp, Height :$dpHeight dp \n")

        val textView = TextView(requireContext())
        textView.text = builder
        return textView
    }

    private fun getCrashButton(): View {
        val button = Button(requireContext())
        button.text = "Test Crash"
        button.setOnClickListener {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
            // The coroutine is tied to the fragment's lifecycle, so if the fragment is destroyed
            // within the 10 s delay the coroutine is cancelled and nothing is thrown.
            lifecycleScope.launch {
                delay(10000L)
                throw RuntimeException("Test Crash")
            }
        }
        return button
    }
}
