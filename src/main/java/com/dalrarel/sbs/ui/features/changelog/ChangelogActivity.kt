/*
 * Reuses the onboarding layout to show this context's changelog pages in a view pager with a dot
 * indicator. On every creation it stores the running version name in the splash's preferences.
 * attachBaseContext runs before onCreate and wraps the base context through the language manager,
 * so resources looked up through this activity go through that wrapper.
 */
package com.dalrarel.sbs.ui.features.changelog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.ui.features.splash.SplashFragment
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.databinding.OnboardingFragmentBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The changes of a new app version (implicit action dalrarel.app.CHANGELOG_ACTION, opened by the
 * splash). Its last page goes home. The version it shows is stored as the last one seen, so it shows
 * once per upgrade.
 */
class ChangelogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = OnboardingFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar id comes from the common UI module. If the layout has no such view, the safe
        // calls skip it and setSupportActionBar receives null.
        val toolbar = findViewById<Toolbar>(com.dalrarel.common.ui.R.id.appToolbar)
        toolbar?.visibility = View.VISIBLE
        toolbar?.title = ""
        setSupportActionBar(toolbar)

        binding.viewPagerBoard.adapter = ChangelogAdapter(versionChangelog(this))
        // The empty lambda gives the tabs no text, so they serve only as page dots. attach needs
        // the pager's adapter already set, which is why the adapter is assigned on the line above.
        TabLayoutMediator(binding.tabDots, binding.viewPagerBoard) { _, _ -> }.attach()

        // This also runs when the activity is recreated, for example after a rotation. apply
        // writes the value asynchronously.
        getSharedPreferences(SplashFragment.PREFS_NAME, MODE_PRIVATE).edit().putString(SplashFragment.PREFS_APP_VERSION,
            (ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware).appVersionName).apply()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageResourcesManager.getInstance(
            ServiceLocator.get(ILanguageStringRepo::class.toString()) as ILanguageStringRepo).wrapContext(newBase))
    }
}
